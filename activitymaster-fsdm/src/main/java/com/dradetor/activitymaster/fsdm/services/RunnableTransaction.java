/*
 * Wraps a supplier as a Runnable whose run calls it inside a Guice-persist transaction; get takes
 * the instance from the injector so that annotation can be intercepted.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.google.inject.persist.Transactional;
import com.dradetor.client.IGuiceContext;

import java.util.function.Supplier;

public class RunnableTransaction implements Runnable
{
	private Supplier<?> consumer;
	
	public static RunnableTransaction get(Supplier<?> consumer)
	{
		RunnableTransaction runnableTransaction = IGuiceContext.get(RunnableTransaction.class);
		runnableTransaction.consumer = consumer;
		return runnableTransaction;
	}
	
	@Override
	@Transactional
	public void run()
	{
		// The supplier's return value is ignored.
		consumer.get();
	}
}
