/*
 * Checks how DAXExpressionParser.analyze turns the references in a DAX expression into model
 * objects. Table names resolve through the tabular model cache, bracketed names through the
 * current report dataset, and quoted table-qualified names through the report's other datasets.
 * Any other reference becomes a dimension or attribute in the live connection package when one is
 * given, and is dropped when none is. The second test also checks the lookup and create behaviour
 * of the PowerBIUtil helpers.
 */
package MITI.bridges.MicrosoftPowerBI.File.Import;

import static org.junit.jupiter.api.Assertions.*;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.File.PowerBIFiles;
import MITI.bridges.MicrosoftPowerBI.File.ReportLayout.ExtensionMeasure;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelObjectCache;
import MITI.bridges.MicrosoftSqlServerAs.Import.TabularModelUtil;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportDataSet;
import MITI.sdk.MIRReportField;
import MITI.util.log.MIRLogger;

import java.util.List;

import org.junit.jupiter.api.Test;

class DAXExpressionParserTest
{
	/**
	 * The report owns the datasets made by PowerBIUtil.getReportDataSet, and its classifiers are
	 * what analyze searches to resolve 'Other'[Rate].
	 */
	private final MIRReport report = new MIRReport();
	private final TabularModelObjectCache cache = new TabularModelObjectCache(new MIRModel());
	/**
	 * The measure lists Budget's Plan under its measure references, so [Plan] resolves to an
	 * extension attribute of Budget, while Budget[Spend] becomes a plain attribute.
	 */
	private final ExtensionMeasure measure = new ExtensionMeasure(JsonUtil.parseJson(PowerBIFiles.json(
			"{`name`:`M`,`references`:{`measures`:[{`entity`:`Budget`,`name`:`Plan`}]}}"), null));

	/**
	 * Returns the added field so the test can compare the parser's result with it by identity.
	 */
	private static MIRFeature field(MIRReportDataSet dataset, String name)
	{
		MIRReportField field = new MIRReportField();
		field.setName(name);
		dataset.addFeature(field);
		return field;
	}

	@Test
	void resolvesReferencesThroughDataSetsModelAndLiveConnection()
	{
		MIRDimension sales = cache.getTabularModelTable("Sales", true);
		MIRFeature amount = TabularModelUtil.createDimensionAttribute(sales, "Amount", false);
		// The dataset shares the name Sales with the cache table, yet COUNTROWS('Sales') resolves
		// to the table, which comes first in the expected list.
		MIRReportDataSet dataset = PowerBIUtil.getReportDataSet(report, "Sales", true);
		MIRFeature margin = field(dataset, "Margin");
		// Rate sits in a second dataset, so only the qualified 'Other'[Rate] can reach it.
		MIRFeature rate = field(PowerBIUtil.getReportDataSet(report, "Other", true), "Rate");
		// Starts empty; Budget and Gone appear in it only through analyze.
		MIRConnectionPackage live = new MIRConnectionPackage();

		// In order of appearance: 'Sales' gives the table, [Margin] the field, and the quoted
		// "[Margin]" is a string literal and adds nothing. SUM(Sales[Amount]) gives the column,
		// then Rate, Plan and Spend follow, and 'Gone' becomes a new live dimension.
		List<MIRElement> found = new DAXExpressionParser(MIRLogger.getLogger(), dataset, measure, cache, live).analyze(
				"COUNTROWS('Sales') + [Margin] + \"[Margin]\" + SUM(Sales[Amount]) + 'Other'[Rate] + [Plan] + Budget[Spend] + COUNTROWS('Gone')",
				report.getClassifiers());
		// Looked up only after analyze, because the parser creates this dimension.
		MIRDimension budget = live.getDimension("Budget");
		assertEquals(List.of(sales, margin, amount, rate, budget.getFeature("Plan"), budget.getFeature("Spend"), live.getDimension("Gone")), found);
		assertTrue(((MIRDimensionAttribute)budget.getFeature("Plan")).isExtension());
		assertFalse(((MIRDimensionAttribute)budget.getFeature("Spend")).isExtension());
	}

	@Test
	void resolvesNothingUnknownWithoutLiveConnection()
	{
		// With a null live connection, none of [Plan], Budget[Spend], 'Gone' or [Missing] can
		// resolve, so the result is empty.
		MIRReportDataSet dataset = PowerBIUtil.getReportDataSet(report, "Sales", true);
		assertTrue(new DAXExpressionParser(MIRLogger.getLogger(), dataset, measure, cache, null)
				.analyze("[Plan] + Budget[Spend] + 'Gone' + [Missing]", report.getClassifiers()).isEmpty());
		// With create false, the existing dataset comes back, and an unknown name gives null
		// without making one.
		assertSame(dataset, PowerBIUtil.getReportDataSet(report, "Sales", false));
		assertNull(PowerBIUtil.getReportDataSet(report, "Budget", false));
		// Repeated calls with the same filter name return the same object.
		assertSame(PowerBIUtil.getFilter(report, "Basic"), PowerBIUtil.getFilter(report, "Basic"));
	}
}
