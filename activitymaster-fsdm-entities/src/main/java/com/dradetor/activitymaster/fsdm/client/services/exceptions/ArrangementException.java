package com.dradetor.activitymaster.fsdm.client.services.exceptions;

/**
 * Raised when an arrangement cannot be created, found or changed.
 */
public class ArrangementException extends RuntimeException
{
	public ArrangementException(String message)
	{
		super(message);
	}

	public ArrangementException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
