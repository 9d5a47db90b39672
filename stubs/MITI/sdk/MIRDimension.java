/*
 * Stand-in for the host's metamodel dimension: not the host's code.
 */
package MITI.sdk;

public class MIRDimension extends MIRClassifier
{
}
