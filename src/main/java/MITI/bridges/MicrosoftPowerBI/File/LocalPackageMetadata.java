/*
 * Reads an XML metadata file into a list of MetadataItem objects, one for each Item element under
 * Items. parse builds the DOM, checks the root tag, then calls parseItem for each Item and appends
 * the result, so items keep document order.
 */
package MITI.bridges.MicrosoftPowerBI.File;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalPackageMetadata 
{
	private List<MetadataItem> items = new ArrayList<>();

	/**
	 * Returns null when the DOM parse throws MIRException, when no root element comes back, or
	 * when the root tag is anything else. A valid root with no Items element gives an object with
	 * an empty list.
	 */
	public static LocalPackageMetadata parse(File file, MIRLogger logger) 
	{
		LocalPackageMetadata metadata = null;
		
		try
		{
			MIRDOM dom = new MIRDOM(logger);
			MIRDOMElement documentElement = dom.parseFile(file);
			
			if (documentElement != null && documentElement.getTagName().equals("LocalPackageMetadataFile"))
			{
				 metadata = new LocalPackageMetadata();
				
				MIRDOMElement itemsElement = documentElement.getFirstElement("Items");
				if (itemsElement != null)
				{
					List<MIRDOMElement> foundItems = itemsElement.getElements("Item");
					for (MIRDOMElement foundItem : foundItems)
					{
						MetadataItem metadataItem = parseItem(foundItem);
						metadata.addItem(metadataItem);
					}
				}
			}
		}
		catch (MIRException e)
		{
			// if we can't parse the document, no problem, the metadata object will remain null
		}
		
		return metadata;
	}

	private static MetadataItem parseItem(MIRDOMElement itemElement) 
	{
		MetadataItem metadataItem = new MetadataItem();
		
		MIRDOMElement itemLocation = itemElement.getFirstElement("ItemLocation");
		MIRDOMElement stableEntries = itemElement.getFirstElement("StableEntries");

		// Without an ItemLocation element, the item's type and path stay null.
		if (itemLocation != null)
		{
			metadataItem.setType(itemLocation.getFirstElementValue("ItemType"));
			metadataItem.setPath(itemLocation.getFirstElementValue("ItemPath"));
		}
		
		if (stableEntries != null)
		{
			// Each Entry's Type attribute becomes a map key through addEntry, so a Type that
			// appears twice keeps only its last Value.
			List<MIRDOMElement> entries = stableEntries.getElements("Entry");
			for (MIRDOMElement entry : entries)
			{
				String type = entry.getAttribute("Type");
				String value = entry.getAttribute("Value");
				metadataItem.addEntry(type, value);
			}
		}
		
		return metadataItem;
	}
	
	private void addItem(MetadataItem item)
	{
		items.add(item);
	}

	public List<MetadataItem> getItems()
	{
		return items;
	}
}
