/*
 * Queue names for staff work: timesheet edits, clock-in and clock-out requests, measurement
 * recording, UID receipt, staff deletion and checksum setting, checking and resetting.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum StaffAction
	implements IQueueName<StaffAction>
{
	AddTimesheet,
	UpdateTimesheet,
	RemoveTimesheet,
	RequestClockIn,
	ClockOutEveryone,
	RequestClockOut,
	ClockIn,
	ClockOut,
	DetermineClockInEventType,
	AddMeasurementToTimeSheet,
	AddMeasurementUnitToStaffStationAction,
	AddBulkMeasurementUnitToStaffStationAction,
	UpdateTimeSheetBonusStructureAction,
	UIDReceived,
	DeleteStaff,
	SetStaffChecksum, CheckStaffChecksum, SetStaffChecksumBatch, ResetStaffChecksums, ResetStaffBatchChecksums, ResetAllStaffChecksums, ResetAllStaffBatchChecksums, StartSessionTimesheetsConfiguration
}
