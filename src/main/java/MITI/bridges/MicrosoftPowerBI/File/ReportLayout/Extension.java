/*
 * Holds one model extension read from JSON: its name and the entities it defines, each built as an
 * ExtensionEntity. Every key is looked up capitalized first, then in lowercase.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Extension
{
	private String					name;

	private List<ExtensionEntity>	entities = new ArrayList<ExtensionEntity>();

	public Extension(JSONObject config)
	{
		name = (String)config.get("Name");
		// When neither "Name" nor "name" is present, the name stays null.
		if (name == null)
			name = (String)config.get("name");

		Object		mes = config.get("Entities");
		if (mes == null)
			mes = config.get("entities");

		// A missing or non-array entities value, or any item that is not an object, is skipped, so
		// the list may stay empty.
		if (mes instanceof JSONArray)
		{
			for (Object me : (JSONArray)mes)
			{
				if (me instanceof JSONObject)
					entities.add(new ExtensionEntity((JSONObject)me));
			}
		}
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public List<ExtensionEntity> getEntities()
	{
		return entities;
	}

	public void setEntities(List<ExtensionEntity> entities)
	{
		this.entities = entities;
	}
}
