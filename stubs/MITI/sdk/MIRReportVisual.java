/*
 * Stand-in for the host's metamodel report visual: not the host's code.
 */
package MITI.sdk;

/**
 * A visual of a report page, holding the fields it shows.
 */
public class MIRReportVisual extends MIRClassifier
{
	private String visualType;

	public MIRReportVisual(String visualType)
	{
		this.visualType = visualType;
	}

	@Override
	public String describe()
	{
		return super.describe() + " " + visualType;
	}
}
