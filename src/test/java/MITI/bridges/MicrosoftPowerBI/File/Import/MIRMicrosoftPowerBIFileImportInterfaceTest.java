/*
 * Checks what the import bridge declares to its host and that it refuses browsing. The first
 * parameter is the required File, limited to pbix and pbit, and the second is the optional
 * Miscellaneous. The specification echoes the requested name with the bridge's description,
 * message prefix and class.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import static org.junit.jupiter.api.Assertions.*;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.literals.MicrosoftPowerBIImportLiterals;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;

import java.util.List;

import org.junit.jupiter.api.Test;

class MIRMicrosoftPowerBIFileImportInterfaceTest
{
	private final MIRMicrosoftPowerBIFileImportInterface bridge = new MIRMicrosoftPowerBIFileImportInterface();

	@Test
	void declaresParametersAndSpecification() throws Exception
	{
		// The assertions depend on parameter order: File at index 0, Miscellaneous at index 1.
		List<Parameter> parameters = bridge.getParameters().getParameters();
		assertEquals("File", parameters.get(0).getName());
		assertTrue(parameters.get(0).isRequired());
		assertArrayEquals(new String[] { "pbix", "pbit" }, parameters.get(0).getExtensions());
		assertEquals("Miscellaneous", parameters.get(1).getName());
		assertFalse(parameters.get(1).isRequired());
		assertEquals(MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DESC.getText(), parameters.get(1).getDescription());

		// The name passed in is returned as the specification's name.
		BridgeSpecification specification = bridge.getSpecification("MicrosoftPowerBIFileImport");
		assertEquals("MicrosoftPowerBIFileImport", specification.getName());
		assertEquals(MicrosoftPowerBIImportLiterals.BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT_DESCRIPTION.getText(), specification.getDescription());
		assertEquals(MBI_PWBI.prefix(), specification.getMessagePrefix());
		assertEquals(MIRMicrosoftPowerBIFileImportInterface.class, specification.getBridgeClass());
	}

	@Test
	void browseIsRefused()
	{
		// The refusal comes before any argument is used, so null arguments still produce the
		// MIRException instead of another failure.
		MIRException e = assertThrows(MIRException.class, () -> bridge.browse("b", null, null, null, null, null));
		assertEquals("The bridge MicrosoftPowerBIFileImport does not support the operation browse", e.getMessage());
	}
}
