/*
 * Stand-in for the host's bridge specification: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

public class BridgeSpecification
{
	private String name;
	private String description;
	private String messagePrefix;
	private Class<?> bridgeClass;

	public BridgeSpecification(String name, String description, String messagePrefix, Class<?> bridgeClass)
	{
		this.name = name;
		this.description = description;
		this.messagePrefix = messagePrefix;
		this.bridgeClass = bridgeClass;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public String getMessagePrefix()
	{
		return messagePrefix;
	}

	public Class<?> getBridgeClass()
	{
		return bridgeClass;
	}
}
