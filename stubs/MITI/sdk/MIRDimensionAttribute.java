/*
 * Stand-in for the host's metamodel dimension attribute: not the host's code.
 */
package MITI.sdk;

public class MIRDimensionAttribute extends MIRFeature
{
	private boolean extension;

	public boolean isExtension()
	{
		return extension;
	}

	public void setExtension(boolean extension)
	{
		this.extension = extension;
	}

	@Override
	public String describe()
	{
		return super.describe() + (extension ? " (extension)" : "");
	}
}
