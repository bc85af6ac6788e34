package com.dradetor.activitymaster.fsdm.client.services.classifications;

/**
 * Classifications every enterprise has.
 */
public enum DefaultClassifications
{
	/**
	 * The classification of a relationship that is not classified further.
	 */
	NoClassification
}
