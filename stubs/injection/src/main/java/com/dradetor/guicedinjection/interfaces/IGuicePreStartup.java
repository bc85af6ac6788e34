// Stand-in for com.dradetor.guicedinjection: work run before the injector is built.
package com.dradetor.guicedinjection.interfaces;

import io.vertx.core.Future;

import java.util.List;

public interface IGuicePreStartup<J extends IGuicePreStartup<J>>
{
	List<Future<Boolean>> onStartup();

	default Integer sortOrder()
	{
		return 100;
	}
}
