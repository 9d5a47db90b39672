/*
 * Stand-in for the host's metamodel feature: not the host's code.
 */
package MITI.sdk;

import java.util.stream.Collectors;

public class MIRFeature extends MIRElement
{
	private MIRFeatureMap destinationOfFeatureMap;

	public MIRFeatureMap getDestinationOfFeatureMap()
	{
		return destinationOfFeatureMap;
	}

	public void setDestinationOfFeatureMap(MIRFeatureMap featureMap)
	{
		this.destinationOfFeatureMap = featureMap;
	}

	/**
	 * @return the type, the name, and the feature map's operation and sources
	 */
	@Override
	public String describe()
	{
		String line = super.describe();
		if (destinationOfFeatureMap != null)
		{
			if (destinationOfFeatureMap.getOperation() != null)
				line += " = " + destinationOfFeatureMap.getOperation();
			if (!destinationOfFeatureMap.getSources().isEmpty())
				line += " <- " + destinationOfFeatureMap.getSources().stream().map(MIRElement::getQualifiedName).collect(Collectors.joining(", "));
		}
		return line;
	}
}
