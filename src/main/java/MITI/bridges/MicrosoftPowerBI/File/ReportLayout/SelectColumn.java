package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * A Select entry of a prototype query: its name, and the source alias and property of the Column
 * or Measure it selects, directly or inside an Aggregation.
 */
public class SelectColumn
{
	private String	name;
	private String	source;
	private String	property;

	public SelectColumn(JSONObject selectColumn)
	{
		name = (String)selectColumn.get("Name");

		Object	aggregation = selectColumn.get("Aggregation");
		if (aggregation instanceof JSONObject)
		{
			Object	expression = ((JSONObject)aggregation).get("Expression");
			if (expression instanceof JSONObject)
				selectColumn = (JSONObject)expression;
		}

		Object	field = selectColumn.get("Column");
		if (field == null)
			field = selectColumn.get("Measure");

		if (field instanceof JSONObject)
		{
			property = (String)((JSONObject)field).get("Property");

			Object	expression = ((JSONObject)field).get("Expression");
			if (expression instanceof JSONObject)
			{
				Object	sourceRef = ((JSONObject)expression).get("SourceRef");
				if (sourceRef instanceof JSONObject)
					source = (String)((JSONObject)sourceRef).get("Source");
			}
		}
	}

	public String getName()
	{
		return name;
	}

	/**
	 * @return the alias of the From table, or null
	 */
	public String getSource()
	{
		return source;
	}

	public String getProperty()
	{
		return property;
	}
}
