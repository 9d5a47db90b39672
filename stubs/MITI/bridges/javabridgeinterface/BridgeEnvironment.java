/*
 * Stand-in for the host's bridge environment: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import java.io.File;

public class BridgeEnvironment
{
	private File javaDirectory;

	public BridgeEnvironment(File javaDirectory)
	{
		this.javaDirectory = javaDirectory;
	}

	/**
	 * @return the directory that holds the bridges' libraries
	 */
	public File getJavaDirectory()
	{
		return javaDirectory;
	}
}
