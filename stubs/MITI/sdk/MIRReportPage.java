/*
 * Stand-in for the host's metamodel report page: not the host's code.
 */
package MITI.sdk;

public class MIRReportPage extends MIRElement
{
}
