/*
 * Stand-in for the host's list of bridge specifications: not the host's code.
 */
package MITI.messages.MIRBridgeConstants;

import MITI.literals.MicrosoftPowerBIImportLiterals;
import MITI.messages.MIRMessage;
import MITI.messages.MIRMessage.Level;

public class MBLST
{
	public static final MIRMessage BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT = new MIRMessage(Level.INFO,
			MicrosoftPowerBIImportLiterals.BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT_DESCRIPTION.getText());
}
