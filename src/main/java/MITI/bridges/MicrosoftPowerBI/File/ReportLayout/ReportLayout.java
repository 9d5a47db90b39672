/*
 * Builds the in-memory model of a report's layout JSON: report-level filters, resource packages,
 * the config with its model extensions, and the report sections. Filters and config arrive as JSON
 * text inside string members and are parsed a second time through JsonUtil, while resource
 * packages and sections are already JSON arrays. The static parseLong and parseDouble helpers give
 * zero defaults for absent or mistyped members.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Model of the information contained in the Layout File of a PowerBI report.
 */
public class ReportLayout
{
	private List<Filter>					filters = new ArrayList<Filter>();

	private List<ResourcePackage>			resourcePackages = new ArrayList<ResourcePackage>();

	private List<ReportSection>				sections = new ArrayList<ReportSection>();

	private String							configString;
	private ReportLayoutConfig				config;

	/**
	 * Returns the member as a long, or 0 if it is not a long.
	 */
	public static long parseLong(JSONObject json, String member)
			//.............................................................................
	{
		// A missing member, a Double or a String also yields 0, so a stored 0 can't be told apart
		// from absence.
		long	i = 0;
		Object	o = json.get(member);

		if (o instanceof Long)
			i = ((Long)o).longValue();

		return i;
	}

	/**
	 * Accepts a Long or a Double and widens a Long: a member holding 3 gives 3.0, and "3" as text
	 * gives 0.0.
	 */
	public static double parseDouble(JSONObject json, String member)
		//.............................................................................
	{
		double	d = 0.0;
		Object	o = json.get(member);

		if (o instanceof Long)
			d = ((Long)o).longValue();
		else if (o instanceof Double)
			d = (Double)o;

		return d;
	}

	/**
	 * Parse the Layout variable of the Report element to retrieve the settings of the Report.
	 */
	public ReportLayout(JSONObject layout)
	{
		// Filters are stored as a string containing a JSON array; any other value type leaves the
		// filter list empty.
		Object filtersString = layout.get("filters");
		//	This is flat JSON
		if (filtersString instanceof String)
		{

			JSONArray filtersArray = JsonUtil.parseJsonArray((String)filtersString, MIRLogger.getLogger());

			// When JsonUtil returns no array, no filters are added.
			if (filtersArray != null)
			{
				for (Object filter : filtersArray)
				{
					if (filter instanceof JSONObject)
					{
						// Filter.parse returns null for an unknown type, and the result is added
						// as it is, so the list can contain null entries.
						Filter f = Filter.parse((JSONObject)filter);

						filters.add(f);
					}
				}
			}

		}


		Object resPaks = layout.get("resourcePackages");
		if (resPaks instanceof JSONArray)
		{
			for (Object resPak : (JSONArray)resPaks)
			{
				if (resPak instanceof JSONObject)
				{
					// Each entry wraps the actual package in a "resourcePackage" member, and
					// entries without that object are skipped.
					Object resourcePackage = ((JSONObject)resPak).get("resourcePackage");
					if (resourcePackage instanceof JSONObject)
					{
						ResourcePackage rp = new ResourcePackage((JSONObject)resourcePackage);

						resourcePackages.add(rp);
					}
				}
			}
		}

		// The config is kept both as raw text and as a parsed ReportLayoutConfig; both stay null
		// when "config" is absent.
		configString = (String)layout.get("config");
		if (configString != null)
		{
			JSONObject configJson = JsonUtil.parseJson(configString, MIRLogger.getLogger());

			config = new ReportLayoutConfig(configJson);
		}



		Object sections = layout.get("sections");
		if (sections instanceof JSONArray)
		{
			for (Object section : (JSONArray)sections)
			{
				// Each section entry is cast straight to JSONObject, so every entry of "sections"
				// must be an object.
				ReportSection	sect = new ReportSection((JSONObject)section);

				this.sections.add(sect);
			}
		}
	}

	public List<ReportSection> getSections()
	{
		return sections;
	}

	public void setSections(List<ReportSection> sections)
	{
		this.sections = sections;
	}

	public List<ResourcePackage> getResourcePackages()
	{
		return resourcePackages;
	}

	public void setResourcePackages(List<ResourcePackage> resourcePackages)
	{
		this.resourcePackages = resourcePackages;
	}

	/**
	 * Returns the first package whose name equals packageName, or null; packageName must not be
	 * null because equals is called on it.
	 */
	public ResourcePackage getResourcePackage(String packageName)
	{
		for (ResourcePackage resPak : resourcePackages)
		{
			if (packageName.equals(resPak.getName()))
				return resPak;
		}

		return null;
	}

	public String getConfigString()
	{
		return configString;
	}

	public void setConfigString(String configString)
	{
		this.configString = configString;
	}


	public ReportLayoutConfig getConfig()
	{
		return config;
	}

	public void setConfig(ReportLayoutConfig config)
	{
		this.config = config;
	}

	public List<Filter> getFilters()
	{
		return filters;
	}

	public void setFilters(List<Filter> filters)
	{
		this.filters = filters;
	}
}
