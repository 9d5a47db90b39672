/*
 * Builds .pbit and .pbix zips with PowerBIFiles and runs the bridge through run, the way the host
 * calls it. The log goes to an in-memory buffer, and the tests compare the printed model tree and
 * the progress messages with expected text. The template yields a tabular model and a diagram,
 * while the live-connected file has no schema, so referenced tables and columns land in connection
 * packages. Every file carries the same layout, so both trees share REPORT. The last test covers
 * test's rejection of missing, layout-less or unnamed files.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import static MITI.bridges.MicrosoftPowerBI.File.PowerBIFiles.json;
import static MITI.bridges.MicrosoftPowerBI.File.PowerBIFiles.utf16;
import static org.junit.jupiter.api.Assertions.*;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.File.PowerBIFiles;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.util.log.MIRLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Imports and tests files through the interface, as the host calls it.
 */
class MIRMicrosoftPowerBIFileImportTest
{
	/**	The report that both files import, from the layout of PowerBIFiles		*/
	private static final String REPORT = """
				INFO:     MIRReportDataSet 'Sales'
				INFO:       MIRReportField 'Profit' = [Total] - SUM('Sales'[Cost]) <- Sales.Total, Sales.Cost
				INFO:       MIRReportField 'Region' <- Sales.Region
				INFO:       MIRReportField 'Amount' <- Sales.Amount
				INFO:     MIRReportPage 'Overview'
				INFO:       MIRReportVisual 'v1' barChart
				INFO:         MIRReportField 'Sales.Region' <- Sales.Region
				INFO:         MIRReportField 'Sum(Sales.Amount)' <- Sales.Amount
				INFO:         MIRReportField 'Sales.Profit' <- Sales.Profit
				INFO:     MIRReportPage 'Details'
				INFO:       MIRReportVisual 'v2' tableEx
				INFO:         MIRReportField 'Sales.Region' <- Sales.Region
				INFO:     MIRFilter 'Advanced'
				INFO:       MIRCondition 'Condition' = Advanced
				INFO:     MIRFilter 'TopN'
				INFO:       MIRCondition 'Condition' = TopN
				""";

	/**
	 * Holds the generated files and also serves as the BridgeEnvironment directory.
	 */
	@TempDir
	Path dir;

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Autoflush makes every logged line reach the buffer before it is read.
	 */
	private final MIRLogger log = new MIRLogger(new PrintStream(out, true), false);
	private final MIRMicrosoftPowerBIFileImportInterface bridge = new MIRMicrosoftPowerBIFileImportInterface();

	/**
	 * Sets only the File parameter, to the file's path.
	 */
	private MimbOptions options(File file)
	{
		MimbOptions options = new MimbOptions();
		options.setValue("File", file.getPath());
		return options;
	}

	/**
	 * @return the log of the import, from the model's tree on
	 */
	private String run(File file) throws MIRException
	{
		bridge.run("MicrosoftPowerBIFileImport", file, options(file), new BridgeEnvironment(dir.toFile()), log);
		// Keeps the log from the first model line on, dropping earlier progress messages; each
		// test runs once, because the buffer keeps accumulating.
		return out.toString().substring(out.toString().indexOf("INFO: MIRModel"));
	}

	/**
	 * Appends the shared Report/Layout entry, encoded as UTF-16LE, after the given name and
	 * content pairs.
	 */
	private File file(String name, Object... entries) throws Exception
	{
		// Two extra slots hold the layout's name and content pair.
		Object[] all = new Object[entries.length + 2];
		System.arraycopy(entries, 0, all, 0, entries.length);
		all[entries.length] = "Report/Layout";
		all[entries.length + 1] = utf16(PowerBIFiles.layout());
		return PowerBIFiles.zip(dir.resolve(name).toFile(), all);
	}

	@Test
	void importsATemplateWithItsTabularModel() throws Exception
	{
		// The Sales node has a location and size, while the Gone node has neither and names no
		// table, so it prints at 0,0 with no target arrow.
		File file = file("Sales.pbit", "Version", utf16("1.28"),
				"Metadata", utf16(json("{`Version`:5,`CreatedFrom`:`Cloud`,`CreatedFromRelease`:`2023.08`}")),
				"DataModelSchema", utf16(json("{`name`:`m`,`model`:{`tables`:[{`name`:`Sales`,`columns`:[{`name`:`Region`},{`name`:`Amount`},"
						+ "{`name`:`Cost`}],`measures`:[{`name`:`Total`,`expression`:`SUM(Sales[Amount])`}]}]}}")),
				"DiagramLayout", utf16(json("{`diagrams`:[{`name`:`All tables`,`nodes`:[{`location`:{`x`:10,`y`:20},`nodeIndex`:`Sales`,"
						+ "`size`:{`height`:300,`width`:234}},{`nodeIndex`:`Gone`}]}]}")));
		// Counting entries of the system temp directory before and after the run shows that the
		// import leaves no extracted folder behind.
		File temp = new File(System.getProperty("java.io.tmpdir"));
		int folders = temp.list().length;
		String tree = run(file);
		assertEquals(folders, temp.list().length);

		String log = out.toString();
		// The warning for table x comes from the bar chart's select of alias x, which is not in
		// its From list.
		assertTrue(log.contains("INFO: Detected file format version '1.28'\nINFO: Detected Power BI Desktop version '2023.08'\n"
				+ "INFO: Importing report calculations...\nINFO: Importing report measure 'Sales'[Profit]\n"
				+ "INFO: Importing page 'Overview'...\nWARNING: Could not find table x\nINFO: Importing page 'Details'...\n"), log);
		// The model measure Total follows the columns as a fourth attribute. The text box and the
		// Other.Col select add nothing, and the filter of unknown type Other is absent.
		assertEquals("INFO: MIRModel 'Sales'\nINFO:   MIRReport 'Sales'\n" + REPORT + """
				INFO:   MIRDimension 'Sales'
				INFO:     MIRDimensionAttribute 'Region'
				INFO:     MIRDimensionAttribute 'Amount'
				INFO:     MIRDimensionAttribute 'Cost'
				INFO:     MIRDimensionAttribute 'Total'
				INFO:   MIRDiagram 'All tables'
				INFO:     MIRDiagramNode 'Sales' at 10.0,20.0 size 234.0x300.0 -> Sales
				INFO:     MIRDiagramNode 'Gone' at 0.0,0.0 size 0.0x0.0
				""", tree);
	}

	@Test
	void importsALiveConnectedFileThroughTheConnection() throws Exception
	{
		// The Connections entry is written with the platform's default charset, not UTF-16. Its
		// first connection is pbiServiceLive, and the second has no type.
		File file = file("Live.pbix", "Connections", json("{`Connections`:[{`Name`:`EntityDataSource`,`ConnectionType`:`pbiServiceLive`},"
				+ "{`Name`:`Second`}]}").getBytes());
		// Referenced objects go into the first package. Sales gets Total as an extension from the
		// measure's references, then Cost, both from Profit's expression, and then Region and
		// Amount from the visuals. The second package stays empty.
		assertEquals("INFO: MIRModel 'Live'\nINFO:   MIRReport 'Live'\n" + REPORT + """
				INFO:   MIRConnectionPackage 'EntityDataSource'
				INFO:     MIRDimension 'Sales'
				INFO:       MIRDimensionAttribute 'Total' (extension)
				INFO:       MIRDimensionAttribute 'Cost'
				INFO:       MIRDimensionAttribute 'Region'
				INFO:       MIRDimensionAttribute 'Amount'
				INFO:   MIRConnectionPackage 'Second'
				""", run(file));
	}

	@Test
	void testNeedsAReadablePowerBIFile() throws Exception
	{
		BridgeEnvironment environment = new BridgeEnvironment(dir.toFile());
		File missing = new File(dir.toFile(), "missing.pbix");
		MIRException e = assertThrows(MIRException.class, () -> bridge.test("b", options(missing), environment, log));
		assertEquals("File '" + missing.getPath() + "' is not a readable Power BI report file", e.getMessage());

		// This zip has no Report/Layout entry, so it fails with a message naming the file.
		File other = PowerBIFiles.zip(dir.resolve("other.pbix").toFile(), "Version", utf16("1.28"));
		e = assertThrows(MIRException.class, () -> bridge.test("b", options(other), environment, log));
		assertTrue(e.getMessage().contains("other.pbix"));
		// Options with no File value are rejected as well.
		assertThrows(MIRException.class, () -> bridge.test("b", new MimbOptions(), environment, log));

		// A zip holding only the layout entry is enough to pass.
		assertTrue(bridge.test("b", options(file("good.pbit")), environment, log));
	}
}
