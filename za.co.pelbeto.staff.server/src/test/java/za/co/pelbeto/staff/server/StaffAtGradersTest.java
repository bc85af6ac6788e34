package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedhazelcast.GuicedHazelcast;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.hazelcast.config.Config;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.GetResponse;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.spi.cluster.hazelcast.HazelcastClusterManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.staff.UIDSecondMessageAcknowledge;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The staff server's part in staff at the graders, driven on its queues as the messaging server and the
 * web drive it: a tag read at grader 2 clocks its member in at station 1 and answers the grader, the batch register
 * upload reaches the task manager, and the session timesheet screens list, move, delete and clock out timesheets.
 */
class StaffAtGradersTest
{
	private static final int COM_PORT = 9;
	private static final Random random = new Random();

	private static Connection rabbit;
	private static Channel channel;
	private static Farm<?> farm;
	private static PackingShed<?> packingShed;
	private static Vertx farmServer;
	private static final Map<UUID, PackingSession<?>> farmServerSessions = new ConcurrentHashMap<>();

	@BeforeAll
	static void startStaffServer() throws Exception
	{
		GuiceContext.instance()
		            .inject();
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		farm = IGuiceContext.get(IFarmService.class)
		                    .createFarm("Staff at graders farm " + UUID.randomUUID(), system, identityToken);
		// The system shed with one grader server on COM 9 serving graders 2 and 3, as the farm server keeps it.
		packingShed = StaffServerTesting.addSystemShed(farm, "Grader shed", COM_PORT, 2, 3);
		Server server = packingShed.getServer(1);
		server.setConnection(new ComPortConnection<>(COM_PORT, ComPortType.Server));
		server.setProperties(new UWEGraderConnectionProperties<>().configureForLora1());

		rabbit = StaffServerTesting.connectToRabbit();
		channel = rabbit.createChannel();
		for (String queue : List.of("AddPriorityMessage", "StartTaskGroup", "DataToWebClient", "ToastsUpdate", "SessionUpdate"))
		{
			channel.queueDeclare(queue, true, false, false, null);
		}
		// The farm server's part in a clock-in or clock-out (SetStationStaffLoggedInAction): it keeps the station's
		// slots from SessionUpdate in its copy of the session and publishes that copy on the clustered event bus,
		// which the staff server reads into its own.
		Config running = GuicedHazelcast.getInstance()
		                                .getConfig();
		farmServer = Vertx.builder()
		                  .withClusterManager(new HazelcastClusterManager(new Config().setClusterName(running.getClusterName())
		                                                                              .setNetworkConfig(running.getNetworkConfig())
		                                                                              .setProperties(running.getProperties())))
		                  .buildClustered()
		                  .await();
		channel.basicConsume("SessionUpdate", true, (consumerTag, delivery) -> {
			Map<?, ?> message = (Map<?, ?>) IJsonRepresentation.getObjectMapper()
			                                                   .readValue(delivery.getBody(), Map.class)
			                                                   .get("serverMessage");
			Map<?, ?> data = (Map<?, ?>) message.get("data");
			PackingSession<?> copy = farmServerSessions.get(UUID.fromString(message.get("packingSessionId")
			                                                                       .toString()));
			if (copy != null)
			{
				copy.getStation(Integer.parseInt(data.get("stationNumber")
				                                     .toString()))
				    .setStaffLoggedIn(copy.getId(), IJsonRepresentation.getObjectMapper()
				                                                       .readValue(data.get("uuids")
				                                                                      .toString(), Integer[].class));
				farmServer.eventBus()
				          .publish("packingSession.update", new JsonObject().put("sessionKey", copy.getId()
				                                                                                 .toString())
				                                                          .put("session", copy.toJson()));
			}
		}, consumerTag -> {});
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
		farmServer.close()
		          .await();
	}

	/**
	 * Grader 2's UID reply (as the messaging server passes it on) clocks the tagged member in at station 1
	 * and sends grader 2 a log-in frame.
	 */
	@Test
	void aTagReadAtGraderTwoClocksItsMemberInAtStationOne() throws Exception
	{
		PackingSession<?> session = newSession(OffsetDateTime.now()
		                                                     .minusHours(1));
		String tag = String.format("%06X", random.nextInt(0xFFFFFF));
		int staffNumber = createStaff(tag);

		readTag(session, tag, 2);

		Map<String, Object> logIn = awaitData("AddPriorityMessage", sent -> ((Map<?, ?>) sent.get("txMessage")).get("staff1HexLast6Digits") != null
		                                                                  && tag.equals(((Map<?, ?>) sent.get("txMessage")).get("staff1HexLast6Digits")));
		assertEquals(2, ((Map<?, ?>) logIn.get("txMessage")).get("graderNumber"));
		assertEquals(COM_PORT, logIn.get("comPort"));
		await("the clock-in at station 1", () -> timesheets(session).stream()
		                                                            .anyMatch(t -> t.getStaffMemberNumber() == staffNumber && t.getStationNumber() == 1));
	}

	/**
	 * A member's tag read at the other station's grader moves them there, while the farm server
	 * sends the session back on every clock-in and clock-out: the old grader gets the log-out frame, the new one the
	 * log-in frame, no "UID Processing Failed" toast goes out and the timesheets move.
	 */
	@Test
	void aTagReadAtTheOtherGraderMovesItsMemberThere() throws Exception
	{
		PackingSession<?> session = newSession(OffsetDateTime.now()
		                                                     .minusHours(1));
		String tag = String.format("%06X", random.nextInt(0xFFFFFF));
		createStaff(tag);
		readTag(session, tag, 2);
		lio(2);
		// The farm server's session reaches the staff server while it works out the frames on most moves, not all:
		// the member moves there and back four times, a second apart (the grader's read time is in seconds).
		for (int move = 0; move < 4; move++)
		{
			Thread.sleep(1000);
			int to = 3 - move % 2;
			readTag(session, tag, to);
			for (int grader : new int[]{2, 3})
			{
				Map<?, ?> frame = lio(grader);
				assertEquals(List.of(tag, grader == to ? 1 : 4), List.of(frame.get("staff1HexLast6Digits"), ((List<?>) frame.get("stateMask")).getFirst()),
				             "grader " + grader + "'s frame on move " + move);
			}
			assertNull(channel.basicGet("ToastsUpdate", true), "a toast was sent");
		}
		await("the timesheets at station 1, 2, 1, 2 and 1", () -> timesheets(session).stream()
		                                                                             .sorted(Comparator.comparing(PackingStaffTimesheet::getStartDateTime))
		                                                                             .map(PackingStaffTimesheet::getStationNumber)
		                                                                             .toList()
		                                                                             .equals(List.of(1, 2, 1, 2, 1)));
	}

	/**
	 * The batch register upload for one member (SetMissingBatchStaff) sends a USS to grader 255 of each server
	 * that serves a grader the member is missing on.
	 */
	@Test
	void theBatchRegisterUploadSendsTheServersFrames() throws Exception
	{
		int staffNumber = createStaff(null);
		Map<String, Object> data = new HashMap<>();
		data.put("staffNumber", staffNumber);
		publish("SetMissingBatchStaff", message(newSession(OffsetDateTime.now()), data));

		Map<String, Object> group = awaitData("StartTaskGroup", sent -> sent.get("taskGroup")
		                                                                     .toString()
		                                                                     .contains("Set Staff"));
		Map<?, ?> messages = (Map<?, ?>) ((Map<?, ?>) group.get("taskGroup")).get("taskMessages");
		assertEquals(1, messages.size());
		Map<?, ?> register = (Map<?, ?>) messages.values()
		                                         .iterator()
		                                         .next();
		assertEquals("USS", register.get("command"));
		assertEquals(255, register.get("graderNumber"));
		assertEquals(COM_PORT, register.get("comPort"));
	}

	/**
	 * A timesheet added for earlier on the session's planning day is in the session list the calendar gets,
	 * and clock-out-all ends every open timesheet.
	 */
	@Test
	void theSessionListShowsAddedTimesheetsAndClockOutAllEndsThem() throws Exception
	{
		PackingSession<?> session = newSession(OffsetDateTime.now()
		                                                     .truncatedTo(ChronoUnit.SECONDS));
		String dayStart = session.getPlanningDate()
		                         .truncatedTo(ChronoUnit.DAYS)
		                         .toString();
		for (int stationNumber : new int[]{1, 2})
		{
			clockIn(session, createStaff(null), stationNumber, dayStart);
		}
		await("both timesheets", () -> timesheets(session).size() == 2);

		Map<String, Object> fetch = new HashMap<>();
		fetch.put("scaleOrBarcode", "Scale");
		publish("StaffTimeSheetsListDataFetch", message(session, fetch));
		Map<String, Object> listed = awaitData("DataToWebClient", sent -> "sessionTimesheets".equals(sent.get("listener-name")));
		assertEquals(2, ((List<?>) listed.get("data")).size());

		Map<String, Object> action = new LinkedHashMap<>();
		action.put("staffAction", "ClockOutEveryone");
		action.put("serverMessage", IJsonRepresentation.getObjectMapper()
		                                               .readValue(message(session, new HashMap<>()), Map.class));
		publish("StaffUpdate", IUWESystem.writeValueAsStringStatic(action));
		OffsetDateTime now = OffsetDateTime.now()
		                                   .plusMinutes(1);
		await("every timesheet ended", () -> timesheets(session).stream()
		                                                        .allMatch(t -> t.getEndDateTime()
		                                                                        .isBefore(now)));
	}

	/**
	 * The calendar's drag (UpdateTimesheetRequestListener) and delete (DeleteTimesheetRequestListener) name
	 * only the timesheet, and move and remove it.
	 */
	@Test
	void theCalendarMovesAndDeletesATimesheet() throws Exception
	{
		PackingSession<?> session = newSession(OffsetDateTime.now()
		                                                     .minusHours(1));
		clockIn(session, createStaff(null), 1, OffsetDateTime.now()
		                                                     .minusMinutes(30)
		                                                     .truncatedTo(ChronoUnit.SECONDS)
		                                                     .toString());
		await("the timesheet", () -> timesheets(session).size() == 1);
		UUID timesheetId = timesheets(session).getFirst()
		                                      .getId();

		Map<String, Object> drop = new HashMap<>();
		drop.put("timeSheetId", timesheetId);
		drop.put("newStationId", "2");
		drop.put("startTime", OffsetDateTime.now()
		                                    .minusMinutes(20)
		                                    .truncatedTo(ChronoUnit.SECONDS)
		                                    .toString());
		drop.put("endTime", OffsetDateTime.now()
		                                  .minusMinutes(10)
		                                  .truncatedTo(ChronoUnit.SECONDS)
		                                  .toString());
		publish("UpdateTimesheetRequestListener", message(session, drop));
		await("the timesheet moved to station 2", () -> timesheets(session).getFirst()
		                                                                   .getStationNumber() == 2);

		Map<String, Object> delete = new HashMap<>();
		delete.put("timeSheetId", timesheetId.toString());
		publish("DeleteTimesheetRequestListener", message(session, delete));
		await("the timesheet deleted", () -> timesheets(session).isEmpty());
	}

	/**
	 * A planned session of the shed with one line: station 1 on grader 2 and station 2 on grader 3.
	 */
	private static PackingSession<?> newSession(OffsetDateTime planningDate)
	{
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Grader session");
		session.setPlanningDate(planningDate);
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		for (int stationNumber : new int[]{1, 2})
		{
			Station<?> station = new Station<>();
			station.setId(UUID.randomUUID());
			station.setStationNumber(stationNumber);
			station.setGraderNumber(stationNumber + 1);
			line.addStation(station, session);
		}
		farmServerSessions.put(session.getId(), new PackingSession<>().fromJson(session.toJson()));
		IGuiceContext.get(IPackingSessionService.class)
		             .updateCache(session.getId(), session, IActivityMasterService.getISystem("GraderSystem"),
		                          IActivityMasterService.getISystemToken("GraderSystem"));
		return session;
	}

	/**
	 * Grader's UID reply with the tag in its first field, as the messaging server passes it on.
	 */
	private static void readTag(PackingSession<?> session, String tag, int graderNumber) throws Exception
	{
		UIDSecondMessageAcknowledge read = new UIDSecondMessageAcknowledge();
		read.setGraderNumber(graderNumber);
		read.setRfHex1(tag)
		    .setTimeString1(DateTimeFormatter.ofPattern("HHmmss")
		                                     .format(LocalDateTime.now()));
		Map<String, Object> data = new HashMap<>();
		data.put("message", read);
		data.put("graderNumber", graderNumber);
		data.put("comPort", COM_PORT);
		publish("UIDListener", message(session, data));
	}

	/**
	 * The next log-in/out frame sent to the grader.
	 */
	private static Map<?, ?> lio(int graderNumber) throws Exception
	{
		return (Map<?, ?>) awaitData("AddPriorityMessage", sent -> ((Map<?, ?>) sent.get("txMessage")).get("graderNumber")
		                                                                                           .equals(graderNumber)).get("txMessage");
	}

	private static List<PackingStaffTimesheet> timesheets(PackingSession<?> session)
	{
		return IGuiceContext.get(IStaffTimesheetService.class)
		                    .getSessionTimeSheetsForSession(session.getId());
	}

	/**
	 * A member from the web's staff form, once the staff server knows it; returns the staff number.
	 */
	private static int createStaff(String rfTag) throws Exception
	{
		int staffNumber = 100000 + random.nextInt(800000);
		Map<String, Object> form = new HashMap<>();
		form.put("staffID", staffNumber);
		form.put("firstName", "Lindiwe");
		form.put("lastName", "Zulu" + staffNumber);
		form.put("title", "Ms");
		form.put("gender", "F");
		form.put("contactNumber", "0820000000");
		form.put("emergencyContactNumber", "0830000000");
		form.put("startingStationNumber", 1);
		if (rfTag != null)
		{
			form.put("rfTagString", rfTag);
		}
		publish("CreateStaff", message(null, form));
		await("member " + staffNumber, () -> IGuiceContext.get(IStaffService.class)
		                                                  .getStaff(staffNumber) != null);
		return staffNumber;
	}

	/**
	 * The web's timesheet form for one member at a station.
	 */
	private static void clockIn(PackingSession<?> session, int staffNumber, int stationNumber, String startTime) throws Exception
	{
		Map<String, Object> form = new HashMap<>();
		form.put("staffIds", List.of(IGuiceContext.get(IStaffService.class)
		                                          .getStaff(staffNumber)
		                                          .getId()
		                                          .toString()));
		form.put("stationNumber", stationNumber);
		form.put("startTime", startTime);
		publish("CreateTimesheetRequestListener", message(session, form));
	}

	/**
	 * The message as UWEFormDataService.getWebSocketMessage builds it for a page of the shed.
	 */
	private static String message(PackingSession<?> session, Map<String, Object> data)
	{
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("farmId", farm.getId()
		                          .toString());
		message.put("packshedId", packingShed.getId()
		                                     .toString());
		if (session != null)
		{
			message.put("packingSessionId", session.getId()
			                                       .toString());
		}
		message.put("socketId", "staff-at-graders-socket");
		message.put("data", data);
		return IUWESystem.writeValueAsStringStatic(message);
	}

	private static void publish(String queue, String json) throws Exception
	{
		channel.queueDeclare(queue, true, false, false, null);
		channel.basicPublish("", queue, null, json.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The data of the first message on the queue that passes; others taken meanwhile are dropped.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> awaitData(String queue, Predicate<Map<String, Object>> wanted) throws Exception
	{
		long end = System.currentTimeMillis() + 60_000;
		while (System.currentTimeMillis() < end)
		{
			GetResponse response = channel.basicGet(queue, true);
			if (response == null)
			{
				Thread.sleep(100);
				continue;
			}
			Map<String, Object> data = (Map<String, Object>) IJsonRepresentation.getObjectMapper()
			                                                                    .readValue(response.getBody(), Map.class)
			                                                                    .get("data");
			if (data != null && wanted.test(data))
			{
				return data;
			}
		}
		return fail("no wanted message on " + queue);
	}

	private static void await(String what, BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 60_000;
		while (true)
		{
			try
			{
				if (condition.getAsBoolean())
				{
					return;
				}
			}
			catch (RuntimeException e)
			{
				// not there yet
			}
			if (System.currentTimeMillis() > end)
			{
				fail("Timed out waiting for " + what);
			}
			Thread.sleep(250);
		}
	}
}
