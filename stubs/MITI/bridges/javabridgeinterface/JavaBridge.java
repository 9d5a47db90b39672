/*
 * Stand-in for the host's contract of a bridge class run by JavaBridgeExec: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.util.log.MIRLogger;

import java.io.File;

public interface JavaBridge
{
	/**
	 * @return the root of the imported model
	 */
	MIRElement javaImport(File file, MimbOptions options, MIRLogger log) throws MIRException;

	void javaTest(MimbOptions options, MIRLogger log) throws MIRException;
}
