/*
 * Stand-in for the host's XML reader: not the host's code.
 */
package MITI.bridges.dom;

import MITI.MIRException;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class MIRDOM
{
	public MIRDOM(MIRLogger log)
	{
	}

	/**
	 * @return the root element of the file
	 * @throws MIRException when the file cannot be read as XML
	 */
	public MIRDOMElement parseFile(File file) throws MIRException
	{
		try
		{
			return new MIRDOMElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement());
		}
		catch (ParserConfigurationException | SAXException | IOException e)
		{
			throw new MIRException(e.getMessage(), e);
		}
	}
}
