/*
 * Parses PowerBIFiles.layout() into ReportLayout and walks its parts: filters by type, resource
 * packages by name, sections with their visual containers, prototype-query lookups, and
 * model-extension measures with their references. The second test maps each known filter type
 * string to its Filter subclass and any other to null.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import static org.junit.jupiter.api.Assertions.*;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.bridges.MicrosoftPowerBI.File.PowerBIFiles;
import MITI.util.log.MIRLogger;

import java.util.List;

import org.junit.jupiter.api.Test;

class ReportLayoutTest
{
	@Test
	void readsFiltersPackagesSectionsAndModelExtensions()
	{
		ReportLayout layout = new ReportLayout(JsonUtil.parseJson(PowerBIFiles.layout(), MIRLogger.getLogger()));

		// The list keeps a null for the unknown Other type, so indexes still follow the JSON
		// order.
		List<Filter> filters = layout.getFilters();
		assertInstanceOf(Filter.AdvancedFilter.class, filters.get(0));
		assertInstanceOf(Filter.TopNFilter.class, filters.get(1));
		assertNull(filters.get(2));

		assertEquals("SharedResources", layout.getResourcePackage("SharedResources").getName());
		assertNull(layout.getResourcePackage("Other"));

		ReportSection overview = layout.getSections().get(0);
		assertEquals("ReportSection1", overview.getName());
		assertEquals("Overview", overview.getDisplayName());
		ReportSection.VisualContainer chart = overview.getVisualContainers().get(0);
		assertEquals("v1", chart.getName());
		assertEquals("barChart", chart.getVisualType());
		// The text box has no prototypeQuery, which gives null.
		assertNull(overview.getVisualContainers().get(1).getPrototypeQuery());
		assertEquals("Details", layout.getSections().get(1).getDisplayName());

		// getFromTable looks up by alias, and getSelectColumn looks up by the select's Name.
		PrototypeQuery query = chart.getPrototypeQuery();
		assertEquals("Sales", query.getFromTable("s").getEntity());
		SelectColumn region = query.getSelectColumn("Sales.Region");
		assertEquals("s", region.getSource());
		assertEquals("Region", region.getProperty());
		// For an Aggregation, the source and property come from the inner Column expression.
		SelectColumn amount = query.getSelectColumn("Sum(Sales.Amount)");
		assertEquals("s", amount.getSource());
		assertEquals("Amount", amount.getProperty());
		assertEquals("Profit", query.getSelectColumn("Sales.Profit").getProperty());

		// The entity's extends value is read as its parent.
		ExtensionEntity entity = layout.getConfig().getModelExtensions().get(0).getEntities().get(0);
		assertEquals("Sales", entity.getParent());
		ExtensionMeasure profit = entity.getMeasures().get(0);
		assertEquals("[Total] - SUM('Sales'[Cost])", profit.getExpression());
		// JSON integers come back as Long, so dataType 3 compares as 3L.
		assertEquals(3L, profit.getDatatype());
		// Lookup by entity and name matches only Sales.Total, while lookup by name alone returns
		// every match as a list.
		assertNotNull(profit.getReferencedMeasure("Sales", "Total"));
		assertNull(profit.getReferencedMeasure("Other", "Total"));
		assertEquals(1, profit.getReferencedMeasures("Total").size());
	}

	@Test
	void buildsEachFilterTypeAndNullForOthers()
	{
		// The two arrays are parallel, so index i pairs a type string with its expected class.
		String[] types = { "Basic", "Advanced", "TopN", "RelativeDate", "RelativeTime", "TupleFilter", "IncludeExclude", "Identity" };
		Class<?>[] classes = { Filter.BasicFilter.class, Filter.AdvancedFilter.class, Filter.TopNFilter.class, Filter.RelativeDateFilter.class,
				Filter.RelativeTimeFilter.class, Filter.TupleFilter.class, Filter.IncludeExcludeFilter.class, Filter.IdentityFilter.class };
		for (int i = 0; i < types.length; i++)
			assertInstanceOf(classes[i], Filter.parse(JsonUtil.parseJson(PowerBIFiles.json("{`type`:`" + types[i] + "`}"), null)));
		// An object with no type gives null.
		assertNull(Filter.parse(new org.json.simple.JSONObject()));
	}
}
