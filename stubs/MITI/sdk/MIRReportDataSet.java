/*
 * Stand-in for the host's metamodel report dataset: not the host's code.
 */
package MITI.sdk;

public class MIRReportDataSet extends MIRClassifier
{
	public MIRReport getReport()
	{
		return (MIRReport)getParent();
	}
}
