/*
 * Stand-in for the host's text literal collection: not the host's code.
 */
package MITI.util.text;

/**
 * A named collection of texts, each with a key.
 */
public class TextLiteralCollection
{
	private final String name;

	protected TextLiteralCollection(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public class TextLiteral
	{
		private final String key;
		private final String text;

		public TextLiteral(String key, String text)
		{
			this.key = key;
			this.text = text;
		}

		public String getKey()
		{
			return key;
		}

		public String getText()
		{
			return text;
		}
	}
}
