package com.dradetor.activitymaster.fsdm.client.services.classifications.types;

/**
 * Identification types that identify an involved party.
 */
public enum IdentificationTypes
{
	IdentificationTypeIdentityNumber,
	IdentificationTypeUserName
}
