/*
 * Stand-in for the host's list of bridge parameters: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import MITI.messages.MIRBridgeParameter;

import java.util.ArrayList;
import java.util.List;

public class Parameters
{
	private List<Parameter> parameters = new ArrayList<>();

	/**
	 * @param openMode how a file value is opened; one mode only here
	 * @param path whether the value names a file
	 */
	public void addParameter(MIRBridgeParameter definition, boolean required, String[] extensions, Parameter.OpenMode openMode, boolean path)
	{
		parameters.add(new Parameter(definition, required, extensions));
	}

	public List<Parameter> getParameters()
	{
		return parameters;
	}
}
