/*
 * Stand-in for the host's bridge library: not the host's code.
 */
package MITI.bridges.bridgelib;

import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;

import java.io.File;
import java.io.IOException;

public class MIRBridgeLib
{
	/**
	 * Makes a new empty file in dir, named after name.
	 */
	public static File makeTempFile(File dir, String name, String extension) throws IOException
	{
		return File.createTempFile(name.replace('/', '_') + "_", extension, dir);
	}

	/**
	 * @return the feature map whose destination is the feature, made when create is true
	 */
	public static MIRFeatureMap getDestinationOfFeatureMap(MIRFeature feature, boolean create)
	{
		if (feature.getDestinationOfFeatureMap() == null && create)
			feature.setDestinationOfFeatureMap(new MIRFeatureMap());
		return feature.getDestinationOfFeatureMap();
	}
}
