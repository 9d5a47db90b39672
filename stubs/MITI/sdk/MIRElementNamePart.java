/*
 * Stand-in for the host's metamodel element name part: not the host's code.
 */
package MITI.sdk;

public class MIRElementNamePart
{
	private String name;

	public MIRElementNamePart(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
