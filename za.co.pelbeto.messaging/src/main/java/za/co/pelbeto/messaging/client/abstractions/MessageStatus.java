/*
 * Status values a message can take, from Unknown through Failure.
 */
package za.co.pelbeto.messaging.client.abstractions;

public enum MessageStatus
{
	Unknown,
	Queued,
	Waiting,
	InProgress,
	Success,
	IncorrectResponse,
	Failure
}
