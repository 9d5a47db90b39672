/*
 * Stand-in for the host's metamodel model (the root of an import): not the host's code.
 */
package MITI.sdk;

public class MIRModel extends MIRElement
{
}
