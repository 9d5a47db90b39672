/*
 * Holds the values read from one JSON object: a column count and four lists of strings. The
 * constructor copies each list from its JSON array and keeps only the string elements. The getters
 * return the live lists, and the setters replace them whole.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RelationshipInfoContainer 
{
	private long columnCount;
	
	// key columns are those that feed the aggregations.  The column names are empty, ex. Column1, Column2, Column3, etc.
	private List<String> keyColumnNames = new ArrayList<>(); 
	
	// corresponds with the names of the tables/columns ex. Model.Total,Model.Passengers,Model.Destination,Model.Departures
	private List<String> columnIdentities = new ArrayList<>();
	
	// unknown, appears to be present only in freshly created datasets.  empty array
	private List<String> queryRelationships = new ArrayList<>();
	
	// unknown.  array of empty strings
	private List<String> relationships = new ArrayList<>();
	
	//  "singleFilterPropagation"
	//  "false"
	
	//  "leftDeepJoins"
	//  "false"
	
	public RelationshipInfoContainer(JSONObject obj)
	{
		// The cast expects an integer JSON number, which the parser yields as a Long. A missing
		// key leaves columnCount at 0, while a decimal such as 3.0 arrives as a Double and makes
		// the cast throw ClassCastException.
		Long count = (Long) obj.get("columnCount");
		if (count != null)
			this.columnCount = count;
		
		// A missing key yields null and is skipped, but a present value that is not an array makes
		// the cast throw. Numbers and nulls inside the array are dropped, so ["Column1", 5]
		// becomes one entry.
		JSONArray keyColumnNames = (JSONArray) obj.get("keyColumnNames");
		if (keyColumnNames != null)
		{
			for (Object o : keyColumnNames)
				if (o instanceof String)
				 this.keyColumnNames.add((String)o);
		}
		
		JSONArray columnIdentities = (JSONArray) obj.get("columnIdentities");
		if (columnIdentities != null)
		{
			for (Object o : columnIdentities)
				if (o instanceof String)
					this.columnIdentities.add((String)o);
		}
		
		JSONArray queryRelationships = (JSONArray) obj.get("queryRelationships");
		if (queryRelationships != null)
		{
			for (Object o : queryRelationships)
				if (o instanceof String)
					this.queryRelationships.add((String)o);
		}
		
		// This list is filled from the "RelationshipInfo" key, not from a key named relationships.
		JSONArray relationships = (JSONArray) obj.get("RelationshipInfo");
		if (relationships != null)
		{
			for (Object o : relationships)
				if (o instanceof String)
					this.relationships.add((String)o);
		}
	}
	
	public long getColumnCount()
	{
		return columnCount;
	}

	public void setColumnCount(long columnCount)
	{
		this.columnCount = columnCount;
	}

	public List<String> getKeyColumnNames()
	{
		return keyColumnNames;
	}

	public void setKeyColumnNames(List<String> keyColumnNames)
	{
		this.keyColumnNames = keyColumnNames;
	}

	public List<String> getColumnIdentities()
	{
		return columnIdentities;
	}

	public void setColumnIdentities(List<String> columnIdentities)
	{
		this.columnIdentities = columnIdentities;
	}

	public List<String> getQueryRelationships()
	{
		return queryRelationships;
	}

	public void setQueryRelationships(List<String> queryRelationships)
	{
		this.queryRelationships = queryRelationships;
	}

	public List<String> getRelationships()
	{
		return relationships;
	}

	/**
	 * Passing null here makes getRelationships return null instead of an empty list.
	 */
	public void setRelationships(List<String> relationships)
	{
		this.relationships = relationships;
	}

}
