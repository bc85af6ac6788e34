/*
 * Start-up update used by the tests, declared with sort order 600 and one task. Each run
 * increments a static counter, then creates "FsdmTestClassification" for TestSystem's system. The
 * test checks that the classification exists and that the counter does not move when start-up
 * steps are repeated.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An update the tests bring: creates a classification, counting its runs.
 */
@SortedUpdate(sortOrder = 600, taskCount = 1)
public class TestUpdate implements ISystemUpdate
{
	/**
	 * Static, so the count covers every instance Guice builds; incrementAndGet counts correctly
	 * across threads.
	 */
	static final AtomicInteger runs = new AtomicInteger();

	@Override
	public void update(IEnterprise<?, ?> enterprise)
	{
		runs.incrementAndGet();
		IGuiceContext.get(IClassificationService.class)
		             .create("FsdmTestClassification", "Created by the test update", IGuiceContext.get(TestSystem.class)
		                                                                                          .getSystem(enterprise));
	}
}
