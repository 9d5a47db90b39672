/*
 * Stand-in for the host's bridge interface: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * What the host calls on a bridge.
 */
public interface BridgeInterface
{
	Parameters getParameters() throws MIRException;

	BridgeSpecification getSpecification(String bridgeName) throws MIRException;

	boolean run(String bridgeName, File impFile, MimbOptions options, BridgeEnvironment environment, MIRLogger log) throws MIRException;

	boolean test(String bridgeName, MimbOptions options, BridgeEnvironment environment, MIRLogger log) throws MIRException;

	boolean browse(String bridgeName, File inputFile, String option, MimbOptions options, BridgeEnvironment environment, MIRLogger log) throws MIRException;
}
