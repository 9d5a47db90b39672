package MITI.bridges.MicrosoftPowerBI.File;

import MITI.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Each entry value carries a one-letter type prefix: "l" for long or boolean, "s" for string, "d"
 * for date. The getters strip the prefix and return a default on mismatch.
 */
public class MetadataItem 
{
	private String type; // "PowerBIReportItem", "PowerBIDatasetItem"
	private String path; // "/Report", "/Model"

	private Map<String, String> stableEntries = new HashMap<>();
	
	/*
  	  <Entry Type="DatasetPBIVerNum" Value="l8" />
	  <Entry Type="DatasetSchemaVer" Value="l2" />
	  <Entry Type="PBIModelVersion" Value="l6" />
	  <Entry Type="DatasetId" Value="s<dataset-id>" />
	  <Entry Type="DatasetName" Value="NewReport.pbix" />
	  <Entry Type="GroupId" Value="s<group-id>" />
	  <Entry Type="VersionLabel" Value="s4" />
	  <Entry Type="IsIncentiveEntitled" Value="l1" />
	  <Entry Type="DomainOutboundRestrictionEnabled" Value="l0" />
	  <Entry Type="IsAutoSyncToSQL" Value="l0" />
	
	 */
	
	
	public MetadataItem()
	{
		
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath(String path)
	{
		this.path = path;
	}

	public Map<String, String> getStableEntries()
	{
		return stableEntries;
	}

	public void setStableEntries(Map<String, String> stableEntries)
	{
		this.stableEntries = stableEntries;
	}
	
	public void addEntry(String type, String value)
	{
		this.stableEntries.put(type, value);
	}

	public boolean hasStableEntries()
	{
		return !this.stableEntries.isEmpty();
	}

	public boolean getBooleanEntry(String type)
	{
		boolean b = false;
		String entry = stableEntries.get(type);
		// Only "l1" is true. "l0", "l8", a missing entry or one without the "l" prefix all give
		// false.
		if (entry != null && entry.startsWith("l"))
		{
			b = entry.equals("l1");
		}

		return b;
	}
	
	public long getLongEntry(String type)
	{
		long l = 0L;
		String entry = stableEntries.get(type);
		// "l8" gives 8. A value like "l[0]" fails to parse and gives 0, the same as a missing
		// entry.
		if (entry != null && entry.startsWith("l"))
		{
			String value = entry.substring(1);
			try
			{
				l = Long.parseLong(value);
			}
			catch (NumberFormatException nfe)
			{
				// ignore 
			}
		}

		return l;
	}

	public String getStringEntry(String type)
	{
		String s = "";
		String entry = stableEntries.get(type);
		// "s1.1" gives "1.1". A missing entry, or a value without the "s" prefix, gives an empty
		// string rather than null.
		if (entry != null && entry.startsWith("s"))
		{
			s = entry.substring(1);
		}

		return s;
	}
	
	/**
	 * Expects milliseconds and an ISO offset, where XXX accepts "Z" or a form like "+01:00".
	 */
	private static final String POWERBI_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"; 
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(POWERBI_DATE_FORMAT);
	
	public Date getDateEntry(String type)
	{
		Date d = null;
		String entry = stableEntries.get(type);
		// Returns null when the entry is missing or lacks the "d" prefix.
		if (entry != null && entry.startsWith("d"))
		{
			String dateString = entry.substring(1);
			d = DateUtil.parseDate(dateString, dateFormat);
		}

		return d;
	}

	/*

<LocalPackageMetadataFile>
  <Items>
    <Item>
	  <ItemLocation>
      <ItemType>PowerBIReportItem</ItemType>
        <ItemPath>/Report</ItemPath>
      </ItemLocation>
      <StableEntries>
        <Entry Type="Format" Value="s1.1" />
        <Entry Type="Settings" Value="{}" />
        <Entry Type="RawMetadata" Value="{}" />
        <Entry Type="Models" Value="l[0]" />
      </StableEntries>
    </Item>
    <Item>
      <ItemLocation>
        <ItemType>PowerBIDatasetItem</ItemType>
        <ItemPath>/Model</ItemPath>
      </ItemLocation>
      <StableEntries>
        <Entry Type="DatasetPBIVerNum" Value="l8" />
        <Entry Type="DatasetSchemaVer" Value="l2" />
        <Entry Type="PBIModelVersion" Value="l6" />
        <Entry Type="DatasetId" Value="s<dataset-id>" />
        <Entry Type="DatasetName" Value="NewReport.pbix" />
        <Entry Type="GroupId" Value="s<group-id>" />
        <Entry Type="VersionLabel" Value="s7" />
        <Entry Type="IsIncentiveEntitled" Value="l1" />
        <Entry Type="DomainOutboundRestrictionEnabled" Value="l0" />
        <Entry Type="IsAutoSyncToSQL" Value="l0" />
      </StableEntries>
    </Item>
  </Items>
</LocalPackageMetadataFile>

	 */

	
}
