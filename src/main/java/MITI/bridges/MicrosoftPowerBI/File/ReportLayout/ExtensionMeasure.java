/*
 * Reads one extension measure (name, expression, data type, hidden flag) plus the measures its
 * expression references, and lets callers look those references up by measure name or by table and
 * measure name. DAXExpressionParser uses these lookups to decide which table a one-part or
 * two-part reference resolves to.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class ExtensionMeasure
{
	private String	name;
	private String	expression;
	private Long	datatype;
	private Boolean	hidden;

	private List<MeasureRef>	referencedMeasures = new ArrayList<MeasureRef>();

	public ExtensionMeasure(JSONObject	me)
	{
		name = (String)me.get("Name");
		if (name == null)
			name = (String)me.get("name");

		expression = (String)me.get("Expression");

		if (expression == null)
			expression = (String)me.get("expression");

		// json-simple yields whole numbers as Long, so the data type is expected to be an integer;
		// it stays null if neither key is present.
		datatype = (Long)me.get("DataType");
		if (datatype == null)
			datatype = (Long)me.get("dataType");

		// The hidden flag is read only from the lowercase key and is null when absent.
		hidden = (Boolean)me.get("hidden");

		// References are expected as an object whose "measures" member is an array; any other
		// shape leaves referencedMeasures empty.
		Object references = me.get("references");
		if (references instanceof JSONObject)
		{
			Object tables = ((JSONObject)references).get("measures");
			if (tables instanceof JSONArray)
			{
				for (Object table : (JSONArray)tables)
				{
					if (table instanceof JSONObject)
					{
						MeasureRef	ref = new MeasureRef((JSONObject)table);

						referencedMeasures.add(ref);
					}
				}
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

	public String getExpression()
	{
		return expression;
	}

	public void setExpression(String expression)
	{
		this.expression = expression;
	}

	public Long getDatatype()
	{
		return datatype;
	}

	public void setDatatype(Long datatype)
	{
		this.datatype = datatype;
	}

	public List<MeasureRef> getReferencedMeasures()
	{
		return referencedMeasures;
	}

	/**
	 * Returns a new list of every reference with that measure name, across all tables, and an
	 * empty list rather than null when none match. For references A.Sales, B.Sales and A.Cost,
	 * asking for "Sales" returns two entries.
	 */
	public List<MeasureRef> getReferencedMeasures(String meName)
	{
		List<MeasureRef>	refs = new ArrayList<MeasureRef>();

		for (MeasureRef ref : referencedMeasures)
		{
			if (meName.equals(ref.getName()))
				refs.add(ref);
		}

		return refs;
	}

	/**
	 * Returns the first reference matching both table and measure name, compared case-sensitively,
	 * or null when none does.
	 */
	public MeasureRef getReferencedMeasure(String tableName, String meName)
	{
		MeasureRef	theRef = null;

		for (MeasureRef ref : referencedMeasures)
		{
			if (tableName.equals(ref.getEntity()) && meName.equals(ref.getName()))
			{
				theRef = ref;
				break;
			}
		}

		return theRef;
	}

	public void setReferencedMeasures(List<MeasureRef> referencedMeasures)
	{
		this.referencedMeasures = referencedMeasures;
	}

	public Boolean getHidden()
	{
		return hidden;
	}

	public void setHidden(Boolean hidden)
	{
		this.hidden = hidden;
	}
}
