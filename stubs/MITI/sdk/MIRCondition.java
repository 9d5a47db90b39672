/*
 * Stand-in for the host's metamodel condition: not the host's code.
 */
package MITI.sdk;

public class MIRCondition extends MIRFeature
{
}
