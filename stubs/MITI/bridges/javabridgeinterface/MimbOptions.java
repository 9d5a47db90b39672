/*
 * Stand-in for the host's bridge option values: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The value given for each parameter, by parameter name.
 */
public class MimbOptions
{
	private Map<String, String> values = new HashMap<>();

	public void setValue(String parameterName, String value)
	{
		values.put(parameterName, value);
	}

	public String getValue(String parameterName)
	{
		return values.get(parameterName);
	}
}
