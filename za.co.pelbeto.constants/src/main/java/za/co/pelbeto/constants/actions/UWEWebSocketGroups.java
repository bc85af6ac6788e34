/*
 * Lists named update groups as constants that implement IQueueName, so each one can be passed
 * wherever that interface is expected.
 */
package za.co.pelbeto.constants.actions;

import za.co.pelbeto.constants.IQueueName;

public enum UWEWebSocketGroups
		implements IQueueName<UWEWebSocketGroups>
{
	FarmListWebUpdates,
	PackingShedListWebUpdates,
	ServersListWebUpdates,
	ScannersListWebUpdates,
	ScannerStatusListWebUpdates,
	StaffListWebUpdates,
	GradersListWebUpdates,
	GradersSelectListWebUpdates,
	StationsAvailableSelectListWebUpdates,
	StationsEnabledListWebUpdates,
	MaterialsListWebUpdates,
	MonitorsListWebUpdates,
	PackInstructionsListWebUpdates,
	/**
	 * Several constants share a line, but each still has its own name(), and renaming one changes
	 * what valueOf accepts.
	 */
	TaskWebUpdates, PackingSessionMetaDataUpdates, SessionLinesListWebUpdates, SessionsListWebUpdates, FarmQueueStatusWebUpdates, StaffQueueStatusWebUpdates,
	SessionTimeSheetsListWebUpdates, SessionTimeSheetsResourceListWebUpdates,
	SessionLinesPackingGroupWebUpdates,

	GetPackInstructionWebUpdates
}
