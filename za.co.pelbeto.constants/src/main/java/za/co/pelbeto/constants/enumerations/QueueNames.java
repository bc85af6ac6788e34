/*
 * General queue names for clear-success replies, screen and status updates, and staff, timesheet
 * and packing session events.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum QueueNames
		implements IQueueName<QueueNames>
{
	ClearBufferSuccess,
	ClearUIDSuccess,
	ClearStatisticsSuccess,
	ClearSessionSuccess,
	ClearPackInstructionsSuccess,
	ClearImagesSuccess,
	
	XSTReceived,
	
	SetScreenResponse,
	LIOAcknowledged,
	SaveStaffName,
	SetGraderStatus,
	SessionUpdate,
	@Deprecated
	MessageReceived,
	
	GraderStatusUpdate,
	BlockUpdate,
	PackInstructionUpdate,
	PackInstructionGroupUpdate,
	StaffUpdate,
	/**
	 * The last three share their names with PackingSessionStatus constants, though the two enums
	 * are distinct types.
	 */
	StaffTimesheetUpdate, PackingSessionPlanned, PackingSessionFinalized, PackingSessionStarted
}
