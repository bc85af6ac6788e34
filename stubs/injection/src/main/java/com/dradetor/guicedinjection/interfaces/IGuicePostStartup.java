// Stand-in for com.dradetor.guicedinjection: work run (members injected) once the injector is built.
package com.dradetor.guicedinjection.interfaces;

import io.vertx.core.Future;

import java.util.List;

public interface IGuicePostStartup<J extends IGuicePostStartup<J>>
{
	List<Future<Boolean>> postLoad();

	default Integer sortOrder()
	{
		return 100;
	}
}
