package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * A resource package of a PowerBI report layout.
 */
public class ResourcePackage
{
	private String	name;

	public ResourcePackage(JSONObject resourcePackage)
	{
		name = (String)resourcePackage.get("name");
	}

	public String getName()
	{
		return name;
	}
}
