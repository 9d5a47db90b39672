/*
 * Stand-in for the host's date utility: not the host's code.
 */
package MITI.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class DateUtil
{
	/**
	 * @return the date, or null when the text does not parse
	 */
	public static Date parseDate(String text, DateFormat format)
	{
		try
		{
			synchronized (format)
			{
				return format.parse(text);
			}
		}
		catch (ParseException e)
		{
			return null;
		}
	}
}
