/*
 * Reads the "modelExtensions" array of the parsed layout config into Extension objects, skipping
 * entries that are not objects. A missing or non-array member leaves the list empty.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ReportLayoutConfig
{
	private List<Extension> 	modelExtensions = new ArrayList<Extension>();

	public ReportLayoutConfig(JSONObject config)
	{
		Object extensions = config.get("modelExtensions");
		if (extensions instanceof JSONArray)
		{
			for (Object extension : (JSONArray)extensions)
			{
				if (extension instanceof JSONObject)
					modelExtensions.add(new Extension((JSONObject)extension));
			}
		}
	}

	public List<Extension> getModelExtensions()
	{
		return modelExtensions;
	}

	public void setModelExtensions(List<Extension> modelExtensions)
	{
		this.modelExtensions = modelExtensions;
	}
}
