/*
 * Stand-in for the host's bridge library messages: not the host's code.
 */
package MITI.messages.MIRModelBridge;

import MITI.messages.MIRMessage;
import MITI.messages.MIRMessage.Level;

public class BLIB
{
	public static final MIRMessage DBG_DEBUG = new MIRMessage(Level.DEBUG, "{0}");
	public static final MIRMessage SOME_JARS_NOT_FOUND = new MIRMessage(Level.WARNING, "Some libraries of the bridge were not found");
	public static final MIRMessage MISCELLANEOUS_OPTIONS = new MIRMessage(Level.DEBUG, "Miscellaneous options: {0}");
	public static final MIRMessage BRIDGE_NOT_LOADED = new MIRMessage(Level.ERROR, "Could not load the bridge class {0}");
	public static final MIRMessage FILE_NOT_FOUND = new MIRMessage(Level.WARNING, "File not found: {0}");
}
