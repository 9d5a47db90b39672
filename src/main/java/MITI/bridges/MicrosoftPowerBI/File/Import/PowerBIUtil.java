/*
 * Finds or creates named classifiers in a MIRReport: report data sets by table name, and filters
 * by type name with one condition each. Both search the report first and add a new classifier only
 * when nothing matches, so repeated calls with the same name return the same object.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRFilter;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;

import java.util.SortedSet;

/**
 * Utility methods for working with PowerBI models/reports.
 */
public class PowerBIUtil
{
	public static MIRReportDataSet getReportDataSet(MIRReport report, String tableName, boolean create)
	{
		MIRClassifier	table = report.getClassifier(tableName);
		if (table == null && create)
		{
			table = new MIRReportDataSet();
			table.setName(tableName);
			report.addClassifier(table);
		}

		// With create false and no classifier of that name, null is returned, and
		// DAXExpressionParser checks for it.
		return (MIRReportDataSet)table;
	}

	public static MIRFilter getFilter(MIRReport report, String type)
	{
		MIRFilter	filter = null;

		// Scans every classifier and takes the first MIRFilter whose name equals the type exactly.
		for (MIRClassifier classifier : (SortedSet<MIRClassifier>)(SortedSet)report.getClassifiers())
		{
			if (classifier instanceof MIRFilter && classifier.getName().equals(type))
			{
				filter = (MIRFilter)classifier;
				break;
			}
		}
		if (filter == null)
		{
			filter = new MIRFilter();
			filter.setName(type);
			report.addClassifier(filter);

			// A new filter gets a single condition named "Condition" whose destination feature map
			// operation is set to the filter type.
			MIRCondition condition = new MIRCondition();
			condition.setName("Condition");
			filter.addFeature(condition);

			MIRBridgeLib.getDestinationOfFeatureMap(condition, true).setOperation(type);
		}

		return filter;
	}
}
