package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.BridgeInterface;
import MITI.bridges.javabridgeinterface.BridgeSpecification;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.JavaBridgeExec;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.bridges.javabridgeinterface.Parameters;
import MITI.bridges.mimb.MIRModelBridges;
import MITI.messages.MIRBridgeConstants.MBLST;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 *	This class is the interface used to access the bridge
 *	It implements the BridgeInterface interface.
 *	It provides a mechanism to execute Import. Most of the interface methods could throw an MIRException
 *	This class invokes the Actual bridge using JavaBridgeExec.
 */
public class MIRMicrosoftPowerBIFileImportInterface implements BridgeInterface
{

	/** Name of the executable class for the Bridge				<p>	*/
	private static final String BRIDGE_CLASS = "MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImport";

	/**
	 *	Default Contructor
	 */
	public MIRMicrosoftPowerBIFileImportInterface() {}

	// =================================================================================
	/**
	 * 	Gets the parameters for the Bridge
	 * 	Builds a Parameters object and add to it the parameters for the bridge
	 * 	@return the parameters for this bridge.
	 * 	@throws MIRException
	 */
	public Parameters getParameters() throws MIRException
	// =================================================================================
	{
		// Two parameters are declared: the input file, limited to the pbix and pbit extensions,
		// and the miscellaneous options.
		Parameters params = new Parameters();
		String[]	extensions = {"pbix", "pbit"};

		params.addParameter(MBI_PWBI.BP_FILE, true, extensions, Parameter.OpenMode.DEFAULT, true);
		params.addParameter(MBI_PWBI.BP_MISCELLANEOUS, false, null, Parameter.OpenMode.DEFAULT, false);

		return params;
	}

	// =================================================================================
	/**
	 * 	Run the Import. An MIRException will be thrown if this cannot be achieved.
	 * 	Builds a JavaBridgeExec that actually performs the Import.
	 * 	@param bridgeName, name of the bridge
	 * 	@param impFile, input file from which to import the report
	 * 	@param options, value of the options
	 * 	@param environment, bridge environment
	 * 	@param log, MIRLogger used for logging messages
	 * 	@return always true.
	 * 	@throws MIRException
	 */
	public boolean run(String 				bridgeName,		// IN  - the name of the bridge
							File					impFile,		// IN	 - file to import
							MimbOptions		options,			// IN  - options
							BridgeEnvironment	environment,	// IN  - bridge environment information
							MIRLogger			log)				// IN  - log to log messages to
		throws MIRException
	// =================================================================================
	{
		// The classpath is rebuilt on each call. Missing jars are only logged, so the exec still
		// runs with whatever was found.
		ClassPath	classPath = configureClassPath(options, environment, log);
		JavaBridgeExec exec = new JavaBridgeExec(log, BRIDGE_CLASS, classPath, environment);

		// Miscellaneous options are applied to the exec before javaImport so that the import run
		// sees them.
		exec.configureMiscellaneousOptions(options, MBI_PWBI.BP_MISCELLANEOUS);

		//	Now run the exec to do the import
		exec.javaImport(MIRMixManager.getModelFile(impFile), options, getSpecification(bridgeName));

		// Any failure has to come back as an MIRException, since the return value is always true.
		return true;
	}

	/**	List of Library names to include in the Classpath						*/
	private static final String[] JSON = {
										"Json/json-simple-1.1.1.jar" };

	// =================================================================================
	/**
	 * 	Configure the classpath required for this implementation
	 * 	@param options, value of the options
	 * 	@param environment, bridge environment
	 * 	@param log, MIRLogger used for logging messages
	 * 	@return the classpath with the libraries that were found.
	 * 	@throws MIRException
	 */
	public	ClassPath	configureClassPath(MimbOptions	options,			// IN - options
											BridgeEnvironment	environment,	// IN - bridge environment information
											MIRLogger			log)			// IN - log to send messages to.
		// -------------------------------------------------------------------------------------------------------------------
		throws MIRException
	// -------------------------------------------------------------------------------------------------------------------
	{
	//	Need to add the bridge archive plus all the packages this bridge depends on
		boolean		ok		= true;
		ClassPath	addTo	= new ClassPath();

		// Every jar path is resolved relative to the environment's Java directory.
		File realJavaHome = environment.getJavaDirectory();

		// The non-short-circuit &= lets every append run, so each missing jar is checked, while ok
		// ends false if any one of them is missing.
		ok &= addTo.appendRelativeFilePath(realJavaHome, "MicrosoftPowerBI.jar",     log, true);
		ok &= addTo.appendRelativeFilePath(realJavaHome, "MicrosoftSqlServerAs.jar", log, true);
		ok &= addTo.appendRelativeFilePath(realJavaHome, "CodeLib.jar",		         log, true);

		// The json-simple jar is needed because the report layout classes parse with
		// org.json.simple.
		ok &= addTo.appendRelativeFilePaths(realJavaHome, JSON, log);

		// A missing jar only logs a message; the partial classpath is still returned to the
		// caller.
		if (!ok)
			BLIB.SOME_JARS_NOT_FOUND.log(log);

		return addTo;
	}


	// =================================================================================
	/**
	 * 	Test the parameters.
	 * 	Builds a JavaBridgeExec that performs the testing.
	 * 	@param bridgeName, the name of the bridge we're testing
	 * 	@param options, value of the options
	 * 	@param environment, bridge environment
	 * 	@param log, MIRLogger used for logging messages
	 * 	@return always true.
	 * 	@throws MIRException
	 */
	public boolean test(String				bridgeName,		// IN - the name of the bridge we're testing
						MimbOptions			options,			// IN - value of the options
						BridgeEnvironment	environment,	// IN - bridge environment
						MIRLogger			log)				// IN - log to log messages to.
		// -------------------------------------------------------------------------------------------------------------------
		throws MIRException
	// -------------------------------------------------------------------------------------------------------------------
	{

		// The same classpath and miscellaneous options as run, so a test sees the same setup as an
		// import.
		ClassPath	classPath = configureClassPath(options, environment, log);
		JavaBridgeExec exec = new JavaBridgeExec(log, BRIDGE_CLASS, classPath, environment);

		exec.configureMiscellaneousOptions(options, MBI_PWBI.BP_MISCELLANEOUS);

		exec.javaTest(options);

		return true;
	}

	// =================================================================================
	/**
	 * 	Gets the Bridge specification.
	 * 	@param bridgeName, name of the bridge for which to get the specifications
	 * 	@return the Bridge specification.
	 * 	@throws MIRException
	 */
	public BridgeSpecification getSpecification(String bridgeName) throws MIRException
	// =================================================================================
	{
		// run passes this specification to javaImport, so both use the same bridge name and
		// message prefix.
		return MIRModelBridges.buildSpecification(bridgeName, false, MBLST.BRIDGE_SPEC_MICROSOFTPOWERBIFILE_IMPORT, MBI_PWBI.prefix(), this.getClass());
	}


	// =================================================================================
	/**
	 * 	Not supported.
	 * 	Throws an exception.
	 * 	@param bridgeName, unused.
	 * 	@param inputFile, unused.
	 * 	@param option, unused.
	 * 	@param options, unused.
	 * 	@param environment, unused.
	 * 	@param log, unused.
	 * 	@return Nothing. Always throws an Exception back.
	 * 	@throws MIRException
	 */
	public boolean browse	(String				bridgeName,	// unused
							File				inputFile,	// unused
							String				option,		// unused
							MimbOptions			options,		// unused
							BridgeEnvironment	environment,// unused
							MIRLogger			log)			// unused
							throws MIRException	// UNSUPPORTED
		// -------------------------------------------------------------------------------------------------------------------
	// =================================================================================
	{
		// browse is not supported for this bridge and always throws instead of returning.
		throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage("MicrosoftPowerBIFileImport", "browse"));
	}

} // End of MIRMicrosoftPowerBIFileImportInterface class
