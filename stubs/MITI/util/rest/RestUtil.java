/*
 * Stand-in for the host's REST utility: not the host's code.
 */
package MITI.util.rest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;

public class RestUtil
{
	/**
	 * Joins a base URL and a path with one "/".
	 */
	public static String appendURLPath(String base, String path)
	{
		return base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
	}

	public static HttpURLConnection openConnection(URL url) throws IOException, GeneralSecurityException
	{
		return (HttpURLConnection)url.openConnection();
	}

	public static String readStream(InputStream in, String charset) throws IOException
	{
		try (in)
		{
			return new String(in.readAllBytes(), charset);
		}
	}

	/**
	 * Copies the stream into the file, then closes the stream.
	 */
	public static void downloadFile(InputStream in, File file) throws IOException
	{
		try (in)
		{
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
