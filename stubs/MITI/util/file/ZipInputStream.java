/*
 * Stand-in for the host's zip stream: not the host's code.
 */
package MITI.util.file;

import java.io.IOException;
import java.io.InputStream;

/**
 * A zip stream that stays open when a reader of one entry closes it; myClose() closes it.
 */
public class ZipInputStream extends java.util.zip.ZipInputStream
{
	public ZipInputStream(InputStream in)
	{
		super(in);
	}

	@Override
	public void close()
	{
	}

	public void myClose() throws IOException
	{
		super.close();
	}
}
