/*
 * Stand-in for the host program: it does the host's part of running the bridge and no more. Not
 * the host's code.
 */
package MITI.bridges.mimb;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.File.Import.MIRMicrosoftPowerBIFileImportInterface;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.bridges.javabridgeinterface.Parameter;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.List;

/**
 * Usage: BridgeRunner &lt;file&gt; [miscellaneous options]. The arguments are the values of the
 * bridge's parameters in their order. The build's output folder is the Java directory.
 */
public class BridgeRunner
{
	private static final String BRIDGE_NAME = "MicrosoftPowerBIFileImport";

	public static void main(String[] args) throws MIRException
	{
		if (args.length == 0)
		{
			System.err.println("Usage: BridgeRunner <file> [miscellaneous options]");
			System.exit(1);
		}

		MIRLogger log = MIRLogger.getLogger();
		MIRMicrosoftPowerBIFileImportInterface bridge = new MIRMicrosoftPowerBIFileImportInterface();
		System.out.println("Bridge: " + bridge.getSpecification(BRIDGE_NAME).getName());

		MimbOptions options = new MimbOptions();
		List<Parameter> parameters = bridge.getParameters().getParameters();
		for (int i = 0; i < parameters.size(); i++)
		{
			System.out.println("Parameter: " + parameters.get(i).getName());
			if (i < args.length)
				options.setValue(parameters.get(i).getName(), args[i]);
		}

		BridgeEnvironment environment = new BridgeEnvironment(new File("target"));
		bridge.test(BRIDGE_NAME, options, environment, log);
		bridge.run(BRIDGE_NAME, new File(args[0]), options, environment, log);
	}
}
