// Stand-in for com.dradetor.guicedhazelcast: binds the program's embedded Hazelcast member in Guice.
package com.dradetor.guicedhazelcast;

import com.dradetor.guicedinjection.interfaces.IGuiceModule;
import com.google.inject.AbstractModule;
import com.google.inject.Provider;
import com.hazelcast.core.HazelcastInstance;

public class HazelcastBinder extends AbstractModule implements IGuiceModule<HazelcastBinder>
{
	@Override
	protected void configure()
	{
		bind(HazelcastInstance.class).toProvider((Provider<HazelcastInstance>) GuicedHazelcast::getInstance);
	}
}
