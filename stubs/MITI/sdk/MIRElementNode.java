/*
 * Stand-in for the host's metamodel element node: not the host's code.
 */
package MITI.sdk;

import java.util.List;

/**
 * A reference found in an expression: its name parts in position order and the type of element
 * it designates.
 */
public class MIRElementNode
{
	private int destinationElementType;
	private List<MIRElementNamePart> nameParts;

	public MIRElementNode(int destinationElementType, List<MIRElementNamePart> nameParts)
	{
		this.destinationElementType = destinationElementType;
		this.nameParts = nameParts;
	}

	public int getDestinationElementType()
	{
		return destinationElementType;
	}

	public List<MIRElementNamePart> getElementNamePartByPosition()
	{
		return nameParts;
	}
}
