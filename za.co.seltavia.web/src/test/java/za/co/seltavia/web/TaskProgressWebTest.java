/*
 * Boots the web application once on a free port, opens a single WebSocket to /ws shared by both
 * tests, and connects to RabbitMQ. Each test sends a data request over the socket that names a
 * listener class and a route, and waits for a reply containing "success". It then publishes JSON
 * to a broker queue and waits for a socket message containing a marker from that payload. All
 * socket text goes into one queue that await drains, so messages that don't match are thrown away
 * while it searches.
 */
package za.co.seltavia.web;

import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.dradetor.guicedinjection.properties.GlobalProperties;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A socket with a tasks screen open gets the task progress the messaging server sends to
 * TaskUpdates: TasksUpdateListener sends it to the group named by the tasks data service. A socket
 * on any screen gets what is sent to the groups of the top bar around it.
 */
class TaskProgressWebTest
{
	/**
	 * Written by the WebSocket listener and read by the test thread. The blocking queue lets await
	 * wait on poll while the listener keeps adding.
	 */
	private static final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private static WebSocket socket;
	private static Connection rabbit;

	@BeforeAll
	static void startWeb() throws Exception
	{
		// Port 0 makes the operating system choose a free port. The socket is closed before
		// BootWeb starts so the server can bind that port.
		try (ServerSocket free = new ServerSocket(0))
		{
			System.setProperty("webPort", String.valueOf(free.getLocalPort()));
		}
		new BootWeb();
		socket = HttpClient.newHttpClient()
		                   .newWebSocketBuilder()
		                   .buildAsync(URI.create("ws://127.0.0.1:" + System.getProperty("webPort") + "/ws"), new WebSocket.Listener()
		                   {
			                   // Collects the fragments of one text message. The client calls this
			                   // listener's methods one at a time, so the builder needs no
			                   // locking.
			                   private final StringBuilder text = new StringBuilder();

			                   @Override
			                   public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last)
			                   {
				                   text.append(data);
				                   // A message can arrive in several pieces. Only when last is
				                   // true is the joined text queued and the buffer emptied for the
				                   // next message.
				                   if (last)
				                   {
					                   received.add(text.toString());
					                   text.setLength(0);
				                   }
				                   // The client delivers only as many messages as have been
				                   // requested, so without this call the socket would stop
				                   // receiving after the first one.
				                   webSocket.request(1);
				                   // Returning null tells the client it may reuse the data at
				                   // once. The text has already been copied into the builder.
				                   return null;
			                   }
		                   })
		                   .get(30, TimeUnit.SECONDS);
		// Only host and virtual host are set, so the port and credentials are the client library's
		// defaults.
		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo"));
		rabbit = factory.newConnection();
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
	}

	@Test
	void taskProgressReachesTheSocketWithTheTasksScreenOpen() throws Exception
	{
		// Asks the server to register this socket for TaskUpdates with the tasks route. Waiting
		// for the success reply before publishing keeps the update from arriving ahead of that
		// registration.
		socket.sendText("{\"type\":\"data\",\"className\":\"TaskUpdates\",\"route\":\"/graders/configure/tasks\"}", true)
		      .join();
		assertNotNull(await("\"success\""), "the call was not answered");
		try (Channel channel = rabbit.createChannel())
		{
			channel.queueDeclare("TaskUpdates", true, false, false, null);
			// Publishing through the default exchange with the queue name as routing key puts the
			// message straight into TaskUpdates. The title is the marker await searches for.
			channel.basicPublish("", "TaskUpdates", null, "{\"data\":{\"tasks\":{\"title\":\"Clear Statistics 16\",\"percentage\":50}}}".getBytes(StandardCharsets.UTF_8));
		}
		String progress = await("Clear Statistics 16");
		assertNotNull(progress, "no task progress reached the socket");
		// The received text is used as the failure message, so a missing or changed percentage
		// shows the whole payload.
		assertTrue(progress.contains("\"percentage\":50"), progress);
	}

	/**
	 * The top bar sits around every screen: a socket on /farms gets the scanner and server status
	 * lists the farm server sends to the top bar's groups (list answers and port changes alike).
	 */
	@Test
	void topBarStatusListsReachASocketOnAnyScreen() throws Exception
	{
		// The request names FarmListWebUpdates on /farms, but the messages below go to the
		// ScannerStatusListWebUpdates and ServerStatusListWebUpdates groups. Their arrival
		// therefore depends on the socket being in those groups too.
		socket.sendText("{\"type\":\"data\",\"className\":\"FarmListWebUpdates\",\"route\":\"/farms\"}", true)
		      .join();
		assertNotNull(await("\"success\""), "the call was not answered");
		try (Channel channel = rabbit.createChannel())
		{
			channel.queueDeclare("DataToWebClient", true, false, false, null);
			// sendToGroup with groupName routes the inner data to every socket in that group. The
			// comPortStatus value Running is the marker checked next.
			channel.basicPublish("", "DataToWebClient", null, ("{\"sendToGroup\":true,\"groupName\":\"ScannerStatusListWebUpdates\",\"data\":{\"listener-name\":"
			                                                   + "\"ScannerStatusListWebUpdates\",\"data\":[{\"comPort\":7,\"comPortStatus\":\"Running\"}]}}").getBytes(StandardCharsets.UTF_8));
			assertNotNull(await("\"comPortStatus\":\"Running\""), "the scanner status list did not reach the socket");
			// The second list uses the status Opening, which the first message lacks, so this
			// await cannot be satisfied by the earlier list.
			channel.basicPublish("", "DataToWebClient", null, ("{\"sendToGroup\":true,\"groupName\":\"ServerStatusListWebUpdates\",\"data\":{\"listener-name\":"
			                                                   + "\"ServerStatusListWebUpdates\",\"data\":[{\"serverNumber\":1,\"connection\":{\"comPort\":3,\"comPortStatus\":\"Opening\"}}]}}").getBytes(StandardCharsets.UTF_8));
			assertNotNull(await("\"comPortStatus\":\"Opening\""), "the server status list did not reach the socket");
		}
	}

	/**
	 * Returns the first queued message that contains text, or null once 30 seconds pass.
	 * Non-matching messages read along the way are dropped, so a later await cannot see them.
	 */
	private static String await(String text) throws InterruptedException
	{
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
		// The wait left is recomputed from a fixed deadline on each pass. A stream of non-matching
		// messages therefore cannot stretch the search past 30 seconds.
		for (long left = end - System.nanoTime(); left > 0; left = end - System.nanoTime())
		{
			String message = received.poll(left, TimeUnit.NANOSECONDS);
			if (message != null && message.contains(text))
			{
				return message;
			}
		}
		return null;
	}
}
