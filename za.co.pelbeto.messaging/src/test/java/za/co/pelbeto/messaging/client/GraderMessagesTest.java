/*
 * Checks the grader message classes against their exact wire frames. The statistics test renders a
 * request and its simulated reply, then reads the reply back through receive, which finds the
 * reply class through MessageDefinitions.clientCommandsMap. That test also sets station running
 * values and clears them again at its end.
 */
package za.co.pelbeto.messaging.client;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Constructor;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Set;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.GetStatistics;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.messaging.client.graders.RecallPackInstructions;
import za.co.pelbeto.messaging.client.graders.SetTareWasteWeight;
import za.co.pelbeto.messaging.client.packinstructions.GetProductionStatisticsAcknowledgeImpl;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;
import za.co.pelbeto.messaging.client.responses.SetIndicatorDisplayModeAcknowledge;
import za.co.pelbeto.messaging.client.staff.LogInOutGraderMessageAcknowledge;
import za.co.pelbeto.messaging.client.staff.SaveStaffToRegisterMessage;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The grader wire messages: the command maps the messaging server reads replies through, the frame a request goes out
 * as, and a statistics reply parsed back from its frame.
 */
class GraderMessagesTest
{
	@Test
	void loadStructuresMapsCommandsToTheirMessageClasses()
	{
		// Fills the static maps: clientCommandsMap holds the classes that replies are parsed into,
		// and serverCommandsMap holds the request classes, both keyed by command.
		MessageDefinitions.loadStructures();

		assertEquals(GetProductionStatisticsAcknowledgeImpl.class, MessageDefinitions.clientCommandsMap.get(ServerCommands.XST));
		assertEquals(ClearStatisticsAcknowledge.class, MessageDefinitions.clientCommandsMap.get(ServerCommands.ACK4));
		assertEquals(LogInOutGraderMessageAcknowledge.class, MessageDefinitions.clientCommandsMap.get(ServerCommands.ACK24));
		assertEquals(GetStatistics.class, MessageDefinitions.serverCommandsMap.get(ServerCommands.GST));
	}

	@Test
	void statisticsRequestAndReplyFrames() throws Exception
	{
		GetStatistics request = new GetStatistics(500, 3.0, 1000, 3.0, 1, 1);
		request.setGraderNumber(5);
		request.setCreatedOn(LocalDateTime.of(2025, 3, 14, 9, 26, 53));
		// The frame opens with '*' and the command and ends with the checksum field and '#'. Just
		// before the end come the createdOn time as hours, minutes and seconds, then its date as
		// two-digit year, month and day.
		assertEquals("*GST00500" + "00000000" + "00000000" + "092653" + "250314" + "CHKSUM#", request.generateMessage());

		// The simulated reply carries the request's grader number, which shows up as 005 right
		// after XST in the frame.
		GetProductionStatisticsAcknowledgeImpl reply = request.simulateResponse();
		reply.setProduct0Count(12)
		     .setProduct0Total(34.5)
		     .setProduct2Count(7)
		     .setProduct2Total(1250.25);
		reply.setWasteCount(3)
		     .setWasteTotal(1.75);
		String frame = reply.generateMessage()
		                    .trim();
		assertTrue(frame.startsWith("*XST005") && frame.endsWith("#"), frame);

		GetProductionStatisticsAcknowledgeImpl received = (GetProductionStatisticsAcknowledgeImpl) receive(frame);
		assertEquals(5, received.getGraderNumber());
		assertEquals(12, received.getProduct0Count());
		assertEquals(34.5, received.getProduct0Total());
		assertEquals(7, received.getProduct2Count());
		assertEquals(1250.25, received.getProduct2Total());
		assertEquals(3, received.getWasteCount());
		assertEquals(1.75, received.getWasteTotal());

		// Only figures that differ from the station's last running values are news: grader 5 is station 4.
		IUWESystem system = new IUWESystem()
		{
		};
		system.setStationIndexRunningCounts(4, new Integer[]{12, 0, 7, 0, 0, 3});
		system.setStationIndexRunningTotals(4, new Double[]{34.5, 0d, 1250.25, 0d, 0d, 1.75});
		// The received counts and totals all match the station's running values, so the message
		// holds nothing new. As the values set above show, indexes 0, 2 and 5 hold product 0,
		// product 2 and waste.
		assertTrue(received.isZeroMessage());
		system.setStationIndexRunningCounts(4, new Integer[]{11, 0, 7, 0, 0, 3});
		// One count that differs (11 against the received 12) is enough to make the message news.
		assertFalse(received.isZeroMessage());
		// received is never handed this system, so the running values it compares with are shared;
		// clearing them keeps them out of other tests.
		system.resetStationRunningCounts();
		system.resetStationRunningTotals();
	}

	@Test
	void shortTagsAndChecksumsKeepTheirValueInTheFrames()
	{
		LogInOutGraderMessage logIn = new LogInOutGraderMessage().setPerson1(true, "Thandi", "5F2");
		logIn.setGraderNumber(2);
		// The tag is left-padded with zeros to six characters, and the name is right-padded with
		// spaces to twelve.
		assertTrue(logIn.generateMessage()
		                .contains("0005F2Thandi      "), logIn.generateMessage());

		SaveStaffToRegisterMessage register = new SaveStaffToRegisterMessage().setLast6HexDigits("5F2");
		assertTrue(register.getContent1()
		                   .startsWith("0005F2"), register.getContent1());

		RecallPackInstructions recall = new RecallPackInstructions().setProduct(0, 3, 12);
		recall.setGraderNumber(2);
		assertTrue(recall.generateMessage()
		                 .startsWith("*RPI002" + "003" + "000000000000" + "0" + "0012" + "0000"), recall.generateMessage());
	}

	@Test
	void acknowledgementWithOption09IsParsed() throws Exception
	{
		SetIndicatorDisplayModeAcknowledge reply = new SetIndicatorDisplayModeAcknowledge(null, null);
		// The frame is given without its start and end marks: ACK, grader 002, option 09, then
		// sixteen zeros, a time field and a date field.
		reply.deconstructMessage("ACK00209" + "0000000000000000" + "120000" + "261217");
		assertEquals(2, reply.getGraderNumber());
		// The id joins option 9 and grader number 2.
		assertEquals("ACK9|9|2", reply.getId());
	}

	/**
	 * The tare request's definition names the acknowledgement the request waits for (ACK23).
	 */
	@Test
	void tareDefinitionNamesTheAcknowledgementTheTareWaitsFor()
	{
		SendMessageDefinition definition = SetTareWasteWeight.class.getAnnotation(SendMessageDefinition.class);
		assertEquals(new SetTareWasteWeight().getAckCommand(), Set.of(definition.ackCommand()));
	}

	/**
	 * A frame as the messaging server takes it in: start and end marks dropped, the message class looked up by its
	 * command, built from the frame and parsed.
	 */
	private static RxMessage<?> receive(String frame) throws Exception
	{
		String raw = frame.substring(1, frame.length() - 1);
		// The first three characters name the command; valueOf throws for a prefix that is not a
		// ServerCommands constant.
		Class<? extends RxMessage<?>> type = MessageDefinitions.clientCommandsMap.get(ServerCommands.valueOf(raw.substring(0, 3)));
		// Reply classes are built through their two-argument constructor; orElseThrow fails the
		// test when a class has none.
		Constructor<?> constructor = Arrays.stream(type.getDeclaredConstructors())
		                                   .filter(c -> c.getParameterCount() == 2)
		                                   .findFirst()
		                                   .orElseThrow();
		RxMessage<?> message = (RxMessage<?>) constructor.newInstance(raw, null);
		// deconstructMessage fills the fields that the assertions then read.
		message.deconstructMessage(raw);
		return message;
	}
}
