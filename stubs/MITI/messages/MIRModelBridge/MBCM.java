/*
 * Stand-in for the host's common bridge messages: not the host's code.
 */
package MITI.messages.MIRModelBridge;

import MITI.messages.MIRMessage;
import MITI.messages.MIRMessage.Level;

public class MBCM
{
	public static final MIRMessage UNSUPPORTED_BRIDGE_OPERATION = new MIRMessage(Level.ERROR, "The bridge {0} does not support the operation {1}");
}
