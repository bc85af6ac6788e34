package za.co.pelbeto.staff.server;

import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.time.LocalDateTime;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;

/**
 * What the staff server's tests share: a connection to RabbitMQ on the test settings, and a farm's system packing
 * shed with one grader server, as the farm server keeps it.
 */
final class StaffServerTesting
{
	private StaffServerTesting()
	{
	}

	static Connection connectToRabbit() throws Exception
	{
		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo"));
		return factory.newConnection();
	}

	/**
	 * Adds the farm's system packing shed with server 1 (kept under the given COM port) serving the given graders.
	 */
	static PackingShed<?> addSystemShed(Farm<?> farm, String shedName, int comPort, int... graderNumbers)
	{
		PackingShed<?> packingShed = new PackingShed<>().setId(UUID.randomUUID())
		                                                .setName(shedName)
		                                                .setCreatedOn(LocalDateTime.now())
		                                                .setSystem(true);
		Server server = new Server();
		server.setServerNumber(1);
		for (int graderNumber : graderNumbers)
		{
			Grader grader = new Grader();
			grader.setGraderNumber(graderNumber);
			server.addGrader(grader, packingShed);
		}
		packingShed.addServer(server, comPort);
		farm.addPackShed(packingShed);
		return packingShed;
	}
}
