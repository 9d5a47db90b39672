/*
 * Checks JsonUtil's parsing from strings, streams and files, and that its temporary-file parser
 * deletes the file after success and after failure.
 */
package MITI.bridges.MicrosoftPowerBI.Common;

import static org.junit.jupiter.api.Assertions.*;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonUtilTest
{
	@TempDir
	Path dir;

	private final MIRLogger log = MIRLogger.getLogger();

	@Test
	void parsesStringsStreamsAndFiles() throws Exception
	{
		// Integral numbers come back as Long, hence 1L.
		assertEquals(1L, JsonUtil.parseJson("{\"a\":1}", log).get("a"));
		assertEquals(2, JsonUtil.parseJsonArray("[1,2]", log).size());
		// The parser for one kind of JSON value returns null for the other kind and for cut-off
		// text, instead of throwing.
		assertNull(JsonUtil.parseJson("[1,2]", log));
		assertNull(JsonUtil.parseJson("{\"a\":", log));
		assertNull(JsonUtil.parseJsonArray("{}", log));

		// The non-ASCII key checks that the given charset is honoured rather than a default one.
		byte[] utf16 = "{\"é\":true}".getBytes(StandardCharsets.UTF_16LE);
		assertEquals(true, JsonUtil.parseJson(new ByteArrayInputStream(utf16), StandardCharsets.UTF_16LE, log).get("é"));

		File file = Files.writeString(dir.resolve("a.json"), "[{}]").toFile();
		assertEquals(1, JsonUtil.parseJsonArray(file, StandardCharsets.UTF_8, log).size());
		// Ordinary file parsing must leave the file in place, unlike parseJsonTemporaryFile.
		assertTrue(file.exists());
		assertNull(JsonUtil.parseJson(new File(dir.toFile(), "none.json"), StandardCharsets.UTF_8, log));
	}

	@Test
	void deletesTheDownloadedFileAfterParsing() throws Exception
	{
		File file = Files.writeString(dir.resolve("response.json"), "{\"value\":[]}").toFile();
		// The last argument names the request and appears in the failure message checked below.
		assertNotNull(JsonUtil.parseJsonTemporaryFile(file, StandardCharsets.UTF_8, "groups").get("value"));
		assertFalse(file.exists());

		File latin1 = Files.writeString(dir.resolve("latin1.json"), "{\"value\":\"é\"}", StandardCharsets.ISO_8859_1).toFile();
		assertEquals("é", JsonUtil.parseJsonTemporaryFile(latin1, StandardCharsets.ISO_8859_1, "groups").get("value"));

		File bad = Files.writeString(dir.resolve("bad.json"), "{\"value\":").toFile();
		MIRException e = assertThrows(MIRException.class, () -> JsonUtil.parseJsonTemporaryFile(bad, StandardCharsets.UTF_8, "groups"));
		assertTrue(e.getMessage().startsWith("Error parsing response from URL groups"));
		// The file is removed even when parsing throws.
		assertFalse(bad.exists());
	}
}
