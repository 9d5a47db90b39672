package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * A From entry of a prototype query: the alias of a table and the entity it stands for.
 */
public class FromTable
{
	private String	name;
	private String	entity;

	public FromTable(JSONObject fromTable)
	{
		name = (String)fromTable.get("Name");
		entity = (String)fromTable.get("Entity");
	}

	public String getName()
	{
		return name;
	}

	public String getEntity()
	{
		return entity;
	}
}
