/*
 * Runs end-to-end tests of the staff server's queue-driven jobs. startStaffServer injects the
 * program so its listeners run in this JVM, creates a farm and shed, and opens one RabbitMQ
 * channel that every test shares. Each test builds a JSON message with message, webMessage,
 * sessionMessage or staffAction, sends it with publish, and then polls. awaitReply drains a reply
 * queue until a predicate passes, and awaitStaffList and awaitListedStaff narrow that to staff
 * lists. awaitStored re-reads the member's party from the database until its names and
 * classifications match. The last test calls the clock-in decision directly rather than through a
 * queue. The static farm, shed, system and token must be set before any helper runs, since message
 * and stored read them.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedpersistence.PersistenceUnit;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.fasterxml.jackson.core.type.TypeReference;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.GetResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.UWEHazelcastCaches;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.dbfields.GraderArrangementTypes;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.actions.ClockInAction;
import za.co.pelbeto.staff.server.actions.clockin.DetermineClockingEventAction;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The staff jobs of the web as the staff server runs them: the web's JSON message is
 * published to the queue the web publishes to, the program's own listeners (started by injection in
 * this JVM) do the work, and the answer is read where the web reads it, on DataToWebClient, while
 * the stored record is read back from the member's party in the database. Then the rules the jobs
 * rest on: grader checksums and the clock-in decision.
 */
class StaffJobsTest
{
	/**
	 * Written as socketId into every message built by message; one constant value for the whole
	 * class.
	 */
	private static final String socketId = "staff-jobs-test-socket";
	/**
	 * Shared, unseeded generator for staff numbers and RF tags, so each run uses fresh values
	 * rather than ones stored by an earlier run.
	 */
	private static final Random random = new Random();

	/**
	 * Opened once in startStaffServer and closed in stop; the channel below is the only channel,
	 * used both to publish and to poll replies.
	 */
	private static Connection rabbit;
	private static Channel channel;
	/**
	 * farm, packingShed, system and identityToken are set once in startStaffServer and then read
	 * by message, isStaffOfTheFarm and stored, so every helper depends on setup having run.
	 */
	private static Farm<?> farm;
	private static PackingShed<?> packingShed;
	private static ISystems<?, ?> system;
	private static UUID identityToken;

	@BeforeAll
	static void startStaffServer() throws Exception
	{
		// Injection must come first: it starts the server's queue listeners in this JVM and makes
		// usable the services fetched below with IGuiceContext.get.
		GuiceContext.instance()
		            .inject();
		// The GraderSystem and its token are passed to every create, find and query call the tests
		// make against the database.
		system = IActivityMasterService.getISystem("GraderSystem");
		identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		// The random suffix gives each run its own farm, so the staff links checked by
		// isStaffOfTheFarm do not mix with those of earlier runs.
		farm = IGuiceContext.get(IFarmService.class)
		                    .createFarm("Staff jobs farm " + UUID.randomUUID(), system, identityToken);
		// The system packing shed with one grader server (graders 3 and 4), as the farm server keeps it.
		packingShed = StaffServerTesting.addSystemShed(farm, "Staff shed", 1, 3, 4);

		// The channel is created once here and shared by publish and awaitReply; the tests run on
		// it one call at a time.
		rabbit = StaffServerTesting.connectToRabbit();
		channel = rabbit.createChannel();
		// Both reply queues are declared durable with the same flags publish uses, then purged, so
		// leftover replies from earlier runs are not taken as this run's answers. awaitReply still
		// filters, since replies from earlier tests in the same run stay queued.
		for (String replyQueue : List.of("DataToWebClient", "RedirectUpdate"))
		{
			channel.queueDeclare(replyQueue, true, false, false, null);
			channel.queuePurge(replyQueue);
		}
	}

	@AfterAll
	static void stop() throws Exception
	{
		// Closing the connection also closes its channel; the farm and members the tests created
		// stay in the database.
		rabbit.close();
	}

	/**
	 * A new member from the create form is stored and is in the staff list the web gets.
	 */
	@Test
	void createStaffIsStoredAndListed() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Thandi", "Mokoena", null)));

		// The predicate skips any list, from this or an earlier test, that lacks this number or
		// has another first name.
		Map<String, Object> listed = awaitListedStaff(staffNumber, row -> "Thandi".equals(row.get("firstName")));
		assertEquals("Mokoena", listed.get("lastName"));
		assertEquals(Boolean.TRUE, listed.get("enabled"));

		// The row's id is the member's party id, so it is used to read the stored record. The
		// predicate also waits for StaffMemberEnabled, which may be written later than the
		// surname.
		Map<String, String> stored = awaitStored(UUID.fromString(listed.get("id")
		                                                               .toString()), staff -> "Mokoena".equals(staff.get("SurnameType")) && staff.containsKey("StaffMemberEnabled"));
		// StaffID is stored as text, so the int is compared through String.valueOf: 123456 is
		// checked against "123456".
		assertEquals(String.valueOf(staffNumber), stored.get("StaffID"));
		assertEquals("Thandi", stored.get("FirstNameType"));
		assertEquals("true", stored.get("StaffMemberEnabled"));
	}

	/**
	 * A restart of every program leaves the shared staff map empty; the staff list the web
	 * asks for is then read back from the database, through the staff query and the pivot.
	 */
	@Test
	void staffAreListedFromTheDatabaseAfterARestart() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Zanele", "Mthembu", "0A1B2C")));
		// row -> true accepts the first list holding the number, whatever its other fields.
		UUID staffId = UUID.fromString(awaitListedStaff(staffNumber, row -> true).get("id")
		                                                                        .toString());
		// The wait also covers the farm link, so every write for this member is done before the
		// staff map is cleared below.
		awaitStored(staffId, staff -> "Mthembu".equals(staff.get("SurnameType")) && staff.containsKey("StaffMemberEnabled") && isStaffOfTheFarm(staffId));

		// With the shared staff map empty, LoadStaffToWeb has no cached member to send, so a list
		// that holds this member shows it was read back from the database.
		UWEHazelcastCaches.getStaffMap()
		                  .clear();
		publish("LoadStaffToWeb", webMessage(new HashMap<>()));

		Map<String, Object> listed = awaitListedStaff(staffNumber, row -> true);
		assertEquals(staffId.toString(), listed.get("id"));
		assertEquals("Zanele", listed.get("firstName"));
		assertEquals("Mthembu", listed.get("lastName"));
		// The tag survives that database round trip, which needs the pivot read to carry
		// RFTagString.
		assertEquals("0A1B2C", listed.get("rfTagString"));
	}

	/**
	 * The edit form is filled with the member (StaffToWeb, answered to "staff-create-service"),
	 * and the same form for a staff number already known updates that member.
	 */
	@Test
	void createStaffWithAKnownNumberEditsTheMember() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Sipho", "Dlamini", null)));
		Map<String, Object> created = awaitListedStaff(staffNumber, row -> "Dlamini".equals(row.get("lastName")));

		// StaffToWeb is given both the party id and the staff number as text; its reply is the
		// filled edit form.
		Map<String, Object> request = new HashMap<>();
		request.put("staffId", created.get("id"));
		request.put("staffNumber", String.valueOf(staffNumber));
		publish("StaffToWeb", webMessage(request));
		// Only the reply whose listener-name is staff-create-service is taken; staff lists that
		// arrive on DataToWebClient first are consumed and dropped by awaitReply.
		Map<?, ?> form = (Map<?, ?>) awaitReply("DataToWebClient", reply -> "staff-create-service".equals(reply.getData()
		                                                                                                        .get("listener-name"))).getData()
		                                                                                                                               .get("data");
		// The form carries staffID as a JSON number, which is read back as an Integer, so it
		// equals the int directly.
		assertEquals(staffNumber, form.get("staffID"));
		assertEquals("Dlamini", form.get("lastName"));

		// The same number with a new surname must update the existing member rather than add a
		// second one, which the equal ids below confirm.
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Sipho", "Nkosi", null)));
		Map<String, Object> edited = awaitListedStaff(staffNumber, row -> "Nkosi".equals(row.get("lastName")));
		assertEquals(created.get("id"), edited.get("id"));

		Map<String, String> stored = awaitStored(UUID.fromString(edited.get("id")
		                                                               .toString()), staff -> "Nkosi".equals(staff.get("SurnameType")));
		assertEquals("Sipho", stored.get("FirstNameType"));
	}

	/**
	 * An RF tag given to a second member is taken away from the first one holding it.
	 */
	@Test
	void anRfTagStaysOnlyOnTheNewerMember() throws Exception
	{
		// A random tag of at most six hex digits, padded with zeros: nextInt giving 700 formats as
		// 0002BC. The random tag keeps repeated runs from reusing one.
		String tag = String.format("%06X", random.nextInt(0xFFFFFF));
		int first = newStaffNumber();
		int second = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(first, "Lerato", "Molefe", tag)));
		// The first member must already show the tag before the second is created, so the test
		// covers a takeover and not two creates racing each other.
		awaitListedStaff(first, row -> tag.equals(row.get("rfTagString")));

		publish("CreateStaff", webMessage(staffForm(second, "Naledi", "Khumalo", tag)));
		// Waits for a list where the second member is present and no row for the first number
		// still holds the tag; lists sent between the two changes are skipped.
		List<Map<String, Object>> list = awaitStaffList(rows -> hasStaff(rows, second) && rows.stream()
		                                                                                          .noneMatch(row -> tag.equals(row.get("rfTagString")) && Integer.valueOf(first)
		                                                                                                                                                  .equals(row.get("staffID"))));
		assertEquals(tag, staffRow(list, second).get("rfTagString"));
		// assertNull passes whether the first member's row has no rfTagString key or holds a null
		// one.
		assertNull(staffRow(list, first).get("rfTagString"));

		// containsKey is needed because a missing key would read as null, and !tag.equals(null)
		// would then pass before the party was even stored.
		awaitStored(UUID.fromString(staffRow(list, first).get("id")
		                                                 .toString()), staff -> staff.containsKey("RFTagString") && !tag.equals(staff.get("RFTagString")));
		awaitStored(UUID.fromString(staffRow(list, second).get("id")
		                                                  .toString()), staff -> tag.equals(staff.get("RFTagString")));
	}

	/**
	 * The rows of Sheet1 of an uploaded workbook become staff members.
	 */
	@Test
	void importStaffFromAnExcelSheet() throws Exception
	{
		int first = newStaffNumber();
		int second = newStaffNumber();
		byte[] workbook;
		// The workbook is built in memory, with header row 0 and one row per member, using the
		// field names of the staff form as column headers.
		try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream())
		{
			Sheet sheet = book.createSheet("Sheet1");
			String[] columns = {"staffID", "lastName", "firstName", "title", "gender", "contactNumber"};
			Object[][] rows = {{first, "Zulu", "Ayanda", "Ms", "F", "0821234567"}, {second, "Botha", "Pieter", "Mr", "M", "0837654321"}};
			Row header = sheet.createRow(0);
			for (int i = 0; i < columns.length; i++)
			{
				header.createCell(i)
				      .setCellValue(columns[i]);
			}
			for (int r = 0; r < rows.length; r++)
			{
				// Data rows start at 1, under the header. Column 0 holds the staff number as a
				// numeric cell and the other columns hold text.
				Row row = sheet.createRow(r + 1);
				row.createCell(0)
				   .setCellValue((Integer) rows[r][0]);
				for (int i = 1; i < columns.length; i++)
				{
					row.createCell(i)
					   .setCellValue((String) rows[r][i]);
				}
			}
			book.write(out);
			workbook = out.toByteArray();
		}
		Map<String, Object> data = new HashMap<>();
		// The workbook bytes travel base64-encoded in base64Output, so they fit as text inside the
		// JSON message.
		data.put("base64Output", Base64.getEncoder()
		                               .encodeToString(workbook));
		publish("ImportStaff", webMessage(data));

		// Both imported members must appear in the same list.
		List<Map<String, Object>> list = awaitStaffList(rows -> hasStaff(rows, first) && hasStaff(rows, second));
		assertEquals("Ayanda", staffRow(list, first).get("firstName"));
		assertEquals("Botha", staffRow(list, second).get("lastName"));
		// The second member is checked in the database for both its first name and its staff
		// number stored as text.
		awaitStored(UUID.fromString(staffRow(list, second).get("id")
		                                                  .toString()), staff -> "Pieter".equals(staff.get("FirstNameType")) && String.valueOf(second)
		                                                                                                                               .equals(staff.get("StaffID")));
	}

	/**
	 * Every enabled member goes into the export workbook, and the web is sent back to the staff
	 * screen.
	 */
	@Test
	void saveAllStaffWritesTheExportWorkbook() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Kagiso", "Mahlangu", null)));
		awaitListedStaff(staffNumber, row -> "Mahlangu".equals(row.get("lastName")));

		// The export name carries today's date as yyyyMMdd, so the path is computed from
		// LocalDate.now() in the same way.
		File export = new File("c:/PelbeTo2025/StaffExport_" + DateTimeFormatter.ofPattern("yyyyMMdd")
		                                                                        .format(LocalDate.now()) + ".xlsx");
		// An export written earlier today is deleted so that isFile below proves this job wrote
		// the file. The result of delete is ignored, since the file may not exist.
		export.delete();
		publish("SaveAllStaff", webMessage(new HashMap<>()));

		// The first message on RedirectUpdate is taken as the redirect.
		UWEServerMessage redirect = awaitReply("RedirectUpdate", message -> true);
		assertEquals("staff/", redirect.getData()
		                               .get("pathRoute"));
		assertTrue(export.isFile(), "no export at " + export.getAbsolutePath());
		try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(export)))
		{
			Sheet sheet = book.getSheet("Sheet1");
			assertEquals("staffID", sheet.getRow(0)
			                             .getCell(0)
			                             .getStringCellValue());
			boolean found = false;
			// Row 0 is the header, so only later rows are matched, by the numeric staffID in
			// column 0; == compares the cell's double with the int, for example 123456.0 with
			// 123456.
			for (Row row : sheet)
			{
				if (row.getRowNum() > 0 && row.getCell(0)
				                              .getNumericCellValue() == staffNumber)
				{
					found = true;
					assertEquals("Mahlangu", row.getCell(1)
					                            .getStringCellValue());
					// Column 10 holds the enabled flag as a boolean cell.
					assertTrue(row.getCell(10)
					              .getBooleanCellValue(), "the enabled column");
				}
			}
			assertTrue(found, "member " + staffNumber + " is not in the export");
		}
	}

	/**
	 * Deleting a member disables it: it leaves the staff list and is stored as disabled.
	 */
	@Test
	void deleteStaffDisablesTheMember() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Bongani", "Ndlovu", null)));
		Map<String, Object> listed = awaitListedStaff(staffNumber, row -> true);
		UUID staffId = UUID.fromString(listed.get("id")
		                                     .toString());

		Map<String, Object> data = new HashMap<>();
		data.put("staffId", staffId.toString());
		data.put("staffNumber", String.valueOf(staffNumber));
		// StaffUpdate takes a staffAction wrapper that names the action and carries the usual
		// message inside it; see staffAction.
		publish("StaffUpdate", staffAction("DeleteStaff", data));

		// A disabled member is left out of the list, so the test waits for the first list without
		// this number.
		awaitStaffList(rows -> !hasStaff(rows, staffNumber));
		// The party itself is kept; only its StaffMemberEnabled classification reads false.
		awaitStored(staffId, staff -> "false".equals(staff.get("StaffMemberEnabled")));
	}

	/**
	 * The create form for a deleted member's number enables that member again.
	 */
	@Test
	void createStaffWithADeletedNumberEnablesTheMemberAgain() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Musa", "Shabalala", null)));
		Map<String, Object> data = new HashMap<>();
		data.put("staffId", awaitListedStaff(staffNumber, row -> true).get("id"));
		data.put("staffNumber", String.valueOf(staffNumber));
		publish("StaffUpdate", staffAction("DeleteStaff", data));
		// Waiting for the member to leave the list makes sure the delete is done before the same
		// number is sent again.
		awaitStaffList(rows -> !hasStaff(rows, staffNumber));

		publish("CreateStaff", webMessage(staffForm(staffNumber, "Musa", "Shabalala", null)));
		// The same number comes back as an enabled member rather than being refused.
		assertEquals(Boolean.TRUE, awaitListedStaff(staffNumber, row -> true).get("enabled"));
	}

	/**
	 * A grader's acknowledgement of a member's details (StaffUpdate SetStaffChecksum) takes that
	 * grader off the member's missing graders; ResetStaffChecksums puts every shed grader back.
	 */
	@Test
	void graderChecksumsDecideTheMissingGraders() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Palesa", "Sithole", null)));
		// The shed has one grader server with graders 3 and 4, so a new member starts with 2
		// missing graders.
		Map<String, Object> listed = awaitListedStaff(staffNumber, row -> Integer.valueOf(2)
		                                                                   .equals(row.get("missingGraders")));

		Map<String, Object> data = new HashMap<>();
		// Here staffNumber and graderNumber are sent as numbers, unlike DeleteStaff, which is
		// given the number as text.
		data.put("staffNumber", staffNumber);
		data.put("graderNumber", 3);
		// Grader 3 acknowledges, leaving 2 - 1 = 1 missing grader, which is grader 4.
		publish("StaffUpdate", staffAction("SetStaffChecksum", data));
		awaitListedStaff(staffNumber, row -> Integer.valueOf(1)
		                                            .equals(row.get("missingGraders")));

		data = new HashMap<>();
		data.put("staffId", listed.get("id"));
		// The reset is keyed by the party id rather than the staff number, and brings the count
		// back to 2.
		publish("StaffUpdate", staffAction("ResetStaffChecksums", data));
		awaitListedStaff(staffNumber, row -> Integer.valueOf(2)
		                                            .equals(row.get("missingGraders")));
	}

	/**
	 * Clocking a member in at a station stores the timesheet (an arrangement under the
	 * station's grader arrangement, with its result items) and the session's timesheet list has it.
	 */
	@Test
	void clockInStoresTheTimesheetAndListsIt() throws Exception
	{
		int staffNumber = newStaffNumber();
		publish("CreateStaff", webMessage(staffForm(staffNumber, "Musa", "Ngcobo", null)));
		Object staffId = awaitListedStaff(staffNumber, row -> true).get("id");

		// A stored session, line and station 2, each under the other as the timesheet query walks them.
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Clock-in session");
		// The planning date is an hour before now, so the clock-in start time sent below falls
		// after it.
		session.setPlanningDate(OffsetDateTime.now()
		                                      .minusHours(1));
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		Station<?> station = new Station<>();
		station.setId(UUID.randomUUID());
		station.setStationNumber(2);
		// addStation takes the session as well as the line.
		line.addStation(station, session);
		// Each arrangement is created from its matching object's id as text, and the station's
		// arrangement is later looked up by that id with arrangements.find.
		IArrangementsService<?> arrangements = IGuiceContext.get(IArrangementsService.class);
		// join blocks until each create has finished, so the links made below have rows to point
		// at.
		IArrangement<?, ?> sessionArrangement = arrangements.create(GraderArrangementTypes.PackingSession.toString(), session.getId()
		                                                                                                                .toString(), DefaultClassifications.NoClassification.toString(), session.getName(), system, identityToken)
		                                                    .join();
		IArrangement<?, ?> lineArrangement = arrangements.create(GraderArrangementTypes.PackingSessionLine.toString(), line.getId()
		                                                                                                              .toString(), PackingSessionClassifications.PackingSessionLineClassifications.toString(), "Line 1", system, identityToken)
		                                                 .join();
		IArrangement<?, ?> stationArrangement = arrangements.create(GraderArrangementTypes.PackingSessionGrader.toString(), station.getId()
		                                                                                                                   .toString(), PackingSessionClassifications.PackingSessionStationClassifications.toString(), "2", system, identityToken)
		                                                    .join();
		// The links, session over line over station, are written in one transaction; this is the
		// chain the timesheet query walks.
		PersistenceUnit.inTransactionUnchecked(() -> {
			sessionArrangement.addChild((IWarehouseTable) lineArrangement, PackingSessionClassifications.PackingSessionLineClassifications.toString(), "Line 1", system, identityToken);
			lineArrangement.addChild((IWarehouseTable) stationArrangement, PackingSessionClassifications.PackingSessionStationClassifications.toString(), "2", system, identityToken);
			return null;
		});
		// The in-memory session, with its line and station, is cached under its id for the
		// listeners to read.
		IGuiceContext.get(IPackingSessionService.class)
		             .updateCache(session.getId(), session, system, identityToken);

		Map<String, Object> data = new HashMap<>();
		// staffIds is a list, here holding one party id; the start time is cut to whole seconds.
		data.put("staffIds", List.of(staffId));
		data.put("stationNumber", 2);
		data.put("startTime", OffsetDateTime.now()
		                                    .withNano(0)
		                                    .toString());
		// sessionMessage adds packingSessionId to the usual message fields.
		publish("CreateTimesheetRequestListener", sessionMessage(session, data));

		String timesheetId = null;
		// The database is polled every 250 ms for up to 60 seconds, because the listener stores
		// the timesheet apart from this test thread.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		while (timesheetId == null && System.nanoTime() < end)
		{
			// A child under the station counts only once it has the PackingStaffTimesheet
			// arrangement type and a StaffTimesheetWasteResults resource item. A bare link, before
			// the result items are stored, is not enough.
			timesheetId = PersistenceUnit.inTransactionUnchecked(() -> arrangements.find(station.getId()
			                                                                                    .toString())
			                                                                       .findChildren("Timesheets", null, system, identityToken)
			                                                                       .stream()
			                                                                       .map(link -> link.getSecondary())
			                                                                       .filter(timesheet -> timesheet.findArrangementType("Grader", GraderArrangementTypes.PackingStaffTimesheet.toString(), null, system, true, true, identityToken)
			                                                                                                     .isPresent() && timesheet.findResourceItem(StaffClassifications.StaffTimesheetWasteResults.toString(), null, system, true, true, identityToken)
			                                                                                                                              .isPresent())
			                                                                       .map(IArrangement::getId)
			                                                                       .findFirst()
			                                                                       .orElse(null));
			Thread.sleep(250);
		}
		assertNotNull(timesheetId, "no timesheet stored under the station");

		data = new HashMap<>();
		data.put("scaleOrBarcode", "Scale");
		publish("StaffTimeSheetsListDataFetch", sessionMessage(session, data));
		// Copied into an effectively final local so that the lambda below can use it.
		String stored = timesheetId;
		// The list reply is matched by its listener-name and by the stored timesheet id appearing
		// in its data text.
		UWEServerMessage listed = awaitReply("DataToWebClient", reply -> "sessionTimesheets".equals(reply.getData()
		                                                                                                 .get("listener-name")) && reply.getData()
		                                                                                                                                .get("data")
		                                                                                                                                .toString()
		                                                                                                                                .contains(stored));
		// The entry names the member as first and last name joined by a space.
		assertTrue(listed.getData()
		                 .get("data")
		                 .toString()
		                 .contains("Musa Ngcobo"));
	}

	/**
	 * The clock-in decision for a tag read at a station: a first read clocks in (and tells the
	 * grader when the member is not in one of the station's slots yet), a later read at the station
	 * of the open timesheet clocks out, a read at the very start of that timesheet is a duplicate,
	 * and a read at another station clocks in there.
	 */
	@Test
	void clockReadsDecideClockInOutOrDuplicate() throws Exception
	{
		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		OffsetDateTime start = OffsetDateTime.now()
		                                     .withNano(0);
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Clock session");
		session.setPlanningDate(start.minusHours(1));
		// The session is cached before its line and stations are added; the decision later reads
		// them through this same object.
		sessions.updateCache(session.getId(), session, system, identityToken);
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		// Two stations, 2 and 3, so that a read at a station other than the one of the open
		// timesheet can be tested.
		for (int stationNumber : new int[]{2, 3})
		{
			Station<?> station = new Station<>();
			station.setId(UUID.randomUUID());
			station.setStationNumber(stationNumber);
			line.addStation(station, session);
		}
		int staffNumber = newStaffNumber();
		// The member exists only in memory; checkActionToPerform receives it as an argument.
		PackingStaff staff = new PackingStaff().setId(UUID.randomUUID())
		                                       .setStaffID(staffNumber);
		IStaffTimesheetService<?> timesheets = IGuiceContext.get(IStaffTimesheetService.class);
		// An empty timesheet list for the session means the member has no open timesheet.
		timesheets.updateCache(true, session.getId(), new ArrayList<>());

		DetermineClockingEventAction decide = IGuiceContext.get(DetermineClockingEventAction.class);
		// The read is built like a web message, converted to UWEServerMessage and given the
		// session id; its receivedTime starts as the start time.
		UWEServerMessage read = IJsonRepresentation.getObjectMapper()
		                                           .convertValue(message(new HashMap<>()), UWEServerMessage.class)
		                                           .setPackingSessionId(session.getId());
		read.getData()
		    .put("receivedTime", start.toString());
		// On a first read, with the member not in any slot of station 2, the decision is to clock
		// in and notify.
		assertEquals(ClockInAction.ClockInAndNotify, decide.checkActionToPerform(read, staff, staffNumber, 2, start));
		// Once the member is in slot 0 of station 2, the same read becomes a plain clock in.
		session.getStation(2)
		       .putStaffMemberIntoSlot(session.getId(), staffNumber, 0);
		assertEquals(ClockInAction.ClockIn, decide.checkActionToPerform(read, staff, staffNumber, 2, start));

		// An open timesheet at station 2, running from start to start plus 8 hours.
		timesheets.updateCache(true, session.getId(), new ArrayList<>(List.of(new PackingStaffTimesheet().setId(UUID.randomUUID())
		                                                                                                  .setStaffMemberNumber(staffNumber)
		                                                                                                  .setStationNumber(2)
		                                                                                                  .setPackingSessionId(session.getId())
		                                                                                                  .setStartDateTime(start)
		                                                                                                  .setEndDateTime(start.plusHours(8)))));
		read.getData()
		    .put("receivedTime", start.plusHours(1)
		                              .toString());
		// One hour later at station 2, the station of the open timesheet, the decision is to clock
		// out and notify.
		assertEquals(ClockInAction.ClockOutAndNotify, decide.checkActionToPerform(read, staff, staffNumber, 2, start.plusHours(1)));
		// The decision writes the timesheet's start into the read's startTime; the two are
		// compared without their offsets.
		assertEquals(start.toLocalDateTime(), OffsetDateTime.parse(read.getData()
		                                                               .get("startTime")
		                                                               .toString())
		                                                    .toLocalDateTime());
		// A read whose time argument equals the timesheet's start is a duplicate.
		assertEquals(ClockInAction.DuplicateClockAction, decide.checkActionToPerform(read, staff, staffNumber, 2, start));
		// At station 3 an hour later, where no timesheet is open, the decision is to clock in and
		// notify.
		assertEquals(ClockInAction.ClockInAndNotify, decide.checkActionToPerform(read, staff, staffNumber, 3, start.plusHours(1)));
	}

	/**
	 * Wraps a message for StaffUpdate: staffAction names the job and serverMessage holds the full
	 * map built by message. LinkedHashMap keeps that key order in the JSON.
	 */
	private static String staffAction(String staffAction, Map<String, Object> data) throws Exception
	{
		Map<String, Object> action = new LinkedHashMap<>();
		action.put("staffAction", staffAction);
		action.put("serverMessage", message(data));
		return IJsonRepresentation.getObjectMapper()
		                          .writeValueAsString(action);
	}

	/**
	 * Returns 100000 to 899999, since nextInt(800000) gives 0 to 799999, so every staff number has
	 * six digits.
	 */
	private static int newStaffNumber()
	{
		return 100000 + random.nextInt(800000);
	}

	/**
	 * Builds the web's staff create form with a fixed title, gender, contact numbers and starting
	 * station. rfTagString is left out entirely when null rather than sent as null.
	 */
	private static Map<String, Object> staffForm(int staffNumber, String firstName, String lastName, String rfTag)
	{
		Map<String, Object> form = new HashMap<>();
		form.put("staffID", staffNumber);
		form.put("firstName", firstName);
		form.put("lastName", lastName);
		form.put("title", "Mx");
		form.put("gender", "U");
		form.put("contactNumber", "0820000000");
		form.put("emergencyContactNumber", "0830000000");
		form.put("startingStationNumber", 1);
		if (rfTag != null)
		{
			form.put("rfTagString", rfTag);
		}
		return form;
	}

	/**
	 * The message as UWEFormDataService.getWebSocketMessage builds it for a page of the system farm.
	 */
	private static Map<String, Object> message(Map<String, Object> data)
	{
		// LinkedHashMap keeps farmId, packshedId, socketId and data in that order. Every message
		// uses the farm and shed made in setup.
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("farmId", farm.getId()
		                          .toString());
		message.put("packshedId", packingShed.getId()
		                                     .toString());
		message.put("socketId", socketId);
		message.put("data", data);
		return message;
	}

	/**
	 * Builds the same map as webMessage, adds packingSessionId, and serialises it.
	 */
	private static String sessionMessage(PackingSession<?> session, Map<String, Object> data) throws Exception
	{
		Map<String, Object> message = message(data);
		message.put("packingSessionId", session.getId()
		                                       .toString());
		return IJsonRepresentation.getObjectMapper()
		                          .writeValueAsString(message);
	}

	/**
	 * Serialises the map from message with the shared object mapper.
	 */
	private static String webMessage(Map<String, Object> data) throws Exception
	{
		return IJsonRepresentation.getObjectMapper()
		                          .writeValueAsString(message(data));
	}

	private static void publish(String queue, String json) throws Exception
	{
		// The queue is declared durable, non-exclusive and not auto-deleted before publishing to
		// the default exchange, so the message is kept even if no listener has declared it yet.
		// The flags must match any other declaration of the queue, or the broker closes the
		// channel.
		channel.queueDeclare(queue, true, false, false, null);
		channel.basicPublish("", queue, null, json.getBytes(StandardCharsets.UTF_8));
	}

	private static UWEServerMessage awaitReply(String queue, Predicate<UWEServerMessage> wanted) throws Exception
	{
		// Gives up after 90 seconds.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(90);
		while (System.nanoTime() < end)
		{
			// With autoAck set to true, each message is removed as it is read, so a reply that
			// fails the predicate is consumed and no later await will see it.
			GetResponse response = channel.basicGet(queue, true);
			if (response == null)
			{
				// An empty queue is polled again after 100 ms.
				Thread.sleep(100);
				continue;
			}
			UWEServerMessage reply = IJsonRepresentation.getObjectMapper()
			                                            .readValue(response.getBody(), UWEServerMessage.class);
			if (wanted.test(reply))
			{
				return reply;
			}
		}
		// fail throws an AssertionFailedError; the return statement only lets the method end
		// without a value.
		return fail("no wanted reply on " + queue);
	}

	/**
	 * The next staff list sent to the web ("staff-list-service" on DataToWebClient) that passes.
	 */
	private static List<Map<String, Object>> awaitStaffList(Predicate<List<Map<String, Object>>> wanted) throws Exception
	{
		// Every staff list seen is recorded. awaitReply stops at the first list that passes, so
		// the last one recorded is the match.
		List<List<Map<String, Object>>> found = new ArrayList<>();
		awaitReply("DataToWebClient", reply -> {
			if (!"staff-list-service".equals(reply.getData()
			                                      .get("listener-name")))
			{
				return false;
			}
			// The data field is converted with the shared mapper into a list of row maps; the
			// target type is taken from the declared variable.
			List<Map<String, Object>> rows = IJsonRepresentation.getObjectMapper()
			                                                    .convertValue(reply.getData()
			                                                                       .get("data"), new TypeReference<>()
			                                                    {
			                                                    });
			found.add(rows);
			return wanted.test(rows);
		});
		return found.getLast();
	}

	/**
	 * Waits for a list that holds the number and whose row passes wanted, then returns that row.
	 */
	private static Map<String, Object> awaitListedStaff(int staffNumber, Predicate<Map<String, Object>> wanted) throws Exception
	{
		return staffRow(awaitStaffList(rows -> hasStaff(rows, staffNumber) && wanted.test(staffRow(rows, staffNumber))), staffNumber);
	}

	private static boolean hasStaff(List<Map<String, Object>> rows, int staffNumber)
	{
		// Jackson reads a JSON whole number that fits an int as an Integer, so boxing staffNumber
		// and calling equals matches it; a text value such as "123456" would not.
		return rows.stream()
		           .anyMatch(row -> Integer.valueOf(staffNumber)
		                                   .equals(row.get("staffID")));
	}

	/**
	 * Returns the first row with the number; orElseThrow raises NoSuchElementException when there
	 * is none, which the callers' hasStaff checks prevent.
	 */
	private static Map<String, Object> staffRow(List<Map<String, Object>> rows, int staffNumber)
	{
		return rows.stream()
		           .filter(row -> Integer.valueOf(staffNumber)
		                                 .equals(row.get("staffID")))
		           .findFirst()
		           .orElseThrow();
	}

	/**
	 * Whether the member's party is linked under the farm's party as a staff member.
	 */
	private static boolean isStaffOfTheFarm(UUID staffId)
	{
		// Runs in its own transaction and compares each StaffMemberClassifications child's id with
		// the text form of staffId.
		return PersistenceUnit.inTransactionUnchecked(() -> farm.getInvolvedParty()
		                                                        .findChildren(StaffClassifications.StaffMemberClassifications.toString(), null, system, identityToken)
		                                                        .stream()
		                                                        .anyMatch(link -> staffId.toString()
		                                                                                 .equals(link.getSecondary()
		                                                                                             .getId())));
	}

	/**
	 * The member's record as stored (names and classifications of its party), once it passes; the
	 * writes run on worker threads after the list has gone out.
	 */
	private static Map<String, String> awaitStored(UUID staffId, Predicate<Map<String, String>> wanted) throws Exception
	{
		// Reads in a fresh transaction every 250 ms for up to 60 seconds, keeping the last read
		// for the failure message.
		Map<String, String> stored = null;
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		while (System.nanoTime() < end)
		{
			stored = PersistenceUnit.inTransactionUnchecked(() -> stored(staffId));
			if (wanted.test(stored))
			{
				return stored;
			}
			Thread.sleep(250);
		}
		return fail("the stored member " + staffId + " never matched, last read: " + stored);
	}

	private static Map<String, String> stored(UUID staffId)
	{
		// An unknown party yields an empty map, which every caller's predicate rejects, so the
		// wait continues.
		Map<String, String> stored = new HashMap<>();
		IInvolvedParty<?, ?> party = IGuiceContext.get(IInvolvedPartyService.class)
		                                          .find(staffId);
		if (party == null)
		{
			return stored;
		}
		// Only a first name and surname stored with NoClassification are read; any that are absent
		// are left out of the map.
		for (NameTypes nameType : List.of(NameTypes.FirstNameType, NameTypes.SurnameType))
		{
			party.findInvolvedPartyNameType(DefaultClassifications.NoClassification.toString(), nameType.toString(), null, system, false, false, identityToken)
			     .ifPresent(name -> stored.put(nameType.toString(), name.getValue()));
		}
		List<String> names = List.of(StaffClassifications.StaffID.toString(), StaffClassifications.StaffMemberEnabled.toString(), StaffClassifications.RFTagString.toString());
		// The pivot is asked for StaffID for this one party, with StaffMemberEnabled and
		// RFTagString as extra columns. In each row, index i + 1 holds names[i], so row[1] is
		// StaffID and row[3] is RFTagString.
		List<Object[]> rows = ((IInvolvedPartyQueryBuilder<?, ?>) party.builder()).getClassificationsValuePivot(names.getFirst(), Set.of(staffId.toString()), system, new UUID[]{identityToken},
		                                                                                                      names.subList(1, names.size())
		                                                                                                           .toArray(new String[0]));
		for (Object[] row : rows)
		{
			for (int i = 0; i < names.size(); i++)
			{
				// A null value is stored as a null entry, so containsKey is true once the party is
				// read even when the classification is empty; the RF tag test relies on this.
				stored.put(names.get(i), row[i + 1] == null ? null : row[i + 1].toString());
			}
		}
		return stored;
	}
}
