package MITI.bridges.MicrosoftPowerBI.File;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.util.file.ZipInputStream;
import MITI.util.rest.RestUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;

/**
 * Unpacks a .pbix zip into temporary files, keyed by entry name, for later lookup and deletion.
 */
public class PBIXArchive
{
	private File file;
	private Map<String,File> extractedFiles = new TreeMap<>();
	
	public PBIXArchive(File file)
	{
		this.file = file;
	}
	
	/**
	 * Decompress the PBIXArchive into a tempDir
	 * @param tempDir the directory to decompress file into. Expected to already exist
	 * @throws MIRException if an error occurs
	 */
	public void extract(File tempDir) throws MIRException
	{
		InputStream in = null;
		
		try
		{
			in = new FileInputStream(file);
			ZipInputStream zip = null;
			try
			{
				zip = new ZipInputStream(new BufferedInputStream(in));
				ZipEntry entry = null;
				
				while ((entry = zip.getNextEntry()) != null) 
				{
					// Only file entries are written and recorded, never directory entries.
					if (entry.isDirectory())
						continue;  // skip it
					
					String entryName = entry.getName();
					File extractedFile = MIRBridgeLib.makeTempFile(tempDir, entryName, ".tmp");
					RestUtil.downloadFile(zip, extractedFile);
					
					// A repeated entry name replaces the earlier mapping.
					extractedFiles.put(entryName, extractedFile);					
				}
				
			}
			catch (IOException e)
			{
				throw new MIRException(e.getMessage(), e);
			}
			finally
			{
				if (zip!=null)
					try { zip.myClose(); } catch (IOException e) {}
			}
		}
		catch (FileNotFoundException e)
		{
			// Only a failure to open the archive gets this message. Read errors inside the loop
			// arrive as the MIRException thrown in the inner catch.
			throw new MIRException("Exception opening file: " + file.getPath(), e);
		}
		finally
		{
			if (in!=null)
				try { in.close(); } catch (IOException e) {}
		}
	}
	
	/**
	 * Get a decompressed file
	 * @param entryName the entryName of the file to return 
	 * @return the temporary file where the entry was uncompressed to, or null if it wasn't found
	 */
	public File getFile(String entryName)
	{
		// The key must be the exact entry name stored in the zip, including any folder path.
		return this.extractedFiles.get(entryName);
	}
	
	/**
	 * delete temporary files
	 */
	public void cleanup()
	{
		// Delete failures are ignored, and the map is not cleared, so getFile can still return
		// files that are gone.
		for (File fileToCleanup : this.extractedFiles.values())
		{
			fileToCleanup.delete();
		}
	}
}
