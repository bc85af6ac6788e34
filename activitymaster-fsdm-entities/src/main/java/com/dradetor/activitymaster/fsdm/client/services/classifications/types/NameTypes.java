package com.dradetor.activitymaster.fsdm.client.services.classifications.types;

/**
 * Name types an involved party is known by.
 */
public enum NameTypes
{
	CommonNameType,
	FirstNameType,
	FullNameType,
	PreferredNameType,
	SurnameType
}
