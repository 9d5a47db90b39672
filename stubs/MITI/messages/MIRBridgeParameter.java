/*
 * Stand-in for the host's bridge parameter definition: not the host's code.
 */
package MITI.messages;

import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * The name and description of a bridge parameter; its default value is not used here.
 */
public class MIRBridgeParameter
{
	private final TextLiteral name;
	private final TextLiteral description;

	public MIRBridgeParameter(TextLiteral name, TextLiteral description, TextLiteral defaultValue)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name.getText();
	}

	public String getDescription()
	{
		return description.getText();
	}
}
