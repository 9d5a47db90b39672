package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import org.json.simple.JSONObject;

/**
 * A measure referenced by an extension measure, from its references.measures entry.
 */
public class MeasureRef
{
	private String	entity;
	private String	name;

	/**
	 * Lower-case keys are read first, then the capitalised ones.
	 */
	public MeasureRef(JSONObject ref)
	{
		entity = (String)ref.get("entity");
		if (entity == null)
			entity = (String)ref.get("Entity");

		name = (String)ref.get("name");
		if (name == null)
			name = (String)ref.get("Name");
	}

	public String getEntity()
	{
		return entity;
	}

	public String getName()
	{
		return name;
	}
}
