/*
 * Stand-in for the host's model file manager: not the host's code.
 */
package MITI.sdk.mix;

import java.io.File;

public class MIRMixManager
{
	public static File getModelFile(File file)
	{
		return file;
	}
}
