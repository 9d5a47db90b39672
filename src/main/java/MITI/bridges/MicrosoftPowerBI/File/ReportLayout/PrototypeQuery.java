/*
 * Parses the prototype query of a layout into lists of FromTable and SelectColumn objects and
 * offers lookup by name in each list. Each part is read only when it is a JSON array, and entries
 * that are not objects are skipped.
 */
package MITI.bridges.MicrosoftPowerBI.File.ReportLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Model of a prototype query in the Layout File of a PowerBI Report.
 */
public class PrototypeQuery
{
	private List<SelectColumn>		selectColumns = new ArrayList<SelectColumn>();
	private List<FromTable>			fromTables = new ArrayList<FromTable>();

	/**
	 * Parse the From, Select and OrderBy parts of the query.
	 */
	public PrototypeQuery(JSONObject query)
	{
		// A missing or non-array "From" leaves fromTables empty, and every lookup by table name
		// then returns null.
		Object			fromTabs = query.get("From");
		if (fromTabs instanceof JSONArray)
		{
			for (Object fromTab : (JSONArray)fromTabs)
			{
				if (fromTab instanceof JSONObject)
				{
					FromTable	fromTable = new FromTable((JSONObject)fromTab);

					fromTables.add(fromTable);
				}
			}
		}

		// Select entries are parsed into SelectColumn objects in array order, which is also the
		// order getSelectColumn searches.
		Object			selectCols = query.get("Select");
		if (selectCols instanceof JSONArray)
		{
			for (Object selectCol : (JSONArray)selectCols)
			{
				if (selectCol instanceof JSONObject)
				{
					SelectColumn	selectColumn = new SelectColumn((JSONObject)selectCol);

					selectColumns.add(selectColumn);
				}
			}
		}

		Object orderCols = query.get("OrderBy");
		if (orderCols instanceof JSONArray)
		{
			for (Object orderCol : (JSONArray)orderCols)
			{
				if (orderCol instanceof JSONObject)
				{
					/*
					 *	Field			(tag)
					 *		[Column] JSONObject
					 *			[Expression]			->		[SourceRef]JSONObject
					 *																[Source]String
					 *			[Property]String
					 *		Direction		String
					 */
				}
			}
		}

	}

	/**
	 * Scans in array order and returns the first column whose name equals colName exactly, or null
	 * when none matches.
	 */
	public SelectColumn getSelectColumn(String colName)
	{
		for (SelectColumn selCol : selectColumns)
		{
			if (selCol.getName().equals(colName))
				return selCol;
		}

		return null;
	}

	/**
	 * Returns the first table in From order whose name equals tableName exactly, or null when none
	 * matches.
	 */
	public FromTable getFromTable(String tableName)
	{
		for (FromTable fromTable : fromTables)
		{
			if (fromTable.getName().equals(tableName))
				return fromTable;
		}

		return null;
	}

	public List<SelectColumn> getSelectColumns()
	{
		return selectColumns;
	}

	public void setSelectColumns(List<SelectColumn> selectColumns)
	{
		this.selectColumns = selectColumns;
	}

	public List<FromTable> getFromTables()
	{
		return fromTables;
	}

	public void setFromTables(List<FromTable> fromTables)
	{
		this.fromTables = fromTables;
	}
}
