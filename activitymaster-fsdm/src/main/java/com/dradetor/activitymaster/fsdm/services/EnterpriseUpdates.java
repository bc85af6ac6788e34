package com.dradetor.activitymaster.fsdm.services;

/**
 * How an enterprise records the updates it has had: one resource item of this type per update, its value the
 * update's class name.
 */
public final class EnterpriseUpdates
{
	public static final String UPDATE_TYPE = "ActivityMasterUpdate";

	private EnterpriseUpdates()
	{
	}
}
