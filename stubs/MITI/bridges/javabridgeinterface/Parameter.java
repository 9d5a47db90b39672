/*
 * Stand-in for the host's bridge parameter: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import MITI.messages.MIRBridgeParameter;

public class Parameter
{
	public enum OpenMode { DEFAULT }

	private MIRBridgeParameter definition;
	private boolean required;
	private String[] extensions;

	public Parameter(MIRBridgeParameter definition, boolean required, String[] extensions)
	{
		this.definition = definition;
		this.required = required;
		this.extensions = extensions;
	}

	public String getName()
	{
		return definition.getName();
	}

	public String getDescription()
	{
		return definition.getDescription();
	}

	public boolean isRequired()
	{
		return required;
	}

	/**
	 * @return the file extensions the value may have, or null
	 */
	public String[] getExtensions()
	{
		return extensions;
	}
}
