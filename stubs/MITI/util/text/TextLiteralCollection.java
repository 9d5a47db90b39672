/*
 * Stand-in for the host's text literal collection: not the host's code.
 */
package MITI.util.text;

/**
 * A collection of texts. The names and keys are not used here.
 */
public class TextLiteralCollection
{
	protected TextLiteralCollection(String name)
	{
	}

	public class TextLiteral
	{
		private final String text;

		public TextLiteral(String key, String text)
		{
			this.text = text;
		}

		public String getText()
		{
			return text;
		}
	}
}
