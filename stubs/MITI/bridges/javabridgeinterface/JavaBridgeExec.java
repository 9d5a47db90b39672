/*
 * Stand-in for the host's runner of a bridge class: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.messages.MIRBridgeParameter;
import MITI.messages.MIRMessage;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRElement;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;

/**
 * Loads the bridge class from the class path and runs its import or its test.
 */
public class JavaBridgeExec
{
	private MIRLogger log;
	private String bridgeClass;
	private ClassPath classPath;

	public JavaBridgeExec(MIRLogger log, String bridgeClass, ClassPath classPath, BridgeEnvironment environment)
	{
		this.log = log;
		this.bridgeClass = bridgeClass;
		this.classPath = classPath;
	}

	public void configureMiscellaneousOptions(MimbOptions options, MIRBridgeParameter parameter)
	{
		BLIB.MISCELLANEOUS_OPTIONS.log(log, options.getValue(parameter.getName()));
	}

	/**
	 * Runs the bridge's import and prints the returned model, one line per object.
	 */
	public void javaImport(File file, MimbOptions options, BridgeSpecification specification) throws MIRException
	{
		print(loadBridge().javaImport(file, options, log), 0);
	}

	public void javaTest(MimbOptions options) throws MIRException
	{
		loadBridge().javaTest(options, log);
	}

	private JavaBridge loadBridge() throws MIRException
	{
		try
		{
			URLClassLoader loader = new URLClassLoader(classPath.getURLs(), getClass().getClassLoader());
			return (JavaBridge)Class.forName(bridgeClass, true, loader).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException | ClassCastException | IOException e)
		{
			throw new MIRException(BLIB.BRIDGE_NOT_LOADED.getMessage(bridgeClass), e);
		}
	}

	private void print(MIRElement element, int depth)
	{
		log.log(MIRMessage.Level.INFO, "  ".repeat(depth) + element.describe());
		for (MIRElement child : element.getChildren())
			print(child, depth + 1);
	}
}
