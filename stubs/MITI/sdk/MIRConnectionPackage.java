/*
 * Stand-in for the host's metamodel connection package: not the host's code.
 */
package MITI.sdk;

/**
 * A connection to a data source, holding the dimensions found through it.
 */
public class MIRConnectionPackage extends MIRElement
{
	public MIRDimension getDimension(String name)
	{
		return getChild(MIRDimension.class, name);
	}
}
