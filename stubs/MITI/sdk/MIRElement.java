/*
 * Stand-in for the host's metamodel base class: not the host's code.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A named model object that holds its children in order.
 */
public class MIRElement
{
	private String name;
	private MIRElement parent;
	private List<MIRElement> children = new ArrayList<>();

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public MIRElement getParent()
	{
		return parent;
	}

	public List<MIRElement> getChildren()
	{
		return children;
	}

	public void addChild(MIRElement child)
	{
		child.parent = this;
		children.add(child);
	}

	/**
	 * @return the first child of that type and name, or null
	 */
	protected <T extends MIRElement> T getChild(Class<T> type, String childName)
	{
		for (MIRElement child : children)
		{
			if (type.isInstance(child) && child.getName().equals(childName))
				return type.cast(child);
		}
		return null;
	}

	/**
	 * @return the name, prefixed by the parent's when the parent is a classifier (Table.Column)
	 */
	public String getQualifiedName()
	{
		return parent instanceof MIRClassifier ? parent.getName() + "." + name : name;
	}

	/**
	 * @return one line: the type and the name
	 */
	public String describe()
	{
		return getClass().getSimpleName() + " '" + name + "'";
	}
}
