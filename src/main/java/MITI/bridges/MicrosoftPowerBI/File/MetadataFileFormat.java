/*
 * Reads a metadata file stored either as UTF-16LE JSON text or as a binary layout. For JSON it
 * fills the version, description and creation fields; for binary it fills only the version. Call
 * parse after construction: every field stays null until parse sets it. Text is tried first, and
 * content starting with "{" is handled as JSON without any binary attempt. Otherwise the raw bytes
 * are read as a version byte, 11 skipped bytes, and then a run of length-prefixed strings decoded
 * by readString. IO errors in the binary pass are logged, not thrown.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class MetadataFileFormat {

	private File file;
	private MIRLogger logger;
	private Long version;
	private String fileDescription;
	private String createdFrom;
	private String createdFromRelease;

	public MetadataFileFormat(File file, MIRLogger logger) {
		this.file = file;
		this.logger = logger;
	}

	public void parse() {

		// Try to load the file as a text file
		String content = FileUtil.readContent(file, StandardCharsets.UTF_16LE);
		// Content that is not JSON does not begin with "{" when decoded this way, so it falls
		// through to the byte reader below.
		if (content.startsWith("{")) {
			JSONObject jsonObject = JsonUtil.parseJson(content, logger);
			if (jsonObject != null) {
				// The cast matches json-simple, which returns integer values as Long.
				version = (Long) jsonObject.get("Version");
				Object obj = jsonObject.get("AutoCreatedRelationships");
				if (obj instanceof JSONArray) {
				}
				fileDescription = (String) jsonObject.get("FileDescription");
				createdFrom = (String) jsonObject.get("CreatedFrom");
				createdFromRelease = (String) jsonObject.get("CreatedFromRelease");
			}
			return;
		}

		// Try to load the file as a binary file
		DataInputStream in = null;
		byte[] binaryContent = FileUtil.readContent(file);
		try {
			in = new DataInputStream(new ByteArrayInputStream(binaryContent));

			// readUnsignedByte gives a version between 0 and 255.
			version = Long.valueOf(in.readUnsignedByte()); // The first byte is the version number

			List<String> stringsList = new ArrayList<>();
			// These 11 bytes between the version and the first string record are skipped without
			// being read.
			in.read(new byte[11]);

			while (true) {
				// Get the next byte
				try {
					// Each record starts with a length byte. A value of 1 ends the list, 0 is
					// skipped with no string read, and any other value n reads an n-byte string.
					// For example, 03 'a' 'b' 'c' yields "abc". Running out of bytes throws
					// EOFException, which is logged and ends the loop.
					int b = in.readUnsignedByte(); //next char representing size
					if (b == 1) {
						break;
					} else {
						if (b != 0) {
							stringsList.add(readString(in, b));
						}
					}
				}
				catch (IOException e) {
					BLIB.DBG_DEBUG.log(logger, e);
					break;
				}
			}
		}
		catch (IOException exception) {
			BLIB.DBG_DEBUG.log(logger, exception);
		}
		finally {
			// Closing in finally runs on both the normal and the error path. Exceptions from close
			// are ignored.
			try {
				in.close();
			}
			catch (IOException e) {
			}
		}
	}

	/**
	 * Reads up to size bytes and stops at the first zero byte. Only the bytes before that zero are
	 * decoded as UTF-8. For example, size 4 with 'h' 'i' 00 'x' gives "hi" and leaves 'x' unread,
	 * so the next length byte is read starting at 'x'. Without a zero byte, all size bytes are
	 * used.
	 */
	private String readString(DataInputStream inputStream, int size) throws IOException {
		byte[] buffer = new byte[size];
		int endIndex = -1;
		for (int index = 0; index < size; index++) {
			byte b = inputStream.readByte();
			if (b == 0x00) {
				endIndex = index;
				break;
			}
			buffer[index] = b;
		}
		if (endIndex == -1) {
			endIndex = size;
		}
		return new String(buffer, 0, endIndex, StandardCharsets.UTF_8);
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	public String getFileDescription() {
		return fileDescription;
	}

	public void setFileDescription(String fileDescription) {
		this.fileDescription = fileDescription;
	}

	public String getCreatedFrom() {
		return createdFrom;
	}

	public void setCreatedFrom(String createdFrom) {
		this.createdFrom = createdFrom;
	}

	public String getCreatedFromRelease() {
		return createdFromRelease;
	}

	public void setCreatedFromRelease(String createdFromRelease) {
		this.createdFromRelease = createdFromRelease;
	}
}
