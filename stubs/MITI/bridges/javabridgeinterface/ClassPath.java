/*
 * Stand-in for the host's bridge class path: not the host's code.
 */
package MITI.bridges.javabridgeinterface;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ClassPath
{
	private List<File> files = new ArrayList<>();

	/**
	 * Adds dir/path.
	 * @param logMissing whether a missing file is logged
	 * @return whether the file is there
	 */
	public boolean appendRelativeFilePath(File dir, String path, MIRLogger log, boolean logMissing)
	{
		File file = new File(dir, path);
		files.add(file);
		boolean found = file.isFile();
		if (!found && logMissing)
			BLIB.FILE_NOT_FOUND.log(log, file.getPath());
		return found;
	}

	public boolean appendRelativeFilePaths(File dir, String[] paths, MIRLogger log)
	{
		boolean ok = true;
		for (String path : paths)
			ok &= appendRelativeFilePath(dir, path, log, true);
		return ok;
	}

	public URL[] getURLs() throws MalformedURLException
	{
		URL[] urls = new URL[files.size()];
		for (int i = 0; i < urls.length; i++)
			urls[i] = files.get(i).toURI().toURL();
		return urls;
	}
}
