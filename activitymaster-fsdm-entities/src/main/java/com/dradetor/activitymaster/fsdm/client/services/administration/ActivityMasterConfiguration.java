package com.dradetor.activitymaster.fsdm.client.services.administration;

/**
 * The application's ActivityMaster settings, one instance per program.
 */
public class ActivityMasterConfiguration
{
	private static final ActivityMasterConfiguration instance = new ActivityMasterConfiguration();

	/**
	 * Every part of the application names its enterprise "PelbeTo".
	 */
	private volatile String applicationEnterpriseName = "PelbeTo";

	public static ActivityMasterConfiguration get()
	{
		return instance;
	}

	public String getApplicationEnterpriseName()
	{
		return applicationEnterpriseName;
	}

	public ActivityMasterConfiguration setApplicationEnterpriseName(String applicationEnterpriseName)
	{
		this.applicationEnterpriseName = applicationEnterpriseName;
		return this;
	}
}
