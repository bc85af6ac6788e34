package com.dradetor.activitymaster.fsdm.client.services.classifications;

/**
 * Classifications that describe a resource item's content.
 */
public enum ResourceItemClassifications
{
	FileName,
	Icon,
	Size
}
