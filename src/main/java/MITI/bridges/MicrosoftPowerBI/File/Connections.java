/*
 * Turns one parsed JSON object into two lists: connection details from its "Connections" array,
 * and dataset and report id pairs from its "RemoteArtifacts" array. The constructor does all of
 * the parsing at once. The getters then return the lists themselves, so callers share and can
 * change the same objects.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class Connections 
{
	private List<Connection> connections = new ArrayList<Connection>();
	private List<RemoteArtifact> remoteArtifacts = new ArrayList<RemoteArtifact>();
	
	public Connections(JSONObject obj)
	{
		// parse "Connections" array
		Object connectionsObject = obj.get("Connections");
		// A missing key, or a value that is not an array, leaves the list empty instead of
		// failing.
		if (connectionsObject instanceof JSONArray)
		{
			JSONArray connectionsArray = (JSONArray)connectionsObject;
			for (Object o : connectionsArray)
			{
				// Array elements that are not objects are skipped, so the list can be shorter than
				// the array.
				if (o instanceof JSONObject)
				{
					Connection connection = new Connection((JSONObject)o);
					connections.add(connection);
				}
			}
		}
		
		// parse "RemoteArtifacts" array
		Object remoteArtifactsObject = obj.get("RemoteArtifacts");
		if (remoteArtifactsObject instanceof JSONArray)
		{
			JSONArray remoteArtifactsArray = (JSONArray)remoteArtifactsObject;
			for (Object o : remoteArtifactsArray)
			{
				if (o instanceof JSONObject)
				{
					RemoteArtifact remoteArtifact = new RemoteArtifact((JSONObject)o);
					remoteArtifacts.add(remoteArtifact);
				}
			}
		}
	}
	
	/**
	 * This is an inner, non-static class, so each instance belongs to an enclosing Connections.
	 * Absent keys give null fields, while a present non-string value makes the cast throw
	 * ClassCastException.
	 */
	public class Connection
	{
		private String name;
		private String connectionType;
		private String connectionString;
		
		public Connection(JSONObject obj)
		{
			name = (String) obj.get("Name");
			connectionType = (String) obj.get("ConnectionType");
			connectionString = (String) obj.get("ConnectionString");
		}

		public String getName()
		{
			return name;
		}

		public String getConnectionType()
		{
			return connectionType;
		}

		public String getConnectionString()
		{
			return connectionString;
		}
	}
	
	public class RemoteArtifact
	{
		private String datasetId;
		private String reportId;
		
		public RemoteArtifact(JSONObject obj)
		{
			datasetId = (String) obj.get("DatasetId");
			reportId = (String) obj.get("ReportId");
		}

		public String getDatasetId()
		{
			return datasetId;
		}

		public String getReportId()
		{
			return reportId;
		}
	}
	

	public List<Connection> getConnections()
	{
		return connections;
	}

	/**
	 * Replaces the list reference outright, so passing null makes getConnections return null
	 * afterwards.
	 */
	public void setConnections(List<Connection> connections)
	{
		this.connections = connections;
	}

	public List<RemoteArtifact> getRemoteArtifacts()
	{
		return remoteArtifacts;
	}

	public void setRemoteArtifacts(List<RemoteArtifact> remoteArtifacts)
	{
		this.remoteArtifacts = remoteArtifacts;
	}
}
