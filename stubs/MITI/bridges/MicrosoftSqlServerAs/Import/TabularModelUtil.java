/*
 * Stand-in for the SQL Server Analysis Services bridge's tabular model utility: not that bridge's code.
 */
package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;

public class TabularModelUtil
{
	/**
	 * @return the package's dimension of that name, made when missing; null without a package
	 */
	public static MIRDimension createConnectionDimension(MIRConnectionPackage connectionPackage, String name)
	{
		if (connectionPackage == null)
			return null;
		MIRDimension dimension = connectionPackage.getDimension(name);
		if (dimension == null)
		{
			dimension = new MIRDimension();
			dimension.setName(name);
			connectionPackage.addChild(dimension);
		}
		return dimension;
	}

	/**
	 * @return the dimension's feature of that name, made when missing and then marked as an
	 * extension when asked; null without a dimension
	 */
	public static MIRFeature createDimensionAttribute(MIRDimension dimension, String name, boolean extension)
	{
		if (dimension == null)
			return null;
		MIRFeature attribute = dimension.getFeature(name);
		if (attribute == null)
		{
			MIRDimensionAttribute created = new MIRDimensionAttribute();
			created.setName(name);
			created.setExtension(extension);
			dimension.addFeature(created);
			attribute = created;
		}
		return attribute;
	}
}
