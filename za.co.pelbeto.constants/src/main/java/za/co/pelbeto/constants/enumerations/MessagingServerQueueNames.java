/*
 * Queue names for controlling the messaging server: starting, unpausing and stopping it, grader
 * sweeps, com ports, priority messages and task groups.
 */
package za.co.pelbeto.constants.enumerations;

import za.co.pelbeto.constants.IQueueName;

public enum MessagingServerQueueNames
		implements IQueueName<MessagingServerQueueNames>
{
	StartServer,
	UnpauseServer,
	StopServer,
	AddGraderToSweep,
	ReceiveImageBufferFile,
	RemoveGraderFromSweep,
	StartComPort,
	StopComPort,
	StartAllPorts,
	StopAllPorts,
	ShutdownMessagingServer,
	AddPriorityMessage,
	StartTaskGroup, RequestGSTStartTaskGroup, CancelTaskGroup, MoveToSuccess, MoveToFailed
}
