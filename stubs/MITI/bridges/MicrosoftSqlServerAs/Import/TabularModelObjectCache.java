/*
 * Stand-in for the SQL Server Analysis Services bridge's tabular model cache: not that bridge's code.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;

import java.util.HashMap;
import java.util.Map;

/**
 * The tables of a tabular model by name; the model object it is made for holds them.
 */
public class TabularModelObjectCache
{
	private MIRElement model;
	private Map<String, MIRDimension> tables = new HashMap<>();

	public TabularModelObjectCache(MIRElement model)
	{
		this.model = model;
	}

	/**
	 * @return the table of that name, made when create is true, else null when unknown
	 */
	public MIRDimension getTabularModelTable(String name, boolean create)
	{
		MIRDimension table = tables.get(name);
		if (table == null && create)
		{
			table = new MIRDimension();
			table.setName(name);
			model.addChild(table);
			tables.put(name, table);
		}
		return table;
	}
}
