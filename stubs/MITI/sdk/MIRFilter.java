/*
 * Stand-in for the host's metamodel filter: not the host's code.
 */
package MITI.sdk;

public class MIRFilter extends MIRClassifier
{
}
