/*
 * Stand-in for the host's metamodel diagram: not the host's code.
 */
package MITI.sdk;

public class MIRDiagram extends MIRElement
{
}
