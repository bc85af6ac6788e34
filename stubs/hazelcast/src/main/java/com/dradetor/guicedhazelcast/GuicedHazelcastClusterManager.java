// Stand-in for com.dradetor.guicedhazelcast: joins the program's Vert.x event bus to the other programs' through this
// program's embedded Hazelcast member, so that an event published on an address reaches its consumers in every program.
package com.dradetor.guicedhazelcast;

import io.vertx.spi.cluster.hazelcast.HazelcastClusterManager;

public class GuicedHazelcastClusterManager extends HazelcastClusterManager
{
	public GuicedHazelcastClusterManager()
	{
		super(GuicedHazelcast.getInstance());
	}
}
