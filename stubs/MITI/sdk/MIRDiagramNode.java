/*
 * Stand-in for the host's metamodel diagram node: not the host's code.
 */
package MITI.sdk;

/**
 * A node of a diagram: its place, its size and the table it shows, if any.
 */
public class MIRDiagramNode extends MIRElement
{
	private double left;
	private double top;
	private double width;
	private double height;
	private MIRElement table;

	public MIRDiagramNode(double left, double top, double width, double height, MIRElement table)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		this.table = table;
	}

	@Override
	public String describe()
	{
		return super.describe() + " at " + left + "," + top + " size " + width + "x" + height + (table == null ? "" : " -> " + table.getName());
	}
}
