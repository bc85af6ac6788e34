/*
 * Defines three queue names for the dashboard stop, preview and monitor detection listeners.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum DashboardServerQueueNames
		implements IQueueName<DashboardServerQueueNames>
{
	StopAllDashboardsListener,
	PreviewDashboardListener,
	DetectMonitorsListener
}
