/*
 * Stand-in for the host's expression lookup options: not the host's code.
 */
package MITI.expression.analyzer;

public class LookupOptions
{
}
