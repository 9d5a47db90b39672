/*
 * Stand-in for the host's metamodel report field: not the host's code.
 */
package MITI.sdk;

public class MIRReportField extends MIRFeature
{
}
