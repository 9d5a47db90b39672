/*
 * Stand-in for the host's file utility: not the host's code.
 */
package MITI.util.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

public class FileUtil
{
	public static String readContent(File file, Charset charset)
	{
		return new String(readContent(file), charset);
	}

	public static byte[] readContent(File file)
	{
		try
		{
			return Files.readAllBytes(file.toPath());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
