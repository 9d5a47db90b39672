/*
 * Turns a Power BI archive into a model. javaTest only checks that the file opens as a zip holding
 * a report layout or a model schema. javaImport unpacks the file into a temporary folder and hands
 * it to importArchive. That method reads the entries in a fixed order: the version and metadata
 * are only logged, connections become packages, and the model schema fills a
 * TabularModelObjectCache with tables. The diagrams and the report layout then look tables up in
 * that cache. The first connection package is passed along as the live connection, which holds the
 * source dimensions of report columns that have no model table.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.MIRException;
import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.File.Connections;
import MITI.bridges.MicrosoftPowerBI.File.DiagramLayout;
import MITI.bridges.MicrosoftPowerBI.File.MetadataFileFormat;
import MITI.bridges.MicrosoftPowerBI.File.PBIXArchive;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Extension;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionEntity;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionMeasure;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.Filter;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.FromTable;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.PrototypeQuery;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ReportLayout;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ReportSection;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.SelectColumn;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelObjectCache;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridgeinterface.JavaBridge;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRMicrosoftPowerBI.MBI_PWBI;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRDiagramNode;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportVisual;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 *	The bridge class that JavaBridgeExec runs: imports a .pbix or .pbit file into a model, and
 *	tests the parameters.
 */
public class MIRMicrosoftPowerBIFileImport implements JavaBridge
{
	/**	Entries of the archive												*/
	private static final String VERSION = "Version";
	private static final String METADATA = "Metadata";
	private static final String CONNECTIONS = "Connections";
	private static final String DATA_MODEL_SCHEMA = "DataModelSchema";
	private static final String DIAGRAM_LAYOUT = "DiagramLayout";
	/**
	 * A path inside the archive, hence the slash; like the schema and diagram layout it is read as
	 * UTF-16LE.
	 */
	private static final String REPORT_LAYOUT = "Report/Layout";

	// =================================================================================
	/**
	 * 	Test the parameters: the File must name an archive holding a report layout or a model schema.
	 * 	@throws MIRException naming the file otherwise
	 */
	public void javaTest(MimbOptions options, MIRLogger log) throws MIRException
	// =================================================================================
	{
		String fileName = options.getValue(MBI_PWBI.BP_FILE.getName());
		// A missing parameter becomes an empty path, so opening the zip fails with an IOException
		// reported as INVALID_FILE instead of a NullPointerException.
		File file = new File(fileName == null ? "" : fileName);

		// The zip is opened only to look at entry names and is closed before either the return or
		// the throw.
		try (ZipFile zip = new ZipFile(file))
		{
			// Either entry is enough; a readable zip with neither falls through to the exception
			// below.
			if (zip.getEntry(REPORT_LAYOUT) != null || zip.getEntry(DATA_MODEL_SCHEMA) != null)
				return;
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_PWBI.INVALID_FILE.getMessage(file.getPath()), e);
		}
		// Reached only for a readable zip lacking both entries, so no cause is attached.
		throw new MIRException(MBI_PWBI.INVALID_FILE.getMessage(file.getPath()));
	}

	// =================================================================================
	/**
	 * 	Import the file. It is unpacked into a temporary folder, removed at the end.
	 * 	@return the model, named after the file
	 * 	@throws MIRException if the file cannot be unpacked
	 */
	public MIRElement javaImport(File file, MimbOptions options, MIRLogger log) throws MIRException
	// =================================================================================
	{
		File tempDir;
		try
		{
			// A fresh empty folder whose name starts with "pbix"; failing to create it aborts the
			// import before anything is unpacked.
			tempDir = Files.createTempDirectory("pbix").toFile();
		}
		catch (IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}

		PBIXArchive archive = new PBIXArchive(file);
		try
		{
			archive.extract(tempDir);
			// The model name drops only the last extension: "Sales.Q1.pbix" gives "Sales.Q1", and
			// a name without a dot is kept whole.
			return importArchive(archive, file.getName().replaceFirst("\\.[^.]*$", ""), log);
		}
		finally
		{
			archive.cleanup();
			// File.delete removes a directory only when it is empty and reports failure by
			// returning false, not by throwing; it runs after archive.cleanup whether the import
			// succeeded or not.
			tempDir.delete();
		}
	}

	private MIRModel importArchive(PBIXArchive archive, String name, MIRLogger log)
	{
		// Each optional entry is checked for null, so an archive lacking it just skips that step.
		File version = archive.getFile(VERSION);
		if (version != null)
			MBI_PWBI.DETECTED_FILE_VERSION.log(log, FileUtil.readContent(version, StandardCharsets.UTF_16LE));

		File metadataFile = archive.getFile(METADATA);
		if (metadataFile != null)
		{
			MetadataFileFormat metadata = new MetadataFileFormat(metadataFile, log);
			// parse must run before the getters, which otherwise have nothing to return.
			metadata.parse();
			if (metadata.getCreatedFromRelease() != null)
				MBI_PWBI.DETECTED_TOOL_VERSION.log(log, metadata.getCreatedFromRelease());
		}

		// The model is the root and gets no parent; the report is its child, and both carry the
		// file's name.
		MIRModel model = add(null, new MIRModel(), name);
		MIRReport report = add(model, new MIRReport(), name);

		//	The first connection is the live connection
		MIRConnectionPackage liveConnection = null;
		// Unlike the other JSON entries, Connections is read as UTF-8.
		JSONObject connections = parseEntry(archive, CONNECTIONS, StandardCharsets.UTF_8, log);
		if (connections != null)
		{
			for (Connections.Connection connection : new Connections(connections).getConnections())
			{
				MIRConnectionPackage connectionPackage = add(model, new MIRConnectionPackage(), connection.getName());
				// Every connection gets a package, but only the first is kept as the live
				// connection; without connections it stays null for the DAX parser and the page
				// fallback.
				if (liveConnection == null)
					liveConnection = connectionPackage;
			}
		}

		// Shared by the schema, diagram and page steps: passing true to getTabularModelTable
		// creates the table if it is missing, while false only looks it up.
		TabularModelObjectCache cache = new TabularModelObjectCache(model);
		JSONObject schema = parseEntry(archive, DATA_MODEL_SCHEMA, StandardCharsets.UTF_16LE, log);
		// Without an object-valued "model" member no tables are created, and later lookups fall
		// back to the live connection.
		if (schema != null && schema.get("model") instanceof JSONObject)
		{
			for (Object table : array(schema.get("model"), "tables"))
			{
				// Tables and columns are cast to JSONObject without checks; array only guards the
				// member arrays themselves.
				MIRDimension dimension = cache.getTabularModelTable((String)((JSONObject)table).get("name"), true);
				for (Object column : array(table, "columns"))
					TabularModelUtil.createDimensionAttribute(dimension, (String)((JSONObject)column).get("name"), false);
				// Measures become dimension attributes just like columns, so a visual that selects
				// a measure finds it by name in the later lookup.
				for (Object measure : array(table, "measures"))
					TabularModelUtil.createDimensionAttribute(dimension, (String)((JSONObject)measure).get("name"), false);
			}
		}

		JSONObject diagrams = parseEntry(archive, DIAGRAM_LAYOUT, StandardCharsets.UTF_16LE, log);
		if (diagrams != null)
		{
			for (DiagramLayout.Diagram diagram : new DiagramLayout(diagrams).getDiagrams())
			{
				MIRDiagram mirDiagram = add(model, new MIRDiagram(), diagram.getName());
				// The diagram is still added, only without nodes, when it has no layout.
				if (diagram.getLayout() == null)
					continue;
				for (DiagramLayout.Node node : diagram.getLayout().getNodes())
				{
					// The node is named after its nodeIndex, which is also looked up as a table
					// name without creating one, so an unknown index leaves the node without a
					// table.
					add(mirDiagram, new MIRDiagramNode(node.getLeft(), node.getTop(), node.getWidth(), node.getHeight(),
							cache.getTabularModelTable(node.getNodeIndex(), false)), node.getNodeIndex());
				}
			}
		}

		JSONObject layout = parseEntry(archive, REPORT_LAYOUT, StandardCharsets.UTF_16LE, log);
		if (layout != null)
		{
			ReportLayout reportLayout = new ReportLayout(layout);
			// Measures run before pages so that their dataset fields already exist; importPages
			// then reuses them through getFeature instead of adding a second field of the same
			// name.
			importReportMeasures(reportLayout, report, cache, liveConnection, log);
			importPages(reportLayout, report, cache, liveConnection, log);

			// Filter.parse gives null for the types it does not build
			for (Filter filter : reportLayout.getFilters())
			{
				// Only the call's effect on the report matters; its result is dropped.
				if (filter != null)
					PowerBIUtil.getFilter(report, filter.getType());
			}
		}

		// Returned even when every optional entry is absent, holding just the report and any
		// connections.
		return model;
	}

	// =================================================================================
	/**
	 * 	Each measure of the model extensions becomes a field of its entity's dataset, whose
	 * 	sources are what its DAX expression refers to.
	 */
	private void importReportMeasures(ReportLayout layout, MIRReport report, TabularModelObjectCache cache, MIRConnectionPackage liveConnection, MIRLogger log)
	// =================================================================================
	{
		// A layout without config has no model extensions, hence no report measures.
		if (layout.getConfig() == null)
			return;

		boolean first = true;
		for (Extension extension : layout.getConfig().getModelExtensions())
		{
			for (ExtensionEntity entity : extension.getEntities())
			{
				for (ExtensionMeasure measure : entity.getMeasures())
				{
					if (first)
						MBI_PWBI.IMPORTING_REPORT_CALCULATIONS.log(log);
					// The heading is logged once, before the first measure, and never when there
					// are none.
					first = false;
					MBI_PWBI.IMPORTING_REPORT_MEASURE.log(log, entity.getName(), measure.getName());

					// One dataset per entity name, created on first use, so measures of the same
					// entity share it.
					MIRReportDataSet dataset = PowerBIUtil.getReportDataSet(report, entity.getName(), true);
					MIRFeatureMap featureMap = MIRBridgeLib.getDestinationOfFeatureMap(add(dataset, new MIRReportField(), measure.getName()), true);
					// The raw DAX text is kept as the mapping's operation, while the parser below
					// turns it into the list of source features.
					featureMap.setOperation(measure.getExpression());
					featureMap.getSources().addAll(new DAXExpressionParser(log, dataset, measure, cache, liveConnection)
							.analyze(measure.getExpression(), report.getClassifiers()));
				}
			}
		}
	}

	// =================================================================================
	/**
	 * 	Each section becomes a page, and each visual with a query a visual of the page whose
	 * 	fields come from the fields of the datasets.
	 */
	private void importPages(ReportLayout layout, MIRReport report, TabularModelObjectCache cache, MIRConnectionPackage liveConnection, MIRLogger log)
	// =================================================================================
	{
		for (ReportSection section : layout.getSections())
		{
			MBI_PWBI.IMPORTING_PAGE.log(log, section.getDisplayName());
			MIRReportPage page = add(report, new MIRReportPage(), section.getDisplayName());

			for (ReportSection.VisualContainer container : section.getVisualContainers())
			{
				PrototypeQuery query = container.getPrototypeQuery();
				// A container without a prototype query produces no visual.
				if (query == null)
					continue;

				MIRReportVisual visual = add(page, new MIRReportVisual(container.getVisualType()), container.getName());
				for (SelectColumn column : query.getSelectColumns())
				{
					// The column's alias is resolved through the query's From tables; an unknown
					// alias is logged and that column is skipped, but the visual is kept.
					FromTable table = query.getFromTable(column.getSource());
					if (table == null)
					{
						MBI_PWBI.UNKNOWN_TABLE.log(log, column.getSource());
						continue;
					}

					MIRReportDataSet dataset = PowerBIUtil.getReportDataSet(report, table.getEntity(), true);
					// Dataset fields are shared by property name, so two visuals selecting the
					// same column add one dataset field and one lineage link.
					MIRFeature datasetField = dataset.getFeature(column.getProperty());
					if (datasetField == null)
					{
						datasetField = add(dataset, new MIRReportField(), column.getProperty());

						//	The model's column, else the live connection's
						MIRDimension modelTable = cache.getTabularModelTable(table.getEntity(), false);
						// With a model table the source is its feature, possibly null; otherwise a
						// dimension for the entity is created under the live connection, so entity
						// "Sales" and property "Amount" give attribute Amount of that connection
						// dimension.
						MIRFeature source = modelTable != null ? modelTable.getFeature(column.getProperty())
								: TabularModelUtil.createDimensionAttribute(TabularModelUtil.createConnectionDimension(liveConnection, table.getEntity()), column.getProperty(), false);
						// A model table lacking the property leaves the dataset field without a
						// source.
						if (source != null)
							MIRBridgeLib.getDestinationOfFeatureMap(datasetField, true).getSources().add(source);
					}

					// Each selection adds its own visual field, named after the Select entry and
					// fed by the dataset field, without checking for duplicates.
					MIRBridgeLib.getDestinationOfFeatureMap(add(visual, new MIRReportField(), column.getName()), true).getSources().add(datasetField);
				}
			}
		}
	}

	/**
	 * Names the element and adds it to the parent, if any.
	 */
	private static <T extends MIRElement> T add(MIRElement parent, T element, String name)
	{
		element.setName(name);
		if (parent != null)
			parent.addChild(element);
		return element;
	}

	/**
	 * @return the JSON object of the entry, or null when the archive does not hold it
	 */
	private static JSONObject parseEntry(PBIXArchive archive, String entryName, Charset charset, MIRLogger log)
	{
		File entry = archive.getFile(entryName);
		// Null for an absent entry and, as JsonUtilTest shows, for content that is not a JSON
		// object, so callers treat both alike.
		return entry == null ? null : JsonUtil.parseJson(entry, charset, log);
	}

	/**
	 * @return the array member of the JSON object, or an empty array
	 */
	private static JSONArray array(Object json, String member)
	{
		Object array = ((JSONObject)json).get(member);
		// A missing or non-array member gives a new empty array, so callers can loop without
		// checks; json itself must be a JSONObject.
		return array instanceof JSONArray ? (JSONArray)array : new JSONArray();
	}
}
