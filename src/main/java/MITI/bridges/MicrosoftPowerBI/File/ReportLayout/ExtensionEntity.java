/*
 * Reads one extension entity from JSON: its name, the table it extends, and its measures, each
 * parsed into an ExtensionMeasure. Each key is looked up capitalized first and in lowercase as the
 * fallback.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ExtensionEntity
{
	private String						name;
	private String						parent;

	private List<ExtensionMeasure>		measures = new ArrayList<ExtensionMeasure>();

	public ExtensionEntity(JSONObject entity)
	{
		name = (String)entity.get("Name");
		if (name == null)
			name = (String)entity.get("name");
		// The parent is the name of the table this entity extends; it stays null if neither
		// "Extends" nor "extends" is present.
		parent = (String)entity.get("Extends");
		if (parent == null)
			parent = (String)entity.get("extends");

		Object			mes = entity.get("Measures");
		if (mes == null)
			mes = entity.get("measures");

		// A missing or non-array measures value leaves the list empty, and any item that is not an
		// object is skipped.
		if (mes instanceof JSONArray)
		{
			for (Object me : (JSONArray)mes)
			{
				if (me instanceof JSONObject)
					measures.add(new ExtensionMeasure((JSONObject)me));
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

	public String getParent()
	{
		return parent;
	}

	public void setParent(String parent)
	{
		this.parent = parent;
	}

	public List<ExtensionMeasure> getMeasures()
	{
		return measures;
	}

	public void setMeasures(List<ExtensionMeasure> measures)
	{
		this.measures = measures;
	}
}
