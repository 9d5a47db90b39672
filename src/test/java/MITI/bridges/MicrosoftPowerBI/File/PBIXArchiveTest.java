/*
 * Checks that PBIXArchive unpacks a zip into the given directory, maps each full entry path to its
 * extracted file, and removes everything on cleanup. A missing archive fails with a message naming
 * the file.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import static org.junit.jupiter.api.Assertions.*;

import MITI.MIRException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PBIXArchiveTest
{
	@TempDir
	Path dir;

	@Test
	void extractsEntriesLooksThemUpAndCleansUp() throws Exception
	{
		// The Version entry is UTF-16LE and the layout is plain bytes; both read back with their
		// bytes unchanged.
		File file = PowerBIFiles.zip(dir.resolve("a.pbix").toFile(), "Version", PowerBIFiles.utf16("1.28"), "Report/Layout", "{}".getBytes());
		File temp = Files.createDirectory(dir.resolve("temp")).toFile();
		PBIXArchive archive = new PBIXArchive(file);
		archive.extract(temp);

		File layout = archive.getFile("Report/Layout");
		assertEquals("{}", Files.readString(layout.toPath()));
		assertEquals("1.28", new String(Files.readAllBytes(archive.getFile("Version").toPath()), "UTF-16LE"));
		// Lookup is by full entry path only, so a bare Layout gives null.
		assertNull(archive.getFile("Layout"));

		archive.cleanup();
		// Cleanup leaves the extraction directory empty.
		assertEquals(0, temp.list().length);
	}

	@Test
	void missingArchiveFailsNamingTheFile()
	{
		MIRException e = assertThrows(MIRException.class, () -> new PBIXArchive(new File(dir.toFile(), "none.pbix")).extract(dir.toFile()));
		assertTrue(e.getMessage().contains("none.pbix"));
	}
}
