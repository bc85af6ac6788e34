package com.dradetor.activitymaster.fsdm.client.services.classifications;

/**
 * How an involved party takes part in an event.
 */
public enum EventInvolvedPartiesClassifications
{
	CreatedBy
}
