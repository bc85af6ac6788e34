package com.dradetor.activitymaster.fsdm.client.services.classifications.types;

/**
 * Identification types that identify an involved party. A type is stored, and looked up, under what the constant
 * stands for (toString).
 */
public enum IdentificationTypes
{
	IdentificationTypeIdentityNumber,
	IdentificationTypeUserName("An individuals username");

	private final String text;

	IdentificationTypes()
	{
		this(null);
	}

	IdentificationTypes(String text)
	{
		this.text = text;
	}

	@Override
	public String toString()
	{
		return text == null ? name() : text;
	}
}
