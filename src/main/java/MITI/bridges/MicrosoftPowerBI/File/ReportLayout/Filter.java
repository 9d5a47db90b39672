/*
 * Models report filter definitions as a small hierarchy: the abstract base keeps the "type"
 * string, and the static parse method maps that string to one nested subclass per known type. Only
 * BasicFilter reads anything beyond the type, namely its operator. ReportLayout calls parse once
 * for each filter object in the layout.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * Filter definition of a PowerBI report layout.
 */
public abstract class Filter
{
	private String type;	// Basic, Advanced, TopN, RelativeDate, RelativeTime, TupleFilter, IncludeExclude, Identity

	/**
	 * Reads the type of the filter definition.
	 */
	protected Filter(JSONObject filterDef)
	{
		// The type is read as given and is null when the member is absent.
		type = (String)filterDef.get("type");
	}

	/**
	 * Builds the subclass of the type. Any other or missing type returns null, so callers must
	 * allow for a null result.
	 */
	public static Filter parse(JSONObject filterDef)
	{
		Filter filter = null;

		// Matching is exact and case-sensitive, so "basic" or a missing type falls through and
		// null is returned.
		String type = (String)filterDef.get("type");

		if ("Advanced".equals(type))
			filter = new AdvancedFilter(filterDef);
		else if ("Basic".equals(type))
			filter = new BasicFilter(filterDef);
		else if ("TopN".equals(type))
			filter = new TopNFilter(filterDef);
		else if ("RelativeDate".equals(type))
			filter = new RelativeDateFilter(filterDef);
		else if ("RelativeTime".equals(type))
			filter = new RelativeTimeFilter(filterDef);
		else if ("TupleFilter".equals(type))
			filter = new TupleFilter(filterDef);
		else if ("IncludeExclude".equals(type))
			filter = new IncludeExcludeFilter(filterDef);
		else if ("Identity".equals(type))
			filter = new IdentityFilter(filterDef);

		return filter;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Each nested subclass passes the definition to the base constructor, so its type comes from
	 * the JSON and not from the subclass.
	 */
	public static class AdvancedFilter extends Filter
	{
		public AdvancedFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}

	public static class BasicFilter extends Filter
	{
		private String operator;

		public BasicFilter(JSONObject filterDef)
		{
			super(filterDef);

			// The operator is null when the definition has no "operator" member.
			operator = (String)filterDef.get("operator");
		}
	}

	public static class TupleFilter extends Filter
	{
		public TupleFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}

	public static class TopNFilter extends Filter
	{
		public TopNFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}

	public static class RelativeDateFilter extends Filter
	{
		public RelativeDateFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}

	public static class RelativeTimeFilter extends Filter
	{
		public RelativeTimeFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}

	public static class IncludeExcludeFilter extends Filter
	{
		public IncludeExcludeFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}

	public static class IdentityFilter extends Filter
	{
		public IdentityFilter(JSONObject filterDef)
		{
			super(filterDef);
		}
	}
}
