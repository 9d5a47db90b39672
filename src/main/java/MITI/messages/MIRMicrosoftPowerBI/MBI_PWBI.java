/*
 * Holds the bridge parameters and log messages of the Power BI bridges, each built once from a
 * literal text with a fixed severity level. Callers pass the message arguments when logging or
 * building an exception.
 */
package MITI.messages.MIRMicrosoftPowerBI;

import MITI.literals.MicrosoftPowerBIImportLiterals;
import MITI.messages.MIRBridgeParameter;
import MITI.messages.MIRMessage;
import MITI.messages.MIRMessage.Level;

/**
 * The messages and parameters of the Microsoft Power BI bridges, their texts taken from
 * MicrosoftPowerBIImportLiterals.
 */
public class MBI_PWBI
{
	/**
	 * Read by javaTest through its name to find the archive path.
	 */
	public static final MIRBridgeParameter BP_FILE = new MIRBridgeParameter(
			MicrosoftPowerBIImportLiterals.BP_FILE_NAME,
			MicrosoftPowerBIImportLiterals.BP_FILE_DESC,
			MicrosoftPowerBIImportLiterals.BP_FILE_DEFAULT);

	public static final MIRBridgeParameter BP_MISCELLANEOUS = new MIRBridgeParameter(
			MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_NAME,
			MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DESC,
			MicrosoftPowerBIImportLiterals.BP_MISCELLANEOUS_DEFAULT);

	public static final MIRMessage ERROR_CONNECTING_TO_URL = new MIRMessage(Level.ERROR,
			MicrosoftPowerBIImportLiterals.ERROR_CONNECTING_TO_URL.getText());

	public static final MIRMessage ERROR_PARSING_RESPONSE_FROM_URL = new MIRMessage(Level.ERROR,
			MicrosoftPowerBIImportLiterals.ERROR_PARSING_RESPONSE_FROM_URL.getText());

	/**
	 * An INFO message; the import passes the Version entry's text as its one argument.
	 */
	public static final MIRMessage DETECTED_FILE_VERSION = new MIRMessage(Level.INFO,
			MicrosoftPowerBIImportLiterals.DETECTED_FILE_VERSION.getText());

	public static final MIRMessage DETECTED_TOOL_VERSION = new MIRMessage(Level.INFO,
			MicrosoftPowerBIImportLiterals.DETECTED_TOOL_VERSION.getText());

	public static final MIRMessage IMPORTING_REPORT_CALCULATIONS = new MIRMessage(Level.INFO,
			MicrosoftPowerBIImportLiterals.IMPORTING_REPORT_CALCULATIONS.getText());

	/**
	 * Takes two arguments, the entity name and then the measure name.
	 */
	public static final MIRMessage IMPORTING_REPORT_MEASURE = new MIRMessage(Level.INFO,
			MicrosoftPowerBIImportLiterals.IMPORTING_REPORT_MEASURE.getText());

	public static final MIRMessage IMPORTING_PAGE = new MIRMessage(Level.INFO,
			MicrosoftPowerBIImportLiterals.IMPORTING_PAGE.getText());

	/**
	 * The only WARNING here; logging it does not stop the import, which skips the column.
	 */
	public static final MIRMessage UNKNOWN_TABLE = new MIRMessage(Level.WARNING,
			MicrosoftPowerBIImportLiterals.UNKNOWN_TABLE.getText());

	/**
	 * Takes the file path and is used both with and without an underlying cause.
	 */
	public static final MIRMessage INVALID_FILE = new MIRMessage(Level.ERROR,
			MicrosoftPowerBIImportLiterals.INVALID_FILE.getText());

	/**
	 * @return the prefix of the bridge's messages
	 */
	public static String prefix()
	{
		// A constant string, not derived from the class name.
		return "MBI_PWBI";
	}
}
