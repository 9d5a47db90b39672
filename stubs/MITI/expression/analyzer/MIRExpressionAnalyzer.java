/*
 * Stand-in for the host's expression analyzer: not the host's code.
 */
package MITI.expression.analyzer;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Finds the references of a DAX expression and asks the subclass for the model elements they name.
 */
public abstract class MIRExpressionAnalyzer
{
	/**	Element type of a table reference					*/
	private static final int TABLE = 75;
	/**	Element type of a column or measure reference		*/
	private static final int COLUMN = 77;

	protected MIRLogger log;

	/**
	 * @param language the host's codes of the expression language, not used by this stand-in
	 */
	protected MIRExpressionAnalyzer(MIRLogger log, int language, int version)
	{
		this.log = log;
	}

	public abstract void getSrcElements(MIRElementNode elementNode, Collection<MIRClassifier> srcClassifiers, Collection<MIRElement> srcNodes);

	public abstract MIRFeature getDstFeature(MIRClassifier dstClassifier, LookupOptions options);

	/**
	 * Scans the expression, string literals aside, for 'Table Name'[Name], Table[Name], [Name]
	 * and a lone 'Table Name'.
	 * @return the elements that the references resolve to
	 */
	public List<MIRElement> analyze(String expression, Collection<MIRClassifier> srcClassifiers)
	{
		List<MIRElement> found = new ArrayList<>();
		int length = expression.length();
		int i = 0;
		while (i < length)
		{
			char c = expression.charAt(i);
			String table = null;
			if (c == '"')
			{
				i = closing(expression, i, '"') + 1;
				continue;
			}
			if (c == '\'')
			{
				int end = closing(expression, i, '\'');
				table = expression.substring(i + 1, end).replace("''", "'");
				i = end + 1;
			}
			else if (Character.isLetter(c) || c == '_')
			{
				int start = i;
				while (i < length && (Character.isLetterOrDigit(expression.charAt(i)) || expression.charAt(i) == '_'))
					i++;
				if (i == length || expression.charAt(i) != '[')
					continue;
				table = expression.substring(start, i);
			}
			else if (c != '[')
			{
				i++;
				continue;
			}

			List<MIRElementNamePart> parts = new ArrayList<>();
			int type = TABLE;
			if (table != null)
				parts.add(new MIRElementNamePart(table));
			if (i < length && expression.charAt(i) == '[')
			{
				int end = closing(expression, i, ']');
				parts.add(new MIRElementNamePart(expression.substring(i + 1, end).replace("]]", "]")));
				i = end + 1;
				type = COLUMN;
			}
			getSrcElements(new MIRElementNode(type, parts), srcClassifiers, found);
		}
		return found;
	}

	/**
	 * @return the index of the character that closes the one at open, a doubled one standing for
	 * itself; the length of the text when there is none
	 */
	private static int closing(String text, int open, char close)
	{
		int i = open + 1;
		while (i < text.length())
		{
			if (text.charAt(i) != close)
				i++;
			else if (i + 1 < text.length() && text.charAt(i + 1) == close)
				i += 2;
			else
				return i;
		}
		return text.length();
	}
}
