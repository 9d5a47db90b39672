package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionMeasure;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.MeasureRef;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelObjectCache;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelUtil;
import MITI.expression.analyzer.LookupOptions;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRReportDataSet;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.List;

//
//	Dax Expression parser
//
public class DAXExpressionParser extends MIRExpressionAnalyzer
{
	/**			Table the Extensions Measure is in		*/
	private MIRReportDataSet extendedTable;
	/**			Entity for the extension measure		*/
	private ExtensionMeasure extensionMeasure;
	/**			TabularModal object cache				*/
	private TabularModelObjectCache tabularModelCache;
	/**			Live Cube										*/
	private MIRConnectionPackage liveCubeConnection;


	/**
	 *	Constructor
	 */
	public DAXExpressionParser(MIRLogger		log,
								MIRReportDataSet 		extendedTable,
								ExtensionMeasure		extensionMeasure,
								TabularModelObjectCache	tabularModelCache,
								MIRConnectionPackage		liveCubeConnection)
	{
		// Keeps the logger for the analyzer base; the other arguments are only stored and are used
		// later when names are resolved.
		super(log, 22, 9);

		this.extendedTable = extendedTable;
		this.extensionMeasure = extensionMeasure;
		this.tabularModelCache = tabularModelCache;
		this.liveCubeConnection = liveCubeConnection;
	}


	//	================================================================================
	/**
	 *	Type-specific method to return the Source {@link MIRElement}s that match the given {@link MIRElementNode}.
	 */
	public void getSrcElements(MIRElementNode		elementNode,
										Collection<MIRClassifier>	srcClassifiers,	// IN  - classifiers to seek model elements in
										Collection<MIRElement>	srcNodes)			// OUT - model nodes that match the element node
	//	================================================================================
	{
		// Name parts come in position order, so with two parts part 0 is the table and part 1 the
		// column or measure.
		List<MIRElementNamePart> nameParts = elementNode.getElementNamePartByPosition();
		int count = nameParts.size();

		//	75: table reference
		if (elementNode.getDestinationElementType() == 75)
		{
			// Only a bare table name is resolved; a table reference with more parts adds nothing
			// to srcNodes.
			if (count == 1)
			{
				//	Just the table name
				String tableName = nameParts.get(0).getName();
				// The cache is searched without creating; a live-connection dimension is only
				// built when the table is not known there.
				MIRDimension tableDimension = tabularModelCache.getTabularModelTable(tableName, false);

				//	Fall back to a dimension of the live connection
				if (tableDimension == null)
						tableDimension = TabularModelUtil.createConnectionDimension(liveCubeConnection, tableName);

				if (tableDimension != null)
					srcNodes.add(tableDimension);
			}
		}
		//	77: column or measure reference
		else if (elementNode.getDestinationElementType() == 77)
		{
			// A bare name carries no table. Each recorded reference with that name supplies one,
			// so a name referenced from several tables adds several features.
			if (count == 1)
			{
				MIRElementNamePart colName = nameParts.get(0);
				//	Just the measure name, get the table from the entity Name

				String tableName = extendedTable.getName();
				String entityName = colName.getName();
				List<MeasureRef> refMeasures = extensionMeasure.getReferencedMeasures(entityName);

				if (refMeasures.size() > 0)
				{
					for (MeasureRef refMeasure : refMeasures)
					{
						MIRFeature feature = lookupFeature(refMeasure.getEntity(), entityName, true);

						if (feature != null)
							srcNodes.add(feature);
					}
				}
				else
				{
					// With no recorded reference, the column is looked up in the extended table
					// itself and no extension attribute is created.
					MIRFeature feature = lookupFeature(tableName, entityName, false);

					if (feature != null)
						srcNodes.add(feature);
				}
			}
			else if (count == 2)
			{
				MIRElementNamePart tableName = nameParts.get(0);
				MIRElementNamePart colName = nameParts.get(1);
				String tableNameS = tableName.getName();
				String colNameS = colName.getName();
				// The attribute is created as an extension only when the extension measure records
				// a reference to this exact table and name.
				MeasureRef ref = extensionMeasure.getReferencedMeasure(tableNameS, colNameS);

				MIRFeature feature = lookupFeature(tableNameS, colNameS, ref != null);
				if (feature != null)
					srcNodes.add(feature);
			}
		}
	}

	/**
	 * Resolves a table and column name to a feature, trying in order: the extended table, another
	 * dataset of the same report, the tabular model cache, then a dimension of the live
	 * connection. Only the last step creates anything, and createExtension is passed to that
	 * creation.
	 */
	private MIRFeature lookupFeature(String tableName, String colName, boolean createExtension)
	{
		MIRFeature param = null;

		if (tableName.equals(extendedTable.getName()))
			param = extendedTable.getFeature(colName);
		else
		{
			// create is false, so an unknown table name leaves refDataset null rather than adding
			// a dataset to the report.
			MIRReportDataSet refDataset =  PowerBIUtil.getReportDataSet(extendedTable.getReport(), tableName, false);
			if (refDataset != null)
				param = refDataset.getFeature(colName);
		}
		// Report datasets take precedence; the model is consulted only when neither of them holds
		// the column.
		if (param == null)
		{
			MIRDimension refDimension = tabularModelCache.getTabularModelTable(tableName, false);
			// A table found in the cache that lacks the column gives null; no attribute is created
			// in that case.
			if (refDimension != null)
				param = refDimension.getFeature(colName);
			else
			{
				MIRDimension tableDimension = TabularModelUtil.createConnectionDimension(liveCubeConnection, tableName);
				param = TabularModelUtil.createDimensionAttribute(tableDimension, colName, createExtension);
			}
		}

		return param;
	}

	// ================================================================================
	/**
	 * Type-specific method to return the Destination {@link MIRFeature} that matches the given {@link MIRClassifier} and
	 * {@link LookupOptions} or null if no match.
	 */
	public MIRFeature getDstFeature(MIRClassifier dstClassifier, LookupOptions options)
				// =================================================================
	{
		return null;
	}

}
