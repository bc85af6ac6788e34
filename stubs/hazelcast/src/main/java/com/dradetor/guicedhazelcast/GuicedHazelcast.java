// Stand-in for com.dradetor.guicedhazelcast: starts this program's embedded Hazelcast member on loopback (TCP-IP join on
// 127.0.0.1 only, multicast off), so that the programs on one machine form one cluster and share their maps.
package com.dradetor.guicedhazelcast;

import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.hazelcast.config.Config;
import com.hazelcast.config.JoinConfig;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import java.util.UUID;

public class GuicedHazelcast
{
	private static final int MEMBER_PORTS = 20;
	private static HazelcastInstance instance;

	/**
	 * The member of this program, started on first use. Settings: PELBETO_HAZELCAST_CLUSTER (cluster name, default
	 * pelbeto), PELBETO_HAZELCAST_PORT (first member port, default 5701; the next ports are taken by further programs).
	 */
	public static synchronized HazelcastInstance getInstance()
	{
		if (instance == null || !instance.getLifecycleService()
		                                 .isRunning())
		{
			String clusterName = GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_HAZELCAST_CLUSTER", "pelbeto");
			int port = Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("PELBETO_HAZELCAST_PORT", "5701"));
			Config config = new Config();
			config.setClusterName(clusterName);
			config.setProperty("hazelcast.phone.home.enabled", "false");
			config.setProperty("hazelcast.local.localAddress", "127.0.0.1");
			config.setProperty("hazelcast.socket.bind.any", "false");
			// A member listed without a port is looked for on every member port.
			config.setProperty("hazelcast.tcp.join.port.try.count", String.valueOf(MEMBER_PORTS));
			// The member also carries the program's event bus (GuicedHazelcastClusterManager), which names its node here.
			config.getMemberAttributeConfig()
			      .setAttribute("__vertx.nodeId", UUID.randomUUID()
			                                          .toString());
			NetworkConfig network = config.getNetworkConfig();
			network.setPort(port)
			       .setPortAutoIncrement(true)
			       .setPortCount(MEMBER_PORTS);
			network.getInterfaces()
			       .setEnabled(true)
			       .addInterface("127.0.0.1");
			JoinConfig join = network.getJoin();
			join.getMulticastConfig()
			    .setEnabled(false);
			join.getAutoDetectionConfig()
			    .setEnabled(false);
			join.getTcpIpConfig()
			    .setEnabled(true)
			    .addMember("127.0.0.1");
			instance = Hazelcast.newHazelcastInstance(config);
		}
		return instance;
	}
}
