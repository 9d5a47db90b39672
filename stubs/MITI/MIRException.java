/*
 * Stand-in for the host's SDK exception: not the host's code.
 */
package MITI;

public class MIRException extends Exception
{
	public MIRException(String message)
	{
		super(message);
	}

	public MIRException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
