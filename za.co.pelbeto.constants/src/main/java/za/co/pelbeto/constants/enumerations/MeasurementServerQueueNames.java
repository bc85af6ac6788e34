/*
 * Declares no constants, so valueOf rejects every name for this type.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum MeasurementServerQueueNames
		implements IQueueName<MeasurementServerQueueNames>
{
}
