/*
 * Stand-in for the host's SDK logger: not the host's code.
 */
package MITI.util.log;

import MITI.messages.MIRMessage;

import java.io.PrintStream;

/**
 * Writes one line per message with its level. Debug lines are written only when debug is on.
 */
public class MIRLogger
{
	private static final MIRLogger LOGGER = new MIRLogger(System.out, false);

	private final PrintStream out;
	private final boolean debug;

	public MIRLogger(PrintStream out, boolean debug)
	{
		this.out = out;
		this.debug = debug;
	}

	/**
	 * The process's logger, writing to the standard output.
	 */
	public static MIRLogger getLogger()
	{
		return LOGGER;
	}

	public void log(MIRMessage.Level level, String text)
	{
		if (level != MIRMessage.Level.DEBUG || debug)
			out.println(level + ": " + text);
	}
}
