// Stand-in for com.dradetor.guicedpersistence: starts the persistence unit (and so the schema update) before
// the injector and the start-up hooks that use it.
package com.dradetor.guicedpersistence;

import com.dradetor.guicedinjection.interfaces.IGuicePreStartup;

import io.vertx.core.Future;

import java.util.List;

public class PersistencePreStartup implements IGuicePreStartup<PersistencePreStartup>
{
	@Override
	public List<Future<Boolean>> onStartup()
	{
		try
		{
			PersistenceUnit.getFactory();
			return List.of(Future.succeededFuture(true));
		}
		catch (RuntimeException e)
		{
			return List.of(Future.failedFuture(e));
		}
	}

	@Override
	public Integer sortOrder()
	{
		return 10;
	}
}
