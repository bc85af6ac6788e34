/*
 * Queue names for starting and stopping the session queue and for two session listeners.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum SessionServerQueueNames
		implements IQueueName<SessionServerQueueNames>
{
	SetLinePackingGroupListener,
	StartSessionQueue,
	StopSessionQueue,
	StaffQueueStatusToWebListener
	
}
