package za.co.pelbeto.messaging.server;

import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.rabbit.QueuePublisher;
import com.google.inject.Key;
import com.google.inject.name.Names;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.GetStatistics;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.messaging.client.staff.SaveStaffToRegisterMessage;
import za.co.pelbeto.messaging.client.staff.UIDSecondMessageAcknowledge;
import za.co.pelbeto.messaging.server.implementations.GraderMessagingModule;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;
import za.co.pelbeto.messaging.server.senders.TimedComPortSender;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.messaging.server.GraderMessagingTest.await;
import static za.co.pelbeto.messaging.server.GraderMessagingTest.readFrame;

/**
 * The messaging server's part in staff at the graders: a tag read answering the GST sweep goes to
 * UIDListener and the log-in frame for it reaches the grader, a register acknowledgement names its member, and the
 * farm's StartAllServers opens the servers' ports. The grader is the far end of a socat pseudo-terminal pair.
 */
class StaffAtGradersTest
{
	private static final int COM_PORT = 5;
	private static final int START_ALL_COM_PORT = 6;

	private static final List<Process> socats = new java.util.ArrayList<>();
	private static Path graderEnd;
	private static Connection rabbit;
	private static Channel channel;

	@BeforeAll
	static void startMessagingServer() throws Exception
	{
		graderEnd = pseudoTerminal(COM_PORT);
		pseudoTerminal(START_ALL_COM_PORT);
		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo-test"));
		rabbit = factory.newConnection();
		channel = rabbit.createChannel();
		for (String queue : List.of("UIDListener", "StaffUpdate"))
		{
			channel.queueDeclare(queue, true, false, false, null);
			channel.queuePurge(queue);
		}
		GuiceContext.instance()
		            .inject();

		new QueuePublisher("RegisterComPort").publish("{\"data\":{\"server\":{\"serverNumber\":2,\"connection\":{\"comPort\":" + COM_PORT
		                                              + ",\"comPortType\":\"Server\"},\"gradersMap\":{\"2\":{\"graderNumber\":2,\"enabled\":true}}}}}");
		await("the server port to register", () -> ComPortQueueLoader.getServers()
		                                                           .containsKey(COM_PORT));
		new QueuePublisher("StartServer").publish("{\"data\":{\"comPort\":" + COM_PORT + "}}");
		await("the server port to open", () -> isOpen(COM_PORT));
	}

	/**
	 * Messages still being tried when a test ends would otherwise finish inside the next test's task group.
	 */
	@AfterEach
	void awaitIdleTaskManager() throws Exception
	{
		await("the task manager to be idle", () -> TaskManager.get()
		                                                      .isCompleted());
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
		IGuiceContext.get(ComPortQueueLoader.class)
		             .stopGraders();
		socats.forEach(Process::destroy);
	}

	/**
	 * A UID reply to the sweep's GetStatistics reaches UIDListener with its tags and port, and a log-in
	 * message put on AddPriorityMessage (as the staff server does for an unknown tag) is written to the grader.
	 */
	@Test
	void aTagReadInTheSweepGoesToUIDListenerAndTheLogInFrameToTheGrader() throws Exception
	{
		try (RandomAccessFile grader = new RandomAccessFile(graderEnd.toFile(), "rw"))
		{
			startSweep();
			awaitFrame(grader, "*GST002");
			grader.write("*UID0020195F52E081500000000000000000000000000000000000000000000000000#".getBytes(StandardCharsets.ISO_8859_1));

			Map<String, Object> data = awaitMessage("UIDListener", message -> true);
			UIDSecondMessageAcknowledge tags = IJsonRepresentation.getObjectMapper()
			                                                      .convertValue(data.get("message"), UIDSecondMessageAcknowledge.class);
			assertEquals("95F52E", tags.getRfHex1());
			assertEquals(2, tags.getGraderNumber());
			assertEquals(COM_PORT, data.get("comPort"));

			LogInOutGraderMessage logIn = new LogInOutGraderMessage(1000, 3d, 3000, 3d, COM_PORT, 2);
			logIn.setGraderNumber(2);
			logIn.addEvent("ERROR-TAG", "95F52E", -1);
			UWEServerMessage priority = new UWEServerMessage();
			priority.getData()
			        .put("comPort", COM_PORT);
			priority.getData()
			        .put("txMessage", logIn);
			await("the sweep to finish", () -> TaskManager.get()
			                                              .isCompleted());
			new QueuePublisher("AddPriorityMessage").publish(IUWESystem.writeValueAsStringStatic(priority));
			// The port's priority messages go out ahead of the next message sent on it.
			await("the log-in message to wait on the port", () -> !IGuiceContext.get(Key.get(TimedComPortSender.class, Names.named(
					GraderMessagingModule.getComPortSendingQueueName(COM_PORT))))
			                                                                     .getPriority()
			                                                                     .isEmpty());
			startSweep();
			assertTrue(awaitFrame(grader, "*LIO002").contains("ERROR-TAG"));
		}
	}

	/**
	 * The grader's ACK23 to a USS register message sends SetStaffChecksum for the member the USS named.
	 */
	@Test
	void aRegisterAcknowledgementNamesTheMemberItWasSentFor() throws Exception
	{
		registerAndAcknowledge(2, 4711, "Thandi Mokoena", "95F52E");
		Map<String, Object> checksum = awaitMessage("StaffUpdate", message -> "SetStaffChecksum".equals(message.get("staffAction")));
		assertEquals(4711, checksum.get("staffNumber"));
		assertEquals(2, checksum.get("graderNumber"));
	}

	/**
	 * The ACK23 to a batch register (a USS to grader 255) sends SetStaffChecksumBatch for the shed.
	 */
	@Test
	void aBatchRegisterAcknowledgementSetsTheBatchChecksums() throws Exception
	{
		registerAndAcknowledge(255, 4712, "Sipho Dlamini", "95F52F");
		awaitMessage("StaffUpdate", message -> "SetStaffChecksumBatch".equals(message.get("staffAction")));
	}

	/**
	 * Sends a USS register message for the member to the grader and answers it with the grader's ACK23.
	 */
	private static void registerAndAcknowledge(int graderNumber, int staffNumber, String staffName, String last6HexDigits) throws Exception
	{
		SaveStaffToRegisterMessage register = new SaveStaffToRegisterMessage(1000, 3d, 3000, 3d, COM_PORT, 2);
		register.setGraderNumber(graderNumber);
		register.setStaffNumber(staffNumber)
		        .setStaffName(staffName)
		        .setLast6HexDigits(last6HexDigits);
		try (RandomAccessFile grader = new RandomAccessFile(graderEnd.toFile(), "rw"))
		{
			startGroup(register, false);
			awaitFrame(grader, String.format("*USS%03d02", graderNumber));
			grader.write(String.format("*ACK%03d230000000000000000120000261217#", graderNumber)
			                   .getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	/**
	 * The servers the farm server sends on StartAllServers (a JSON string, as MessagingServerStartedListener
	 * writes it) are registered and their ports opened.
	 */
	@Test
	void startAllServersRegistersAndOpensTheFarmsServers() throws Exception
	{
		Server server = new Server();
		server.setServerNumber(3);
		server.setConnection(new com.dradetor.activitymaster.cerialmaster.client.ComPortConnection<>(START_ALL_COM_PORT,
		                                                                                          com.dradetor.cerial.enumerations.ComPortType.Server));
		server.setProperties(new UWEGraderConnectionProperties<>().configureForLora1());
		Grader grader = new Grader();
		grader.setGraderNumber(7);
		server.addGrader(grader, null);
		UWEServerMessage start = new UWEServerMessage();
		start.getData()
		     .put("servers", IUWESystem.writeValueAsStringStatic(List.of(server)));
		new QueuePublisher("StartAllServers").publish(IUWESystem.writeValueAsStringStatic(start));
		await("the farm's server port to open", () -> isOpen(START_ALL_COM_PORT));
	}

	private static void startSweep()
	{
		GetStatistics statistics = new GetStatistics(1000, 3d, 3000, 3d, COM_PORT, 2);
		statistics.setGraderNumber(2);
		startGroup(statistics, true);
	}

	/**
	 * A one-message group on StartTaskGroup, as StartGSTGroupListener (a sweep) or the web (a user task) sends it.
	 */
	private static void startGroup(TxMessage<?, ?> message, boolean sweep)
	{
		TaskGroupRequest<?> group = new TaskGroupRequest<>();
		group.setTitle("Staff at graders");
		group.setGstSweep(sweep);
		group.addMessage(message);
		UWEServerMessage start = new UWEServerMessage();
		start.getData()
		     .put("taskGroup", group);
		new QueuePublisher("StartTaskGroup").publish(IUWESystem.writeValueAsStringStatic(start));
	}

	private static Path pseudoTerminal(int comPort) throws Exception
	{
		Path dir = Files.createTempDirectory("staff-at-graders");
		Path device = dir.resolve("device");
		Path far = dir.resolve("grader");
		socats.add(new ProcessBuilder("socat", "pty,raw,echo=0,link=" + device, "pty,raw,echo=0,link=" + far).start());
		await("the pseudo-terminal pair", () -> Files.exists(device) && Files.exists(far));
		System.setProperty("COM_PORT_" + comPort, device.toString());
		return far;
	}

	private static boolean isOpen(int comPort)
	{
		CerialPortConnection<?> server = ComPortQueueLoader.getServers()
		                                                   .get(comPort);
		return server != null && server.getConnectionPort() != null && server.getConnectionPort()
		                                                                     .isOpen();
	}

	/**
	 * The next frame on the grader's end that starts with the prefix; frames before it are passed over.
	 */
	private static String awaitFrame(RandomAccessFile port, String prefix) throws Exception
	{
		return CompletableFuture.supplyAsync(() -> {
			                        String frame;
			                        do
			                        {
				                        frame = readFrame(port);
			                        }
			                        while (!frame.startsWith(prefix) && !frame.isEmpty());
			                        return frame;
		                        })
		                        .get(30, TimeUnit.SECONDS);
	}

	/**
	 * The data of the first message on the queue (a StaffIdentifiableAction's server message, or a plain one) that
	 * passes the check.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> awaitMessage(String queue, Predicate<Map<String, Object>> wanted) throws Exception
	{
		long end = System.currentTimeMillis() + 30_000;
		while (System.currentTimeMillis() < end)
		{
			GetResponse response = channel.basicGet(queue, true);
			if (response == null)
			{
				Thread.sleep(100);
				continue;
			}
			Map<String, Object> message = IJsonRepresentation.getObjectMapper()
			                                                 .readValue(response.getBody(), Map.class);
			if (wanted.test(message))
			{
				Map<String, Object> serverMessage = message.containsKey("serverMessage") ? (Map<String, Object>) message.get("serverMessage") : message;
				return (Map<String, Object>) serverMessage.get("data");
			}
		}
		return fail("no wanted message on " + queue);
	}
}
