/*
 * Boots the web host once per run on a free local port, opens one shared web socket to it and a
 * RabbitMQ connection, then checks that JSON calls sent on the socket turn into messages on named
 * queues or into replies on the socket. Socket replies are gathered whole into one static queue
 * that await drains. Queue checks purge a queue, send the call, then poll that queue. Tests that
 * answer for a back-end server publish on DataToWebClient themselves. Redirect tests open a second
 * socket to prove only the sender is redirected.
 */
package za.co.seltavia.web;

import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.co.pelbeto.constants.actions.UWEServerMessage;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Starts the web program against RabbitMQ and talks to it over its web socket, as a page does:
 * each call is the JSON message the web host turns into an AjaxCall for the project's own data
 * service.
 */
class WebJobsTest
{
	/**
	 * Shared by every test, so a reply that no await consumed in one test can still be matched by
	 * a later test's await.
	 */
	private static final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	private static WebSocket socket;
	private static Connection rabbit;

	@BeforeAll
	static void startWeb() throws Exception
	{
		// The web program starts once per test run: another test class may have started it.
		if (System.getProperty("webPort") == null)
		{
			// Port 0 makes the operating system pick a free port; the socket is closed straight
			// after, so the web host can bind that number.
			try (ServerSocket free = new ServerSocket(0))
			{
				System.setProperty("webPort", String.valueOf(free.getLocalPort()));
			}
		}
		// Read back rather than reused, since another test class may have set the property
		// already.
		int port = Integer.parseInt(System.getProperty("webPort"));
		System.setProperty("PELBETO_WEB_USER", "shedmanager");
		System.setProperty("PELBETO_WEB_PASSWORD", "Packhouse2025");
		// The properties above are set before this construction so they are in place when it runs.
		new BootWeb();
		socket = HttpClient.newHttpClient()
		                   .newWebSocketBuilder()
		                   .buildAsync(URI.create("ws://127.0.0.1:" + port + "/ws"), new WebSocket.Listener()
		                   {
			                   // Collects the fragments of one message, since a long text can
			                   // reach onText in several parts that end with last true.
			                   private final StringBuilder text = new StringBuilder();

			                   @Override
			                   public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last)
			                   {
				                   text.append(data);
				                   if (last)
				                   {
					                   received.add(text.toString());
					                   // Cleared so the next message starts empty.
					                   text.setLength(0);
				                   }
				                   // The Java WebSocket delivers no further message until more are
				                   // requested, so without this the socket would stop after one
				                   // reply.
				                   webSocket.request(1);
				                   return null;
			                   }
		                   })
		                   .get(30, TimeUnit.SECONDS);
		ConnectionFactory factory = new ConnectionFactory();
		// Each setting reads a system property or environment variable and falls back to a local
		// default, for example port 5672 and user guest.
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo"));
		rabbit = factory.newConnection();
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
	}

	/**
	 * The login form's data goes through LoginService to the Login queue; only the user and
	 * password of the settings come back as a redirect to the start screen.
	 */
	@Test
	void loginRedirectsOnlyTheSettingsUserToTheStartScreen() throws Exception
	{
		// Sent before the correct login, so if a wrong password also redirected, two redirects
		// would arrive and the second await would find one.
		send("{\"type\":\"receive\",\"className\":\"login-service\",\"data\":{\"login\":{\"username\":\"shedmanager\",\"password\":\"wrong-password\"}}}");
		send("{\"type\":\"receive\",\"className\":\"login-service\",\"data\":{\"login\":{\"username\":\"shedmanager\",\"password\":\"Packhouse2025\"}}}");

		// This await consumes the first redirect, leaving only a possible second one for the
		// three-second check below.
		String redirect = await(message -> message.contains("RedirectUrl"), 60);
		assertNotNull(redirect, "no redirect came back to the socket");
		assertTrue(redirect.contains("\"/farms\""), redirect);
		assertNull(await(message -> message.contains("RedirectUrl"), 3), "the wrong password was let in too");
	}

	/**
	 * staff-list-service publishes LoadStaffToWeb for this socket, and the staff server's
	 * answer (DataToWebClient for listener "staff-list-service") reaches the same socket.
	 */
	@Test
	void staffListCallPublishesLoadStaffToWebAndTheListComesBackToTheSocket() throws Exception
	{
		try (Channel channel = rabbit.createChannel())
		{
			// Declared with the same durable, non-exclusive, non-auto-delete settings used in this
			// file, because RabbitMQ rejects a redeclaration with other settings. The purge
			// removes leftovers from earlier runs.
			channel.queueDeclare("LoadStaffToWeb", true, false, false, null);
			channel.queuePurge("LoadStaffToWeb");
			send("{\"type\":\"data\",\"className\":\"staff-list-service\",\"route\":\"/staff\"}");

			GetResponse request = null;
			// Up to 300 tries 100 ms apart, about 30 seconds. basicGet with auto-ack removes the
			// message it returns.
			for (int i = 0; i < 300 && request == null; i++)
			{
				request = channel.basicGet("LoadStaffToWeb", true);
				if (request == null)
				{
					Thread.sleep(100);
				}
			}
			assertNotNull(request, "staff-list-service published nothing to LoadStaffToWeb");
			UWEServerMessage load = IJsonRepresentation.getObjectMapper()
			                                           .readValue(request.getBody(), UWEServerMessage.class);
			assertNotNull(load.getSocketId(), "LoadStaffToWeb carries no socket to answer");

			// The staff server's StaffListListener answers like this.
			UWEServerMessage answer = new UWEServerMessage();
			// The socket id goes both on the message and into its data, next to the listener name,
			// the way the reply is addressed back to this socket and its service.
			answer.setSocketId(load.getSocketId());
			Map<String, Object> data = new HashMap<>();
			data.put("socketId", load.getSocketId());
			data.put("listener-name", "staff-list-service");
			data.put("data", List.of(Map.of("staffID", 41, "firstName", "Thandi", "lastName", "Mokoena")));
			answer.setData(data);
			channel.queueDeclare("DataToWebClient", true, false, false, null);
			// The default exchange "" routes by queue name, so this lands straight on
			// DataToWebClient.
			channel.basicPublish("", "DataToWebClient", null, IJsonRepresentation.getObjectMapper()
			                                                                     .writeValueAsString(answer)
			                                                                     .getBytes(StandardCharsets.UTF_8));
		}
		// Matches on the staff member's first name from the data above, then checks the id was
		// serialised as the number 41.
		String list = await(message -> message.contains("Thandi"), 60);
		assertNotNull(list, "the staff list did not come back to the socket");
		assertTrue(list.contains("\"staffID\":41"), list);
	}

	/**
	 * Opening the staff form for a member asks the staff server for that member on
	 * StaffToWeb, for this socket (the answer comes back on "staff-create-service").
	 */
	@Test
	void staffFormCallAsksStaffToWebForTheMember() throws Exception
	{
		try (Channel channel = rabbit.createChannel())
		{
			channel.queueDeclare("StaffToWeb", true, false, false, null);
			channel.queuePurge("StaffToWeb");
			send("{\"type\":\"data\",\"className\":\"staff-create-service\",\"route\":\"/staff/create\",\"parameters\":{\"staffNumber\":\"52\"}}");

			GetResponse request = null;
			for (int i = 0; i < 300 && request == null; i++)
			{
				request = channel.basicGet("StaffToWeb", true);
				if (request == null)
				{
					Thread.sleep(100);
				}
			}
			assertNotNull(request, "staff-create-service asked nothing on StaffToWeb");
			UWEServerMessage load = IJsonRepresentation.getObjectMapper()
			                                           .readValue(request.getBody(), UWEServerMessage.class);
			// The form's staffNumber parameter is expected in the data as the string "52".
			assertEquals("52", load.getData()
			                       .get("staffNumber"));
			assertNotNull(load.getSocketId(), "StaffToWeb carries no socket to answer");
		}
	}

	/**
	 * A list screen opened for a farm before any system packing shed or session exists still asks
	 * the farm server for that farm's packing sheds.
	 */
	@Test
	void packingShedListForAFarmIsFetchedWithNoSystemShedOrSession() throws Exception
	{
		GetResponse request = publishedOn("PackingShedsListDataFetch", "{\"type\":\"data\",\"className\":\"PackingShedListWebUpdates\",\"route\":\"/farms\",\"parameters\":{\"farmId\":\"6b0c1f7e-2a4d-4c55-9a1e-3d2f5b8c7a01\"}}");
		assertNotNull(request, "the packing shed list published nothing to PackingShedsListDataFetch");
		UWEServerMessage fetch = IJsonRepresentation.getObjectMapper()
		                                            .readValue(request.getBody(), UWEServerMessage.class);
		// Compared as text, so the check does not depend on the farm id's Java type.
		assertEquals("6b0c1f7e-2a4d-4c55-9a1e-3d2f5b8c7a01", String.valueOf(fetch.getFarmId()));
	}

	/**
	 * The session bonus form's values reach SetSessionBonus as the bonus to store.
	 */
	@Test
	void sessionBonusFormValuesGoToSetSessionBonus() throws Exception
	{
		GetResponse request = publishedOn("SetSessionBonus", "{\"type\":\"receive\",\"className\":\"session-bonus-service\",\"route\":\"/sessions\",\"data\":{\"0\":{\"payPerToken\":true,\"tokenValue\":2.5,\"shiftDuration\":8}}}");
		assertNotNull(request, "the bonus form published nothing to SetSessionBonus");
		// The assertion looks for JSON-quoted keys, so it passes only when the bonus value's text
		// form is JSON, not a map printed with Java's toString.
		String bonus = String.valueOf(IJsonRepresentation.getObjectMapper()
		                                                 .readValue(request.getBody(), UWEServerMessage.class)
		                                                 .getData()
		                                                 .get("bonus"));
		assertTrue(bonus.contains("\"tokenValue\":2.5") && bonus.contains("\"shiftDuration\":8"), bonus);
	}

	/**
	 * Creating a server redirects the user who submitted the form to /servers, and nobody else.
	 */
	@Test
	void serverCreateRedirectsOnlyTheSubmitter() throws Exception
	{
		BlockingQueue<String> otherReceived = new LinkedBlockingQueue<>();
		WebSocket other = otherUser(otherReceived);
		send("{\"type\":\"receive\",\"className\":\"uwe-server-create-service\",\"route\":\"/servers/create\",\"data\":{\"serverNumber\":9}}");

		// Both conditions are needed so that a redirect to some other screen does not count.
		String redirect = await(message -> message.contains("RedirectUrl") && message.contains("/servers"), 60);
		assertNotNull(redirect, "the submitter was not redirected to /servers");
		assertNotRedirected(other, otherReceived);
	}

	/**
	 * The HTML the web host serves for a screen's route.
	 */
	private static String page(String route) throws Exception
	{
		// A GET on a fresh client; the body is returned whatever the status code.
		return HttpClient.newHttpClient()
		                 .send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + System.getProperty("webPort") + route))
		                                  .build(), HttpResponse.BodyHandlers.ofString())
		                 .body();
	}

	/**
	 * Unlike the main listener, each fragment is queued as its own entry rather than joined into a
	 * whole message.
	 */
	private static WebSocket otherUser(BlockingQueue<String> otherReceived) throws Exception
	{
		return HttpClient.newHttpClient()
		                 .newWebSocketBuilder()
		                 .buildAsync(URI.create("ws://127.0.0.1:" + System.getProperty("webPort") + "/ws"), new WebSocket.Listener()
		                 {
			                 @Override
			                 public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last)
			                 {
				                 otherReceived.add(data.toString());
				                 webSocket.request(1);
				                 return null;
			                 }
		                 })
		                 .get(30, TimeUnit.SECONDS);
	}

	private static void assertNotRedirected(WebSocket other, BlockingQueue<String> otherReceived) throws InterruptedException
	{
		// Three seconds give a stray redirect time to reach the other socket before it is closed
		// and checked.
		Thread.sleep(3000);
		other.abort();
		assertTrue(otherReceived.stream()
		                        .noneMatch(message -> message.contains("RedirectUrl")), String.valueOf(otherReceived));
	}

	/**
	 * Sends the call on an emptied queue and returns the first message the web publishes on it.
	 */
	private static GetResponse publishedOn(String queue, String call) throws Exception
	{
		try (Channel channel = rabbit.createChannel())
		{
			channel.queueDeclare(queue, true, false, false, null);
			channel.queuePurge(queue);
			send(call);
			GetResponse response = null;
			for (int i = 0; i < 300 && response == null; i++)
			{
				// Same polling as the staff tests: up to 300 tries 100 ms apart; null is returned
				// if nothing arrives.
				response = channel.basicGet(queue, true);
				if (response == null)
				{
					Thread.sleep(100);
				}
			}
			return response;
		}
	}

	/**
	 * A staff file uploaded on one socket redirects that socket to /staff and
	 * leaves another user's screen where it is.
	 */
	@Test
	void staffUploadRedirectsOnlyTheUploader() throws Exception
	{
		BlockingQueue<String> otherReceived = new LinkedBlockingQueue<>();
		WebSocket other = otherUser(otherReceived);
		send("{\"type\":\"receive\",\"className\":\"staff-upload-service\",\"route\":\"/staff/upload\",\"data\":{\"base64Output\":\"UEsDBA==\"}}");

		String redirect = await(message -> message.contains("RedirectUrl"), 60);
		assertNotNull(redirect, "the uploader was not sent back to the staff list");
		assertTrue(redirect.contains("\"/staff\""), redirect);
		assertNotRedirected(other, otherReceived);
		// Empties ImportStaff so nothing this upload may have queued there is left for a later
		// run.
		try (Channel channel = rabbit.createChannel())
		{
			channel.queueDeclare("ImportStaff", true, false, false, null);
			channel.queuePurge("ImportStaff");
		}
	}

	/**
	 * The pack instruction picker of a packing group shows its search field and the instruction
	 * cards.
	 */
	@Test
	void packingGroupInstructionPickerShowsSearchAndInstructions() throws Exception
	{
		String page = page("/sessions/packing/select");
		assertTrue(page.contains("name=\"searchText\""), page);
		// Checks the served source holds the template loop over the filtered instructions, not
		// rendered cards.
		assertTrue(page.contains("let packInstruction of applyFilter()"), page);
	}

	/**
	 * The 15 minute UID simulation button on the grader operations screen fires the event that
	 * publishes on GraderStartUID15MinuteSimulationTask.
	 */
	@Test
	void uid15MinuteSimulationButtonPublishesTheFifteenMinuteTask() throws Exception
	{
		String page = page("/graders/configure");
		// Captures the data-events attribute just before the button label; that value is then sent
		// as the event's className.
		Matcher button = Pattern.compile("data-events=\"([^\"]+)\">Start UID 15 Minute Simulation")
		                        .matcher(page);
		assertTrue(button.find(), page);
		GetResponse request = publishedOn("GraderStartUID15MinuteSimulationTask", "{\"type\":\"event\",\"className\":\"" + button.group(1) + "\",\"route\":\"/graders/configure\",\"parameters\":{\"graderNumber\":\"2\"}}");
		assertNotNull(request, "the 15 minute button published nothing to GraderStartUID15MinuteSimulationTask");
	}

	private static void send(String call)
	{
		// join blocks until the frame is sent, because the Java WebSocket throws if a new send
		// starts before the previous one has finished.
		socket.sendText(call, true)
		      .join();
	}

	private static String await(Predicate<String> wanted, int seconds) throws InterruptedException
	{
		// Absolute deadline: for seconds = 3 it is now plus 3,000,000,000 ns, and each pass waits
		// only for what is left.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		for (long left = end - System.nanoTime(); left > 0; left = end - System.nanoTime())
		{
			// A message that does not match is dropped from the shared queue, so a later await
			// cannot see it. Null is returned when time runs out.
			String message = received.poll(left, TimeUnit.NANOSECONDS);
			if (message != null && wanted.test(message))
			{
				return message;
			}
		}
		return null;
	}
}
