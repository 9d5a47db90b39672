package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import MITI.bridges.MicrosoftPowerBI.Common.JsonUtil;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A section (page) of a PowerBI report layout, with its visual containers.
 */
public class ReportSection
{
	private String						name;
	private String						displayName;

	private List<VisualContainer>		visualContainers = new ArrayList<VisualContainer>();

	public ReportSection(JSONObject section)
	{
		name = (String)section.get("name");
		displayName = (String)section.get("displayName");

		Object		containers = section.get("visualContainers");
		if (containers instanceof JSONArray)
		{
			for (Object container : (JSONArray)containers)
			{
				if (container instanceof JSONObject)
					visualContainers.add(new VisualContainer((JSONObject)container));
			}
		}
	}

	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public List<VisualContainer> getVisualContainers()
	{
		return visualContainers;
	}

	/**
	 * A visual of the section. Its config is JSON held in a string; the name, the visual type and
	 * the prototype query are read from it, and stay null when missing.
	 */
	public static class VisualContainer
	{
		private String				name;
		private String				visualType;
		private PrototypeQuery		prototypeQuery;

		public VisualContainer(JSONObject container)
		{
			Object		configString = container.get("config");
			if (configString instanceof String)
			{
				JSONObject	config = JsonUtil.parseJson((String)configString, MIRLogger.getLogger());
				if (config != null)
				{
					name = (String)config.get("name");

					Object	singleVisual = config.get("singleVisual");
					if (singleVisual instanceof JSONObject)
					{
						visualType = (String)((JSONObject)singleVisual).get("visualType");

						Object	query = ((JSONObject)singleVisual).get("prototypeQuery");
						if (query instanceof JSONObject)
							prototypeQuery = new PrototypeQuery((JSONObject)query);
					}
				}
			}
		}

		public String getName()
		{
			return name;
		}

		public String getVisualType()
		{
			return visualType;
		}

		public PrototypeQuery getPrototypeQuery()
		{
			return prototypeQuery;
		}
	}
}
