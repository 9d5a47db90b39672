/*
 * Exercises the readers of Power BI archive entries on small inline samples: Metadata as JSON and
 * as binary, Connections, DiagramLayout, the local package metadata XML, relationship info and
 * column identities. The tests mostly check how each reader skips entries of the wrong type and
 * which defaults it uses.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import static org.junit.jupiter.api.Assertions.*;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.simple.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The readers of the entries of a Power BI file.
 */
class FileEntriesTest
{
	@TempDir
	Path dir;

	private static JSONObject parse(String json)
	{
		// Test texts go through PowerBIFiles.json before parsing, which keeps the JSON samples
		// readable inside Java strings.
		return JsonUtil.parseJson(PowerBIFiles.json(json), MIRLogger.getLogger());
	}

	@Test
	void readsMetadataAsJsonText() throws Exception
	{
		// The Metadata entry is written as UTF-16LE JSON text.
		File file = Files.write(dir.resolve("Metadata"), PowerBIFiles.utf16(PowerBIFiles.json(
				"{`Version`:5,`AutoCreatedRelationships`:[],`FileDescription`:`d`,`CreatedFrom`:`Cloud`,`CreatedFromRelease`:`2023.08`}"))).toFile();
		MetadataFileFormat metadata = new MetadataFileFormat(file, MIRLogger.getLogger());
		metadata.parse();
		assertEquals(5L, metadata.getVersion());
		assertEquals("Cloud", metadata.getCreatedFrom());
		assertEquals("2023.08", metadata.getCreatedFromRelease());
	}

	@Test
	void readsMetadataVersionFromBinaryRecords() throws Exception
	{
		// Metadata that is not JSON text must still yield a version, while the release stays null.
		byte[] content = { 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 'a', 'b', 0, 1 };
		MetadataFileFormat metadata = new MetadataFileFormat(Files.write(dir.resolve("Metadata"), content).toFile(), MIRLogger.getLogger());
		metadata.parse();
		assertEquals(3L, metadata.getVersion());
		assertNull(metadata.getCreatedFromRelease());

		byte[] longRecord = new byte[144];
		longRecord[0] = (byte) 200;
		longRecord[12] = (byte) 130;
		Arrays.fill(longRecord, 13, 143, (byte) 'x');
		longRecord[143] = 1;
		Files.write(dir.resolve("Metadata"), longRecord);
		// The same reader parses again after the file is overwritten and must report the new
		// version, so parse re-reads the file rather than keeping earlier results.
		metadata.parse();
		assertEquals(200L, metadata.getVersion());
	}

	@Test
	void readsConnectionsAndRemoteArtifacts()
	{
		Connections connections = new Connections(parse("{`Version`:1,`Connections`:[{`Name`:`EntityDataSource`,"
				+ "`ConnectionString`:`Data Source=x;Initial Catalog=Sales`,`ConnectionType`:`pbiServiceLive`},2],"
				+ "`RemoteArtifacts`:[{`DatasetId`:`d1`,`ReportId`:`r1`}]}"));
		// The numeric entry in the Connections array is skipped, leaving one connection.
		assertEquals(1, connections.getConnections().size());
		Connections.Connection connection = connections.getConnections().get(0);
		assertEquals("EntityDataSource", connection.getName());
		assertEquals("pbiServiceLive", connection.getConnectionType());
		assertEquals("Data Source=x;Initial Catalog=Sales", connection.getConnectionString());
		assertEquals("d1", connections.getRemoteArtifacts().get(0).getDatasetId());
		// A Connections member that is an object instead of an array gives an empty list, not an
		// exception.
		assertTrue(new Connections(parse("{`Connections`:{}}")).getConnections().isEmpty());
	}

	@Test
	void readsDiagramNodesNestedFlatOrUnderLayout()
	{
		DiagramLayout layout = new DiagramLayout(parse("{`version`:`1.1.0`,`diagrams`:["
				+ "{`name`:`All tables`,`nodes`:[{`location`:{`x`:10,`y`:20.5},`nodeIndex`:`Sales`,`size`:{`height`:300,`width`:234}}]},"
				+ "{`name`:`Flat`,`isDefault`:true,`tables`:[`Sales`,1],`layout`:{`nodes`:[{`left`:1,`top`:2,`width`:3,`height`:4,`layedOut`:false}]},"
				+ "`nodes`:[{`left`:9}]}]}"));
		assertEquals("1.1.0", layout.getVersion());
		DiagramLayout.Node nested = layout.getDiagrams().get(0).getLayout().getNodes().get(0);
		// In the nested form, left and top come from location and width and height from size, all
		// as doubles.
		assertEquals(10.0, nested.getLeft());
		assertEquals(20.5, nested.getTop());
		assertEquals(234.0, nested.getWidth());
		assertEquals(300.0, nested.getHeight());
		assertEquals("Sales", nested.getNodeIndex());
		// A node without layedOut counts as laid out.
		assertTrue(nested.isLayedOut());

		DiagramLayout.Diagram flat = layout.getDiagrams().get(1);
		assertTrue(flat.isDefault());
		// The numeric table entry is dropped, leaving only "Sales".
		assertEquals(1, flat.getTables().size());
		assertEquals(1, flat.getLayout().getNodes().size());
		DiagramLayout.Node node = flat.getLayout().getNodes().get(0);
		// The nodes under layout win over the top-level nodes, so left is 1, not 9.
		assertEquals(1.0, node.getLeft());
		assertEquals(4.0, node.getHeight());
		assertFalse(node.isLayedOut());
	}

	@Test
	void readsLocalPackageMetadataAndTypedEntries() throws Exception
	{
		File file = Files.writeString(dir.resolve("metadata.xml"), PowerBIFiles.json("<LocalPackageMetadataFile><Items>"
				+ "<Item><ItemLocation><ItemType>PowerBIReportItem</ItemType><ItemPath>/Report</ItemPath></ItemLocation>"
				+ "<StableEntries><Entry Type=`Format` Value=`s1.1` /><Entry Type=`Models` Value=`l[0]` /></StableEntries></Item>"
				+ "<Item><StableEntries><Entry Type=`PBIModelVersion` Value=`l6` /><Entry Type=`IsIncentiveEntitled` Value=`l1` />"
				+ "<Entry Type=`Created` Value=`d2023-08-01T10:20:30.000Z` /><Entry Type=`Bad` Value=`d2023` /></StableEntries></Item>"
				+ "</Items></LocalPackageMetadataFile>")).toFile();
		LocalPackageMetadata metadata = LocalPackageMetadata.parse(file, MIRLogger.getLogger());
		MetadataItem report = metadata.getItems().get(0);
		assertEquals("PowerBIReportItem", report.getType());
		assertEquals("/Report", report.getPath());
		// The value's leading letter is not part of the result: "s1.1" reads as "1.1", and "l[0]"
		// reads as 0 for the long getter and "" for the string getter.
		assertEquals("1.1", report.getStringEntry("Format"));
		assertEquals(0L, report.getLongEntry("Models"));
		assertEquals("", report.getStringEntry("Models"));

		MetadataItem model = metadata.getItems().get(1);
		// An item without an ItemLocation has a null type.
		assertNull(model.getType());
		assertEquals(6L, model.getLongEntry("PBIModelVersion"));
		assertTrue(model.getBooleanEntry("IsIncentiveEntitled"));
		// The boolean getter is false for an entry whose value is not a boolean one.
		assertFalse(model.getBooleanEntry("PBIModelVersion"));
		Calendar created = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		created.setTime(model.getDateEntry("Created"));
		assertEquals(2023, created.get(Calendar.YEAR));
		// The date is checked in UTC, so the hour is 10 as written in the value.
		assertEquals(10, created.get(Calendar.HOUR_OF_DAY));
		assertNull(model.getDateEntry("Bad"));
		// A date value that cannot be parsed and an entry of another kind both give null.
		assertNull(model.getDateEntry("PBIModelVersion"));

		// A different root element and malformed XML both give null, and a null logger is
		// accepted.
		assertNull(LocalPackageMetadata.parse(Files.writeString(dir.resolve("other.xml"), "<Other/>").toFile(), null));
		assertNull(LocalPackageMetadata.parse(Files.writeString(dir.resolve("bad.xml"), "<Items>").toFile(), null));
	}

	@Test
	void readsRelationshipInfoAndColumnIdentities()
	{
		RelationshipInfoContainer container = new RelationshipInfoContainer(parse("{`columnCount`:2,`keyColumnNames`:[`Column1`,3],"
				+ "`columnIdentities`:[`Ticket.{Type, 2}`,`Sales.Ticket.{Total Passengers, 3}`],`RelationshipInfo`:[``]}"));
		assertEquals(2L, container.getColumnCount());
		// Non-string key column names are skipped, so only "Column1" remains.
		assertEquals(1, container.getKeyColumnNames().size());
		assertEquals(1, container.getRelationships().size());

		ColumnIdentifier type = new ColumnIdentifier(container.getColumnIdentities().get(0));
		type.parse();
		// "Ticket.{Type, 2}" has no schema part, giving an empty schema, classifier Ticket,
		// feature Type and position 2.
		assertEquals("", type.getSchemaName());
		assertEquals("Ticket", type.getClassifierName());
		assertEquals("Type", type.getFeatureName());
		assertEquals(2, type.getPosition());

		ColumnIdentifier schema = new ColumnIdentifier(container.getColumnIdentities().get(1));
		schema.parse();
		// With three parts, "Sales.Ticket.{Total Passengers, 3}" gives schema Sales, classifier
		// Ticket and position 3.
		assertEquals("Sales", schema.getSchemaName());
		assertEquals("Ticket", schema.getClassifierName());
		assertEquals(3, schema.getPosition());

		ColumnIdentifier bare = new ColumnIdentifier("Event.{Chargeout Time}");
		bare.parse();
		// Without a position inside the braces, the whole braced text is the feature name.
		assertEquals("Chargeout Time", bare.getFeatureName());
		ColumnIdentifier plain = new ColumnIdentifier("Concorde.Total Passengers");
		plain.parse();
		// Without braces nothing is recognised, and classifier and feature stay empty.
		assertEquals("", plain.getClassifierName());
		assertEquals("", plain.getFeatureName());
	}
}
