/*
 * Launches the measurements program in a child JVM and waits until it consumes
 * KillMeasurementsServerListener. It then sends one kill message and expects the process to exit
 * within 60 seconds. A second launch must stay alive while the queue stays empty, showing the kill
 * was consumed by the first run and not redelivered. Each run's output goes to its own log file
 * under target.
 */
package za.co.pelbeto.measurements.server;

import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A kill message stops the measurements server once; the next start of the program keeps
 * running. The program runs in a JVM of its own, started as the README starts it, on the test settings.
 */
class KillMeasurementsServerTest
{
	/**
	 * The test both publishes to this queue and polls its consumer count.
	 */
	private static final String QUEUE = "KillMeasurementsServerListener";

	@Test
	void aKillMessageStopsTheProgramOnceAndTheNextStartRuns() throws Exception
	{
		ConnectionFactory factory = new ConnectionFactory();
		// Broker settings come from a system property or the environment, falling back to a local
		// broker and the test virtual host.
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo-test"));
		try (Connection rabbit = factory.newConnection(); Channel channel = rabbit.createChannel())
		{
			// The queue is declared durable, non-exclusive and not auto-deleted, then purged, so a
			// kill message left from an earlier run cannot stop the first program early.
			channel.queueDeclare(QUEUE, true, false, false, null);
			channel.queuePurge(QUEUE);

			Process first = startProgram("first");
			awaitConsumer(channel, first);
			// Sent on the default exchange with the queue name as routing key, so it goes straight
			// to the queue.
			channel.basicPublish("", QUEUE, null, "{\"data\":{\"restart\":\"true\"}}".getBytes(StandardCharsets.UTF_8));
			assertTrue(first.waitFor(60, TimeUnit.SECONDS), "the kill message did not stop the program");

			Process second = startProgram("second");
			try
			{
				awaitConsumer(channel, second);
				// The three-second pause gives a stray kill message time to act before the second
				// process is checked.
				Thread.sleep(3000);
				assertTrue(second.isAlive(), "the next start stopped too");
				assertEquals(0, channel.queueDeclarePassive(QUEUE)
				                       .getMessageCount());
			}
			finally
			{
				// Destroying in finally keeps the second JVM from outliving the test, even when an
				// assertion fails.
				second.destroy();
				second.waitFor(30, TimeUnit.SECONDS);
			}
		}
	}

	private static Process startProgram(String name) throws Exception
	{
		List<String> command = new ArrayList<>();
		// The child runs on the same java executable as the test.
		command.add(ProcessHandle.current()
		                         .info()
		                         .command()
		                         .orElseThrow());
		command.add("-Xmx512m");
		// Only the settings set as system properties here are passed on, so the child uses the
		// same virtual host, database and Hazelcast settings.
		for (String setting : List.of("RABBITMQ_VHOST", "PELBETO_DB_URL", "PELBETO_HAZELCAST_CLUSTER", "PELBETO_HAZELCAST_PORT"))
		{
			if (System.getProperty(setting) != null)
			{
				command.add("-D" + setting + "=" + System.getProperty(setting));
			}
		}
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add(BootMeasurementsServer.class.getName());
		// Standard error is merged into the same log file as standard output.
		return new ProcessBuilder(command).redirectErrorStream(true)
		                                  .redirectOutput(new File("target/kill-measurements-" + name + ".log"))
		                                  .start();
	}

	/**
	 * Until the program consumes the kill queue (or ends).
	 */
	private static void awaitConsumer(Channel channel, Process program) throws Exception
	{
		// Two minutes at most; the loop also stops as soon as the process dies, which the
		// assertion after it then reports.
		long end = System.currentTimeMillis() + 120_000;
		while (program.isAlive() && channel.queueDeclarePassive(QUEUE)
		                                   .getConsumerCount() == 0)
		{
			assertTrue(System.currentTimeMillis() < end, "the program never consumed its kill queue");
			Thread.sleep(250);
		}
		assertTrue(program.isAlive(), "the program ended before it consumed its kill queue");
	}
}
