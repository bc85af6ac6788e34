/*
 * Runs the staff server's result and graph listeners end to end over RabbitMQ. Each test builds a
 * farm and session, puts the session, and for bonus tests the staff and timesheets, into the
 * services' caches, publishes a request on the listener's queue and polls DataToWebClient for the
 * answer under the expected listener-name. twoMembersSession builds the two-station bonus fixture;
 * its farm is created once and shared by the bonus tests.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.GetResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The session's results as the web's report header and station graphs ask the staff server for
 * them: the request on the web's queue, the answer on DataToWebClient under the listener-name the
 * web listens on.
 */
class SessionResultsToWebTest
{
	/**
	 * The shared Random supplies six-digit staff numbers for fixture members.
	 */
	private static final Random random = new Random();
	private static Connection rabbit;
	private static Channel channel;
	/**
	 * Created on the first call to twoMembersSession and reused afterwards, so later bonus
	 * sessions share its pack instructions.
	 */
	private static Farm<?> bonusFarm;

	@BeforeAll
	static void startStaffServer() throws Exception
	{
		// The Guice context is built first, so the services fetched later through
		// IGuiceContext.get are available.
		GuiceContext.instance()
		            .inject();
		rabbit = StaffServerTesting.connectToRabbit();
		channel = rabbit.createChannel();
		// The reply queue is declared durable up front, so purging and polling it work even before
		// the server has published anything.
		channel.queueDeclare("DataToWebClient", true, false, false, null);
	}

	@AfterAll
	static void stop() throws Exception
	{
		// Closing the connection also closes the channel opened on it.
		rabbit.close();
	}

	@Test
	void sessionResultsAndStationGraphsComeFromTheSessionsResults() throws Exception
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		Farm<?> farm = IGuiceContext.get(IFarmService.class)
		                            .createFarm("Results farm " + UUID.randomUUID(), system, identityToken);
		// A unit weight of 0.125 kg and 8 units per box mean 12 units weigh 1.5 kg and make 1.5
		// boxes.
		PackInstruction punnet = new PackInstruction().setId(UUID.randomUUID())
		                                              .setName("Punnet")
		                                              .setFileNumber(1)
		                                              .setUnitWeight(0.125)
		                                              .setUnitsPerBox(8);
		punnet.setDescription("125g");
		farm.addPackInstruction(punnet);

		// A started session whose station 1 weighed 12 punnets, 1.5 kg, as the farm server keeps it.
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Results session");
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		Station<?> station = new Station<>();
		station.setId(UUID.randomUUID());
		station.setStationNumber(1);
		line.addStation(station, session);
		PackingMeasurementUnit unit = new PackingMeasurementUnit("XST").setStationNumber(1)
		                                                               .setPackInstructionFileNumber(1)
		                                                               .setCount(12)
		                                                               .setKgs(1.5)
		                                                               .setCreatedDate(OffsetDateTime.now());
		// The same unit goes into both the session's and the station's scale totals, because the
		// graph listener's getEkw reads the station's totals.
		session.getScaleResult(punnet)
		       .addMeasurementUnit(unit);
		station.getScaleResult(punnet)
		       .addMeasurementUnit(unit);
		// The session is cached under its id, so the listeners can find it by the packingSessionId
		// in the request.
		IGuiceContext.get(IPackingSessionService.class)
		             .updateCache(session.getId(), session, system, identityToken);
		// Earlier replies are cleared, so awaitReply cannot pick up a stale answer under the same
		// listener-name.
		channel.queuePurge("DataToWebClient");

		publish("SendSessionResultsToWebListener", farm, session, Map.of());
		Map<?, ?> result = (Map<?, ?>) awaitReply("uwe-session-result-service").get("data");
		// The expected figures are 12 units, 1.5 kg, and 12 / 8 = 1.5 boxes.
		assertEquals(12, result.get("weighedUnits"));
		assertEquals(1.5, result.get("totalWeighedWeight"));
		assertEquals(1.5, result.get("weighedBoxes"));

		// The graph listener copies this listener-name back into its reply, which is how
		// awaitReply finds the answer.
		publish("SendScaleEkwGraphOptionsToWebListener", farm, session, Map.of("listener-name", "scaleStationEkwGraph"));
		// The reply's data holds the listener-name and, under "data", the chart map, whose own
		// "data" holds the labels and datasets.
		Map<?, ?> chart = (Map<?, ?>) ((Map<?, ?>) awaitReply("scaleStationEkwGraph").get("data")).get("data");
		assertEquals(List.of("Station 001"), chart.get("labels"));
		// The first dataset is the EKW bar, because getChart puts it before the target line; 1.5 /
		// 4.5 is about 0.333.
		assertEquals(List.of(1.5 / 4.5), ((Map<?, ?>) ((List<?>) chart.get("datasets")).getFirst()).get("data"));
	}

	/**
	 * The bonus summary answers with one row per station, member and instruction, from the
	 * timesheets' results, with the target, bonus EKW and bonus cents those results give.
	 */
	@Test
	void bonusSummaryHasARowPerMemberAndInstruction() throws Exception
	{
		PackingSession<?> session = twoMembersSession();
		publish("SendScaleBonusSummaryStaffResultsToWebListener", bonusFarm, session, Map.of());
		List<?> rows = (List<?>) awaitReply("uwe-scale-bonus-summary-staff-service").get("data");
		assertEquals(Set.of(List.of(1, "Punnet", "Mokoena", 1.5, 1.0, 0.0, 0.0), List.of(1, "Tray", "Mokoena", 4.5, 1.0, 0.0, 0.0), List.of(2, "Tray", "Zulu", 9.0, 1.0, 1.0, 50.0)),
		             rows.stream()
		                 .map(row -> (Map<?, ?>) row)
		                 .map(row -> List.of(row.get("stationNumber"), row.get("packInstructionName"), row.get("staffLastName"), row.get("staffWeighedEkwEquivalent"),
		                                     row.get("targetEKW"), row.get("staffWeighedBonusEKW"), row.get("staffWeighedBonusCents")))
		                 .collect(Collectors.toSet()));
		assertEquals(3, rows.size());
	}

	/**
	 * The bonus analysis has a row of its own for each instruction of a timesheet, with the
	 * station's figures for that instruction.
	 */
	@Test
	void bonusAnalysisHasARowPerInstructionOfATimesheet() throws Exception
	{
		PackingSession<?> session = twoMembersSession();
		publish("SendScaleBonusAnalysisStaffResultsToWebListener", bonusFarm, session, Map.of());
		List<?> rows = (List<?>) awaitReply("uwe-scale-bonus-analysis-staff-service").get("data");
		// The rows are compared as a list, so the answer must come in this order: station 1's
		// Punnet, then its Tray, then station 2.
		assertEquals(List.of(List.of(1, "Punnet", "Mokoena", 1.5), List.of(1, "Tray", "Mokoena", 4.5), List.of(2, "Tray", "Zulu", 9.0)),
		             rows.stream()
		                 .map(row -> (Map<?, ?>) row)
		                 .map(row -> List.of(row.get("stationNumber"), row.get("packInstructionName"), row.get("staffLastName"), row.get("totalWeighedEkwEquivalent")))
		                 .toList());
	}

	/**
	 * A session of the farm with two packing instructions: at station 1 a member weighed 1.5 kg of Punnets and
	 * 4.5 kg of Trays, at station 2 another weighed 9 kg of Trays; the stations hold the same. The target is 1 EKW
	 * (4.5 kg), each EKW above it pays 50 cents.
	 */
	private static PackingSession<?> twoMembersSession()
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		if (bonusFarm == null)
		{
			bonusFarm = IGuiceContext.get(IFarmService.class)
			                         .createFarm("Bonus farm " + UUID.randomUUID(), system, identityToken);
			bonusFarm.addPackInstruction(new PackInstruction().setId(UUID.randomUUID())
			                                                  .setName("Punnet")
			                                                  .setFileNumber(1)
			                                                  .setUnitWeight(0.125));
			bonusFarm.addPackInstruction(new PackInstruction().setId(UUID.randomUUID())
			                                                  .setName("Tray")
			                                                  .setFileNumber(2)
			                                                  .setUnitWeight(0.25));
		}
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Bonus session");
		// The target is one unit of target reach EKW, and every EKW beyond it pays 50 cents;
		// Zulu's 9.0 row expects 1.0 bonus EKW and 50 cents.
		session.getBonusStructure()
		       .setNumberOfUnitsOfTargetReachEKW(1)
		       .setPayTheStaffMemberCentsPerEKWThereafter(50);
		// The planning date is two hours back, before the timesheets, which start an hour ago.
		session.setPlanningDate(OffsetDateTime.now()
		                                      .minusHours(2));
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		List<PackingStaffTimesheet> timesheets = new ArrayList<>();
		// Each row holds station number, last name, pack instruction file number and kg; both of
		// station 1's rows come first and are adjacent.
		Object[][] packed = {{1, "Mokoena", 1, 1.5}, {1, "Mokoena", 2, 4.5}, {2, "Zulu", 2, 9.0}};
		for (Object[] row : packed)
		{
			int stationNumber = (Integer) row[0];
			// Only a station's first row creates its station, member and timesheet; a later row
			// for the same station reuses them through timesheets.getLast(), so a station's rows
			// must be consecutive.
			if (session.getStation(stationNumber) == null)
			{
				Station<?> station = new Station<>();
				station.setId(UUID.randomUUID());
				station.setStationNumber(stationNumber);
				line.addStation(station, session);
				// Staff numbers are drawn from 100000 to 899999.
				PackingStaff member = new PackingStaff().setStaffID(100000 + random.nextInt(800000))
				                                        .setFirstName("Thandi")
				                                        .setLastName((String) row[1]);
				member.setId(UUID.randomUUID());
				// The member is cached so the bonus listeners can resolve each timesheet's staff
				// number to a name.
				IGuiceContext.get(IStaffService.class)
				             .updateCache(member);
				timesheets.add(new PackingStaffTimesheet().setId(UUID.randomUUID())
				                                          .setStaffMemberNumber(member.getStaffID())
				                                          .setStationNumber(stationNumber)
				                                          .setPackingSessionId(session.getId())
				                                          .setStartDateTime(OffsetDateTime.now()
				                                                                          .minusHours(1))
				                                          .setEndDateTime(OffsetDateTime.now()));
			}
			PackInstruction instruction = bonusFarm.getPackInstruction((Integer) row[2]);
			PackingMeasurementUnit unit = new PackingMeasurementUnit("XST").setStationNumber(stationNumber)
			                                                               .setPackInstructionFileNumber(instruction.getFileNumber())
			                                                               .setCount((int) ((Double) row[3] / instruction.getUnitWeight()))
			                                                               .setKgs((Double) row[3])
			                                                               .setCreatedDate(OffsetDateTime.now());
			session.getStation(stationNumber)
			       .getScaleResult(instruction)
			       .addMeasurementUnit(unit);
			// The timesheet's result for the instruction gets the session's bonus structure before
			// its unit, so the bonus figures follow the target and cents set above.
			timesheets.getLast()
			          .getScaleResult(instruction)
			          .setBonusStructure(session.getBonusStructure())
			          .addMeasurementUnit(unit);
		}
		IGuiceContext.get(IPackingSessionService.class)
		             .updateCache(session.getId(), session, system, identityToken);
		IGuiceContext.get(IStaffTimesheetService.class)
		             .updateCache(true, session.getId(), timesheets);
		return session;
	}

	private static void publish(String queue, Farm<?> farm, PackingSession<?> session, Map<String, Object> data) throws Exception
	{
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("farmId", farm.getId()
		                          .toString());
		message.put("packingSessionId", session.getId()
		                                       .toString());
		message.put("socketId", "results-test-socket");
		message.put("data", data);
		// The queue is declared before publishing, because the default exchange routes by queue
		// name and drops a message when no such queue exists.
		channel.queueDeclare(queue, true, false, false, null);
		channel.basicPublish("", queue, null, IJsonRepresentation.getObjectMapper()
		                                                          .writeValueAsString(message)
		                                                          .getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The data of the next DataToWebClient message for the listener-name.
	 */
	private static Map<String, Object> awaitReply(String listenerName) throws Exception
	{
		// The deadline is 60 seconds, measured with nanoTime, which does not jump with clock
		// changes.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		while (System.nanoTime() < end)
		{
			// Auto-ack removes every message taken, so replies under other listener-names are lost
			// to later waits.
			GetResponse response = channel.basicGet("DataToWebClient", true);
			if (response == null)
			{
				// An empty queue is polled again after 100 ms.
				Thread.sleep(100);
				continue;
			}
			UWEServerMessage reply = IJsonRepresentation.getObjectMapper()
			                                            .readValue(response.getBody(), UWEServerMessage.class);
			if (listenerName.equals(reply.getData()
			                             .get("listener-name")))
			{
				return reply.getData();
			}
		}
		// fail throws, and the return only lets the method compile.
		return fail("no answer for " + listenerName);
	}
}
