package MITI.bridges.MicrosoftPowerBI.File;

/**
 * Splits a column identity of the form {Classifier}.{{Feature}, Position}. All parts stay empty
 * until parse() is called.
 */
public class ColumnIdentifier
{
	// values must be parsed from this
	private String identifier;
	
	private String schemaName;		// which schema does this belong to? also included in columnIdentity
	
	private String classifierName;	// name of feature's this classifier
	private String featureName;		// columndIdentity -> example table with column, feature name is Measures
	/**
	 * Defaults to 0, which is also what an identifier without a position gets.
	 */
	private int position;	    // position of the column under this feature.  all features start at 0
	
	/**
	 *  Parse the identifier string pulled from the DataModelSchemaContent
	 *  
	 * @param identifier
	 */
	public ColumnIdentifier(String identifier)
	{
		this.identifier = identifier;
		schemaName = "";
		classifierName = "";
		featureName = "";
	}
	
	public void parse()
	{
		
		/*
		 *  {Classifier}.{{Feature}, Position}
		 *  
		 *  examples:
		 *  
		 *  Concorde.Total Passengers
		 *  Ticket.{Type, 1}
		 *  Ticket.{Type, 2}
		 *  Ticket.{Total Passengers, 3}
		 *  Event.{Chargeout Time}
		 *  Num Buses.{Num Buses}
		 *  [Measures].[Key Revenues]
		 *  Catering Categories.{Category}
		 *  Local Events.{Space Rental Price}
		 *  'Wine Bars'.{Wine Bar ID}
		 *
		 *
		 */
		int dotIndex = identifier.indexOf(".{");
		// Identifiers without ".{", such as "Concorde.Total Passengers" or "[Measures].[Key
		// Revenues]", leave every part empty.
		if (dotIndex >= 0)
		{
			String classifier = identifier.substring(0, dotIndex);
			
			if (classifier != null && !classifier.isEmpty())
			{
				// Only the first dot splits off a schema. For example, "Sales.Ticket.{Type, 1}"
				// gives schema "Sales" and classifier "Ticket".
				int schemaDotIndex = classifier.indexOf(".");
				if (schemaDotIndex >= 0)
				{
					schemaName = classifier.substring(0, schemaDotIndex);
					classifierName = classifier.substring(schemaDotIndex + 1);
				}
				else
				{
					schemaName = "";
					classifierName = classifier;
				}
			}
			
			String featureString = identifier.substring(dotIndex + 1);
			if (featureString != null && !featureString.isEmpty())
			{
				// A feature part without a closing "}" leaves featureName empty.
				if (featureString.startsWith("{") && featureString.endsWith("}"))
				{
					String featureStringTrimmed = featureString.substring(1,featureString.length() - 1);
					int comma = featureStringTrimmed.indexOf(",");
					if (comma >= 0)
					{
						this.featureName = featureStringTrimmed.substring(0,comma);
						try
						{
							// A remainder that does not parse as an int leaves position unchanged.
							this.position = Integer.valueOf(featureStringTrimmed.substring(comma + 1).trim());
						}
						catch (NumberFormatException nfe)
						{
							
						}
					}
					else
					{
						// Example: "Event.{Chargeout Time}" gives feature "Chargeout Time" and
						// position 0.
						this.featureName = featureStringTrimmed;
						this.position = 0;
					}
				}
			}
		}
	}

	public String getClassifierName()
	{
		return classifierName;
	}

	public void setClassifierName(String classifierName)
	{
		this.classifierName = classifierName;
	}

	public String getFeatureName()
	{
		return featureName;
	}

	public void setFeatureName(String featureName)
	{
		this.featureName = featureName;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public String getSchemaName()
	{
		return schemaName;
	}

	public void setSchemaName(String schemaName)
	{
		this.schemaName = schemaName;
	}
}
