/*
 * Stand-in for the host's bridge registry: not the host's code.
 */
package MITI.bridges.mimb;

import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.messages.MIRMessage;

public class MIRModelBridges
{
	/**
	 * @param specification the message whose text describes the bridge
	 * @param export whether the bridge exports, not used here
	 */
	public static BridgeSpecification buildSpecification(String bridgeName, boolean export, MIRMessage specification, String messagePrefix, Class<?> bridgeClass)
	{
		return new BridgeSpecification(bridgeName, specification.getText(), messagePrefix, bridgeClass);
	}
}
