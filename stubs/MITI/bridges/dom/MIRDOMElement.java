/*
 * Stand-in for the host's XML element: not the host's code.
 */
package MITI.bridges.dom;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MIRDOMElement
{
	private Element element;

	public MIRDOMElement(Element element)
	{
		this.element = element;
	}

	public String getTagName()
	{
		return element.getTagName();
	}

	/**
	 * @return the child elements of that name, in order
	 */
	public List<MIRDOMElement> getElements(String name)
	{
		List<MIRDOMElement> elements = new ArrayList<>();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
		{
			if (child instanceof Element && name.equals(child.getNodeName()))
				elements.add(new MIRDOMElement((Element)child));
		}
		return elements;
	}

	public MIRDOMElement getFirstElement(String name)
	{
		List<MIRDOMElement> elements = getElements(name);
		return elements.isEmpty() ? null : elements.get(0);
	}

	public String getFirstElementValue(String name)
	{
		MIRDOMElement first = getFirstElement(name);
		return first == null ? null : first.element.getTextContent();
	}

	/**
	 * @return the attribute's value, or null when it is absent
	 */
	public String getAttribute(String name)
	{
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}
}
