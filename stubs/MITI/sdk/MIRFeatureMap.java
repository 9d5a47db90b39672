/*
 * Stand-in for the host's metamodel feature map: not the host's code.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * How a feature is derived: an operation text and its source elements.
 */
public class MIRFeatureMap
{
	private String operation;
	private List<MIRElement> sources = new ArrayList<>();

	public String getOperation()
	{
		return operation;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public List<MIRElement> getSources()
	{
		return sources;
	}
}
