/*
 * Checks over RabbitMQ that the web's staff queue status rises while staff actions wait on
 * StaffUpdate and drops to zero once they are worked off. The test floods StaffUpdate, then
 * status() sends a request and polls DataToWebClient for the reply addressed to its own socket.
 * All methods share one static channel, opened in setup.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import za.co.pelbeto.constants.actions.UWEServerMessage;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The top bar's staff queue status as the web asks for it: the staff server answers with how many
 * staff actions wait on its StaffUpdate queue.
 */
class StaffQueueStatusTest
{
	private static final String socketId = "staff-queue-status-socket";
	private static Connection rabbit;
	private static Channel channel;

	@BeforeAll
	static void startStaffServer() throws Exception
	{
		GuiceContext.instance()
		            .inject();
		rabbit = StaffServerTesting.connectToRabbit();
		channel = rabbit.createChannel();
		// Declared up front so basicGet on it finds the queue; the arguments must match any
		// existing declaration of the queue or the broker rejects it.
		channel.queueDeclare("DataToWebClient", true, false, false, null);
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
	}

	private static void publish(String queue, String json) throws Exception
	{
		channel.queueDeclare(queue, true, false, false, null);
		channel.basicPublish("", queue, null, json.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The status the web's socket gets for the request.
	 */
	private static Map<?, ?> status() throws Exception
	{
		publish("StaffQueueStatusToWebListener", "{\"socketId\":\"" + socketId + "\",\"data\":{\"firstTime\":\"true\"}}");
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		while (System.nanoTime() < end)
		{
			// Auto-ack removes each message read, so replies for other sockets or listeners are
			// consumed here and skipped.
			GetResponse response = channel.basicGet("DataToWebClient", true);
			if (response == null)
			{
				Thread.sleep(100);
				continue;
			}
			UWEServerMessage reply = IJsonRepresentation.getObjectMapper()
			                                            .readValue(response.getBody(), UWEServerMessage.class);
			if (socketId.equals(reply.getSocketId()) && "StaffQueueStatusWebUpdates".equals(reply.getData()
			                                                                                   .get("listener-name")))
			{
				return (Map<?, ?>) reply.getData()
				                        .get("data");
			}
		}
		// fail throws, so the return below only satisfies the compiler.
		fail("no staff queue status came back");
		return null;
	}

	@Test
	void theStatusFollowsTheWaitingStaffActions() throws Exception
	{
		for (int i = 0; i < 60; i++)
		{
			publish("StaffUpdate", "{\"staffAction\":\"ResetAllStaffBatchChecksums\",\"serverMessage\":{\"data\":{}}}");
		}
		Map<?, ?> busy = status();
		// The cast unboxes, so a missing or non-integer count fails here rather than in the
		// comparison.
		assertTrue((Integer) busy.get("currentCount") > 0, "nothing waiting: " + busy);
		assertEquals(100, busy.get("severeCount"));
		Map<?, ?> drained = busy;
		// Polls at most 60 more times, 500 ms apart, and stops as soon as currentCount equals 0;
		// calling equals on Integer.valueOf(0) tolerates a null count.
		for (int i = 0; i < 60 && !Integer.valueOf(0)
		                                  .equals(drained.get("currentCount")); i++)
		{
			Thread.sleep(500);
			drained = status();
		}
		assertEquals(0, drained.get("currentCount"), "the queue never drained: " + drained);
	}
}
