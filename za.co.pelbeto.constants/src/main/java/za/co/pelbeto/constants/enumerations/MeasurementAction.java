/*
 * Queue names for processing new measurements and for adding or removing station measurements.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum MeasurementAction
		implements IQueueName<MeasurementAction>
{
	ProcessNewMeasurement,
	StationAddMeasurement,
	StationRemoveMeasurement
}
