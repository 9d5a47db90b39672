package MITI.bridges.MicrosoftPowerBI.File;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.simple.JSONValue;

/**
 * Builds the entries of Power BI files for the tests.
 */
public class PowerBIFiles
{
	/**
	 * @return the JSON with each ` as a "
	 */
	public static String json(String text)
	{
		return text.replace('`', '"');
	}

	/**
	 * @return the value as a JSON string literal
	 */
	public static String quote(String value)
	{
		return JSONValue.toJSONString(value);
	}

	public static byte[] utf16(String text)
	{
		return text.getBytes(StandardCharsets.UTF_16LE);
	}

	/**
	 * A report layout of two pages, a report measure Sales[Profit] = [Total] - SUM('Sales'[Cost])
	 * and the filters Advanced, TopN and an unknown type. The first page's bar chart selects
	 * Sales.Region, Sum(Sales.Amount), the measure Sales.Profit and a column of an unknown alias;
	 * its text box has no query.
	 */
	public static String layout()
	{
		String ref = "{`Expression`:{`SourceRef`:{`Source`:`%s`}},`Property`:`%s`}";
		String region = select("Column", String.format(ref, "s", "Region"), "Sales.Region");
		String chart = json("{`name`:`v1`,`singleVisual`:{`visualType`:`barChart`,`prototypeQuery`:{`Version`:2,"
				+ "`From`:[{`Name`:`s`,`Entity`:`Sales`,`Type`:0}],`Select`:[" + region + ","
				+ select("Aggregation", "{`Expression`:{`Column`:" + String.format(ref, "s", "Amount") + "},`Function`:0}", "Sum(Sales.Amount)") + ","
				+ select("Measure", String.format(ref, "s", "Profit"), "Sales.Profit") + ","
				+ select("Column", String.format(ref, "x", "Col"), "Other.Col") + "]}}}");
		String table = json("{`name`:`v2`,`singleVisual`:{`visualType`:`tableEx`,`prototypeQuery`:{"
				+ "`From`:[{`Name`:`s`,`Entity`:`Sales`}],`Select`:[" + region + "]}}}");
		String text = json("{`name`:`t1`,`singleVisual`:{`visualType`:`textbox`}}");
		String config = json("{`version`:`5.37`,`modelExtensions`:[{`name`:`extension`,`entities`:[{`name`:`Sales`,`extends`:`Sales`,"
				+ "`measures`:[{`name`:`Profit`,`dataType`:3,`expression`:`[Total] - SUM('Sales'[Cost])`,`hidden`:false,"
				+ "`references`:{`measures`:[{`entity`:`Sales`,`name`:`Total`}]}}]}]}]}");
		String filters = json("[{`name`:`Filter1`,`type`:`Advanced`},{`type`:`TopN`},{`type`:`Other`}]");
		return json("{`resourcePackages`:[{`resourcePackage`:{`name`:`SharedResources`,`type`:2,`items`:[]}}],`sections`:["
				+ "{`name`:`ReportSection1`,`displayName`:`Overview`,`visualContainers`:[{`x`:0,`config`:" + quote(chart)
				+ "},{`config`:" + quote(text) + "}]},"
				+ "{`name`:`ReportSection2`,`displayName`:`Details`,`visualContainers`:[{`config`:" + quote(table) + "}]}],"
				+ "`config`:" + quote(config) + ",`filters`:" + quote(filters) + "}");
	}

	private static String select(String kind, String field, String name)
	{
		return "{`" + kind + "`:" + field + ",`Name`:`" + name + "`}";
	}

	/**
	 * Writes a zip of the entries, given as name and content pairs.
	 */
	public static File zip(File file, Object... entries) throws IOException
	{
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
		{
			for (int i = 0; i < entries.length; i += 2)
			{
				zip.putNextEntry(new ZipEntry((String)entries[i]));
				zip.write((byte[])entries[i + 1]);
				zip.closeEntry();
			}
		}
		return file;
	}
}
