/*
 * Test-only system registered under "FsdmTestSystem". It creates no defaults and reports no tasks.
 * The test class fetches it and its token by NAME, and TestUpdate stamps its classification with
 * the system getSystem gives for it.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterDefaultSystem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;
import com.google.inject.Inject;
import com.google.inject.Provider;

/**
 * A system the tests bring to the enterprise, registered as GraderSystem registers itself.
 */
public class TestSystem extends ActivityMasterDefaultSystem<TestSystem> implements IActivityMasterSystem<TestSystem>
{
	/**
	 * Package-private, read by ActivityMasterServicesTest for the system and token lookups.
	 */
	static final String NAME = "FsdmTestSystem";

	@Inject
	private Provider<ISystemsService<?>> systemsService;

	@Override
	public ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise)
	{
		ISystems<?, ?> system = systemsService.get()
		                                      .create(enterprise, getSystemName(), getSystemDescription());
		// Passes getSystem(enterprise) rather than the system just created; SecurityTokenSystem
		// passes the created instance.
		systemsService.get()
		              .registerNewSystem(enterprise, getSystem(enterprise));
		return system;
	}

	@Override
	public void createDefaults(IEnterprise<?, ?> enterprise)
	{
	}

	@Override
	public int totalTasks()
	{
		return 0;
	}

	@Override
	public Integer sortOrder()
	{
		// 500, above SecurityTokenSystem's 0.
		return 500;
	}

	@Override
	public String getSystemName()
	{
		return NAME;
	}

	@Override
	public String getSystemDescription()
	{
		return "The fsdm tests' system";
	}
}
