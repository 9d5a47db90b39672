/*
 * Stand-in for the host's bridge parameter definition: not the host's code.
 */
package MITI.messages;

import MITI.util.text.TextLiteralCollection.TextLiteral;

/**
 * The name, description and default value of a bridge parameter.
 */
public class MIRBridgeParameter
{
	private final TextLiteral name;
	private final TextLiteral description;
	private final TextLiteral defaultValue;

	public MIRBridgeParameter(TextLiteral name, TextLiteral description, TextLiteral defaultValue)
	{
		this.name = name;
		this.description = description;
		this.defaultValue = defaultValue;
	}

	public String getName()
	{
		return name.getText();
	}

	public String getDescription()
	{
		return description.getText();
	}

	public String getDefaultValue()
	{
		return defaultValue.getText();
	}
}
