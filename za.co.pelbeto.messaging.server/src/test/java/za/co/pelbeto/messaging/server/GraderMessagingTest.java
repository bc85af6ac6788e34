/*
 * Runs the messaging server against a socat pseudo-terminal pair and RabbitMQ on a test virtual
 * host. The test plays the grader by reading and writing the far end of the pair. Three tests go
 * end to end: each registers and starts the server on port 3, publishes a task group on
 * StartTaskGroup, reads the written frame and answers it. The fourth test puts replies straight on
 * MessageReceived against messages moved to trying by hand. await, readFrame and reply are shared
 * helpers, and StaffAtGradersTest imports the first two.
 */
package za.co.pelbeto.messaging.server;

import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.AfterAll;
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
import java.util.function.BooleanSupplier;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.ClearPackInstructions;
import za.co.pelbeto.messaging.client.packinstructions.SavePackInstructionSingleCommand;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The grader server traffic as the messaging server runs it: the server's COM port is
 * one end of a socat pseudo-terminal pair and the test plays the grader on the other end.
 */
class GraderMessagingTest
{
	private static final int COM_PORT = 3;

	private static Process socat;
	private static Path graderEnd;
	private static Connection rabbit;
	private static Channel channel;

	@BeforeAll
	static void startMessagingServer() throws Exception
	{
		Path dir = Files.createTempDirectory("grader-server");
		Path device = dir.resolve("device");
		graderEnd = dir.resolve("grader");
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + device, "pty,raw,echo=0,link=" + graderEnd).start();
		await("the pseudo-terminal pair", () -> Files.exists(device) && Files.exists(graderEnd));
		// The device path is set as a system property before the context is injected at 205, so it
		// is already present when the server later opens port 3.
		System.setProperty("COM_PORT_" + COM_PORT, device.toString());

		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo-test"));
		rabbit = factory.newConnection();
		channel = rabbit.createChannel();
		// Each queue is declared durable and purged, so messages left over from an earlier run
		// cannot satisfy a check here.
		for (String queue : List.of("RegisterComPort", "StartServer", "StartTaskGroup", "MessageReceived", "TaskUpdates", "SavePackInstructionSuccess"))
		{
			channel.queueDeclare(queue, true, false, false, null);
			channel.queuePurge(queue);
		}

		GuiceContext.instance()
		            .inject();
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
		// The RabbitMQ connection closes first, then the grader on port 3 is stopped, and socat is
		// killed last.
		IGuiceContext.get(ComPortQueueLoader.class)
		             .stopGrader(COM_PORT);
		socat.destroy();
	}

	@Test
	void taskGroupFramesGoToTheServerPortAndTheReplyCompletesThem() throws Exception
	{
		registerAndStartServer();

		ClearPackInstructions clear = new ClearPackInstructions(1000, 3d, 3000, 3d, COM_PORT, 1);
		clear.setGraderNumber(2);
		try (RandomAccessFile grader = new RandomAccessFile(graderEnd.toFile(), "rw"))
		{
			startTaskGroup("Clear instructions", clear);
			// The read runs on another thread with a 30 second limit, because a read on the
			// pseudo-terminal blocks until data arrives and would otherwise hang the test.
			String frame = CompletableFuture.supplyAsync(() -> readFrame(grader))
			                                .get(30, TimeUnit.SECONDS);
			assertTrue(frame.startsWith("*CLS00201"), frame);
			// The reply is "*ACK00204" followed by the contents, time, date and "#". ACK with
			// option 04 is the reply that completes a CLS message.
			grader.write(reply("ACK", 2, "04").getBytes(StandardCharsets.ISO_8859_1));
		}

		// Each poll drains TaskUpdates until it finds this message completed and not errored.
		await("the completed message on TaskUpdates", () -> completedOnTaskUpdates(clear.getId()));
	}

	/**
	 * A grader that never answers ends its message errored; the port's next message is still sent.
	 */
	@Test
	void anUnansweredGraderDoesNotStopTheNextMessageOnThePort() throws Exception
	{
		registerAndStartServer();

		// Grader 4 is not in the registered gradersMap, which lists only grader 2, and nothing on
		// the far end ever answers it.
		ClearPackInstructions silent = new ClearPackInstructions(200, 1d, 200, 1d, COM_PORT, 1);
		silent.setGraderNumber(4);
		ClearPackInstructions next = new ClearPackInstructions(1000, 3d, 3000, 3d, COM_PORT, 1);
		next.setGraderNumber(2);
		try (RandomAccessFile grader = new RandomAccessFile(graderEnd.toFile(), "rw"))
		{
			startTaskGroup("Clear instructions", silent, next);
			// grader 4's frame comes first and goes unanswered
			CompletableFuture.runAsync(() -> {
				                 // The empty body just consumes frames. Grader 4's frame, and any
				                 // retries of it, are read and dropped until grader 2's CLS frame
				                 // appears.
				                 while (!readFrame(grader).startsWith("*CLS00201"))
				                 {
				                 }
			                 })
			                 .get(30, TimeUnit.SECONDS);
			grader.write(reply("ACK", 2, "04").getBytes(StandardCharsets.ISO_8859_1));
		}
		// Passing here needs both messages finished, including the silent one that never got a
		// reply.
		await("the group to complete", () -> TaskManager.get()
		                                               .isCompleted());
	}

	/**
	 * A saved pack instruction whose reply checksum is not the expected one goes to SavePackInstructionSuccess
	 * with its request marked as not answered as expected.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void aSaveReplyWithAnotherChecksumIsPublishedAsNotAsExpected() throws Exception
	{
		registerAndStartServer();

		// The expected checksum is 4711, while the reply at 300 carries all-zero contents, so the
		// two do not match.
		SavePackInstructionSingleCommand save = new SavePackInstructionSingleCommand(1000, 3d, 3000, 3d, COM_PORT, 1);
		save.setFileIndex(5)
		    .setName("Punnet")
		    .setHighLimit(130d)
		    .setLowLimit(125d)
		    .setTare(10d)
		    .setBerryWeight(2d)
		    .setLockoutRange(0d)
		    .setLockoutDelay(0)
		    .setImage1Index(0)
		    .setImage2Index(0)
		    .setImage3Index(0)
		    .setExpectedChecksum(4711)
		    .setGraderNumber(2);
		try (RandomAccessFile grader = new RandomAccessFile(graderEnd.toFile(), "rw"))
		{
			startTaskGroup("Save instruction", save);
			CompletableFuture.runAsync(() -> {
				                 while (!readFrame(grader).startsWith("*XSV002"))
				                 {
				                 }
			                 })
			                 .get(30, TimeUnit.SECONDS);
			// the grader answers with checksum 0
			grader.write(reply("ACK", 2, "19").getBytes(StandardCharsets.ISO_8859_1));
		}

		// A one-element array lets the lambda pass out the response it fetched, since a lambda can
		// only capture effectively final locals.
		GetResponse[] saved = new GetResponse[1];
		await("the reply on SavePackInstructionSuccess", () -> {
			try
			{
				// basicGet with auto-ack removes the message from the queue and returns null when
				// the queue is empty, so the await keeps polling.
				return (saved[0] = channel.basicGet("SavePackInstructionSuccess", true)) != null;
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		Map<String, Object> message = IJsonRepresentation.getObjectMapper()
		                                                 .readValue(saved[0].getBody(), Map.class);
		// The published JSON carries the request under data.originatingMessage, and its
		// responseAsExpected flag is read from there.
		Map<String, Object> request = (Map<String, Object>) ((Map<String, Object>) message.get("data")).get("originatingMessage");
		assertEquals(false, request.get("responseAsExpected"), "the request as published");
	}

	private static void startTaskGroup(String title, TxMessage<?, ?>... messages)
	{
		// A plain client-side request is built, and its messages are added in argument order. It
		// goes out as the "taskGroup" entry of a UWEServerMessage's data.
		TaskGroupRequest<?> group = new TaskGroupRequest<>();
		group.setTitle(title);
		for (TxMessage<?, ?> message : messages)
		{
			group.addMessage(message);
		}
		UWEServerMessage start = new UWEServerMessage();
		start.getData()
		     .put("taskGroup", group);
		new QueuePublisher("StartTaskGroup").publish(IUWESystem.writeValueAsStringStatic(start));
	}

	private static void registerAndStartServer() throws Exception
	{
		// The message registers server 1 on port 3 with grader 2 enabled.
		new QueuePublisher("RegisterComPort").publish("{\"data\":{\"server\":{\"serverNumber\":1,\"connection\":{\"comPort\":" + COM_PORT
		                                              + ",\"comPortType\":\"Server\"},\"gradersMap\":{\"2\":{\"graderNumber\":2,\"enabled\":true}}}}}");
		// Waiting for the registration matters, because the open check at 341 dereferences the
		// registered connection without a null check.
		await("the server port to register", () -> ComPortQueueLoader.getServers()
		                                                           .containsKey(COM_PORT));
		new QueuePublisher("StartServer").publish("{\"data\":{\"comPort\":" + COM_PORT + "}}");
		await("the server port to open", () -> {
			CerialPortConnection<?> server = ComPortQueueLoader.getServers()
			                                                   .get(COM_PORT);
			return server.getConnectionPort() != null && server.getConnectionPort()
			                                                   .isOpen();
		});
	}

	/**
	 * A reply taken off the port matches the waiting message of its grader and acknowledgement code; an ERR
	 * reply is matched but leaves the message uncompleted.
	 */
	@Test
	void replyFramesMatchTheWaitingMessageOfTheirGraderAndCode() throws Exception
	{
		// This test never touches the serial port. Replies go onto MessageReceived as "3 ||" plus
		// the frame, for example "3 ||*ERR00404…#".
		TaskManager tasks = TaskManager.get();
		// Clearing first means earlier messages left in the manager cannot match these replies,
		// and stop in the finally block ends the manager even when an assertion fails.
		tasks.clear();
		try
		{
			MessageInWaiting grader4 = waiting(tasks, 4);
			MessageInWaiting grader6 = waiting(tasks, 6);
			QueuePublisher messageReceived = new QueuePublisher("MessageReceived");
			// Grader 4 gets an ERR with option 04 and then an ACK with option 05, and neither
			// should complete its CLS message. Grader 6 gets the ACK 04 that should complete it.
			messageReceived.publish(COM_PORT + " ||" + reply("ERR", 4, "04"));
			messageReceived.publish(COM_PORT + " ||" + reply("ACK", 4, "05"));
			messageReceived.publish(COM_PORT + " ||" + reply("ACK", 6, "04"));
			// Grader 6's reply is published last, so waiting for it also gives the two earlier
			// grader 4 replies time to be handled before the checks.
			await("grader 6's reply", () -> grader6.getTxMessage()
			                                       .isCompleted());
			assertTrue(grader4.getRxMessage()
			                  .isFromServer(), "the ERR reply is matched");
			assertFalse(grader4.getTxMessage()
			                   .isCompleted(), "neither the ERR reply nor the ACK5 reply completes a CLS message");

			messageReceived.publish(COM_PORT + " ||" + reply("ACK", 4, "04"));
			await("grader 4's reply", () -> grader4.getTxMessage()
			                                       .isCompleted());
		}
		finally
		{
			tasks.stop();
		}
	}

	/**
	 * The message is added and then moved to trying, which gives the waiting entry that replies
	 * are matched against. orElseThrow fails the test if no entry comes back.
	 */
	private static MessageInWaiting waiting(TaskManager tasks, int graderNumber)
	{
		ClearPackInstructions clear = new ClearPackInstructions(1000, 3d, 3000, 3d, COM_PORT, 1);
		clear.setGraderNumber(graderNumber);
		tasks.addMessage(clear);
		return tasks.moveToTrying(clear)
		            .orElseThrow();
	}

	/**
	 * A grader's reply frame: command, grader, option, two contents, time and date.
	 */
	private static String reply(String command, int grader, String option)
	{
		// reply("ACK", 4, "05") yields "*ACK00405" followed by two runs of eight zeros, "120000",
		// "261217" and "#". The grader number is zero-padded to three digits.
		return String.format("*%s%03d%s%s%s%s%s#", command, grader, option, "00000000", "00000000", "120000", "261217");
	}

	/**
	 * The frame is read one byte at a time up to and including '#'. At end of stream it returns
	 * whatever was read so far, which may be empty, and I/O errors are rethrown unchecked.
	 */
	static String readFrame(RandomAccessFile port)
	{
		try
		{
			StringBuilder frame = new StringBuilder();
			int c;
			while ((c = port.read()) != -1)
			{
				frame.append((char) c);
				if (c == '#')
				{
					break;
				}
			}
			return frame.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static boolean completedOnTaskUpdates(String messageId)
	{
		try
		{
			GetResponse response;
			// Every message is consumed with auto-ack, including the ones that do not match. A
			// message read here is gone for later polls.
			while ((response = channel.basicGet("TaskUpdates", true)) != null)
			{
				Map<String, Object> message = IJsonRepresentation.getObjectMapper()
				                                                 .readValue(response.getBody(), Map.class);
				Map<String, Object> tasks = (Map<String, Object>) ((Map<String, Object>) message.get("data")).get("tasks");
				List<Map<String, Object>> completed = (List<Map<String, Object>>) tasks.get("completedMessages");
				if (completed != null && completed.stream()
				                                  .anyMatch(m -> messageId.equals(m.get("id")) && Boolean.TRUE.equals(m.get("completed"))
				                                                 && Boolean.FALSE.equals(m.get("errored"))))
				{
					return true;
				}
			}
			return false;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * The condition is checked before the deadline, so a condition that turns true just before the
	 * limit still passes. fail throws, which ends the loop.
	 */
	static void await(String what, BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 30_000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				fail("Timed out waiting for " + what);
			}
			Thread.sleep(100);
		}
	}
}
