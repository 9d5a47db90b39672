/*
 * Stand-in for the host's message type: not the host's code.
 */
package MITI.messages;

import MITI.util.log.MIRLogger;

import java.text.MessageFormat;

/**
 * A message text with its level. The text is a java.text.MessageFormat pattern.
 */
public class MIRMessage
{
	public enum Level { DEBUG, INFO, WARNING, ERROR }

	private final Level level;
	private final String text;

	public MIRMessage(Level level, String text)
	{
		this.level = level;
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	/**
	 * @return the text with the arguments in place; a single quote stands for itself
	 */
	public String getMessage(Object... args)
	{
		return MessageFormat.format(text.replace("'", "''"), args);
	}

	/**
	 * Logs the message to the process's logger.
	 */
	public void log(Object... args)
	{
		log(MIRLogger.getLogger(), null, args);
	}

	public void log(MIRLogger logger, Object... args)
	{
		log(logger, null, args);
	}

	/**
	 * Logs the message; without arguments, the throwable is the argument.
	 */
	public void log(MIRLogger logger, Throwable throwable, Object... args)
	{
		if (args.length == 0 && throwable != null)
			args = new Object[] { throwable };
		logger.log(level, getMessage(args));
	}
}
