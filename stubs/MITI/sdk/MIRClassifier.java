/*
 * Stand-in for the host's metamodel classifier: not the host's code.
 */
package MITI.sdk;

public class MIRClassifier extends MIRElement
{
	public void addFeature(MIRFeature feature)
	{
		addChild(feature);
	}

	public MIRFeature getFeature(String name)
	{
		return getChild(MIRFeature.class, name);
	}
}
