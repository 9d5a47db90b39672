/*
 * Stand-in for the host's metamodel report: not the host's code.
 */
package MITI.sdk;

import java.util.SortedSet;
import java.util.TreeSet;

public class MIRReport extends MIRElement
{
	public void addClassifier(MIRClassifier classifier)
	{
		addChild(classifier);
	}

	public MIRClassifier getClassifier(String name)
	{
		return getChild(MIRClassifier.class, name);
	}

	/**
	 * @return the classifiers in the order they were added
	 */
	public SortedSet<MIRClassifier> getClassifiers()
	{
		SortedSet<MIRClassifier> classifiers = new TreeSet<>((a, b) -> getChildren().indexOf(a) - getChildren().indexOf(b));
		for (MIRElement child : getChildren())
		{
			if (child instanceof MIRClassifier)
				classifiers.add((MIRClassifier)child);
		}
		return classifiers;
	}
}
