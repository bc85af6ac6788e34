/*
 * Integration tests for the staff server that publish JSON messages onto the program's RabbitMQ
 * queues, or hand them straight to a listener, and then poll the database or the staff services
 * until the stored state matches. The @BeforeAll step creates one farm, shed, system token and
 * channel, which every test shares through static fields. The message helpers nest in layers:
 * webData builds the farm and shed envelope, sessionData adds the session id, and staffAction
 * wraps either of them with an action name. Each wait goes through await, which keeps retrying
 * while a lookup returns null, throws a RuntimeException or fails its check. Two tests move the
 * shared system farm id and put it back in a finally block.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedpersistence.PersistenceUnit;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.config.UWEHazelcastCaches;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.dbfields.GraderArrangementTypes;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.implementations.UWE2024FarmStaffResourceItemUpdate;
import za.co.pelbeto.staff.server.listeners.UpdateStaffDBListener;

import static org.junit.jupiter.api.Assertions.*;

/**
 * What the staff server keeps in the database: a timesheet edit, every staff save in the farm's
 * staff record, a member as a restarted staff server reads it back (stations, gender, grader
 * checksums), the members it loads at start and the timesheets it reads back with the session's
 * bonus. The web's messages go on the program's queues; the stored records are read back.
 */
class StaffKeptTest
{
	/**
	 * Source of the random staff numbers that newStaffNumber hands out.
	 */
	private static final Random random = new Random();

	/**
	 * The connection, channel, farm, shed, system and token below are set once in startStaffServer
	 * and read by every helper. webData reads farm and packingShed, so no message can be built
	 * before setup has run.
	 */
	private static Connection rabbit;
	private static Channel channel;
	private static Farm<?> farm;
	private static PackingShed<?> packingShed;
	private static ISystems<?, ?> system;
	private static UUID identityToken;

	/**
	 * Runs once before any test. The lookups after the injection go through the injected context,
	 * so injection comes first.
	 */
	@BeforeAll
	static void startStaffServer() throws Exception
	{
		GuiceContext.instance()
		            .inject();
		// Every database and service call in the tests passes this system and this token.
		system = IActivityMasterService.getISystem("GraderSystem");
		identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		// A random suffix keeps the farm name apart from farms left by earlier runs against the
		// same database.
		farm = IGuiceContext.get(IFarmService.class)
		                    .createFarm("Staff kept farm " + UUID.randomUUID(), system, identityToken);
		// The system packing shed with one grader server (graders 3 and 4).
		packingShed = StaffServerTesting.addSystemShed(farm, "Staff kept shed", 1, 3, 4);

		// All publishes go through this one channel.
		rabbit = StaffServerTesting.connectToRabbit();
		channel = rabbit.createChannel();
	}

	@AfterAll
	static void stop() throws Exception
	{
		// Closing the connection also closes the channel opened on it.
		rabbit.close();
	}

	/**
	 * A timesheet edit (UpdateTimesheetRequestListener) is stored on the timesheet
	 * the clock-in created, results and all.
	 */
	@Test
	void aTimesheetEditIsStored() throws Exception
	{
		// The member starts at station 2, and the session is stored with station 2, so the
		// clock-in's timesheet hangs under that station's arrangement.
		int staffNumber = newStaffNumber();
		UUID staffId = createStaff(staffNumber, 1, "M");
		PackingSession<?> session = storedSessionWithStation(2);
		Station<?> station = session.getStation(2);

		clockIn(session, staffId, 2);
		IArrangementsService<?> arrangements = IGuiceContext.get(IArrangementsService.class);
		// Reads the "Timesheets" children of the station arrangement and takes the first child's
		// id. The check accepts any value because await already rejects null, so this waits until
		// the clock-in has linked a timesheet.
		String timesheetId = await("the clock-in's timesheet", () -> PersistenceUnit.inTransactionUnchecked(() -> arrangements.find(station.getId()
		                                                                                                                             .toString())
		                                                                                                              .findChildren("Timesheets", null, system, identityToken)
		                                                                                                              .stream()
		                                                                                                              .map(link -> link.getSecondary()
		                                                                                                                               .getId()
		                                                                                                                               .toString())
		                                                                                                              .findFirst()
		                                                                                                              .orElse(null)), id -> true);

		// Dropping the nanoseconds gives the edit whole seconds. For example, 10:15:30.123 becomes
		// 10:15:30.
		OffsetDateTime editedStart = OffsetDateTime.now()
		                                           .minusHours(2)
		                                           .withNano(0);
		Map<String, Object> data = new HashMap<>();
		data.put("timeSheetId", timesheetId);
		data.put("staffNumber", staffNumber);
		data.put("startTime", editedStart.toString());
		// The edited period runs one hour from the edited start.
		data.put("endTime", editedStart.plusHours(1)
		                               .toString());
		publish("UpdateTimesheetRequestListener", message(session, data));

		// Pivots the timesheet's classification values for this one timesheet id. The code reads
		// index 2 as the member number and index 3 as the date, in the order the two
		// classification names are passed.
		Map<String, String> stored = await("the edit stored on the timesheet", () -> PersistenceUnit.inTransactionUnchecked(() -> {
			Object[] row = ((IArrangementQueryBuilder<?, ?>) arrangements.get()
			                                                               .builder()).getClassificationsValuePivot(StaffClassifications.StaffTimesheetName.toString(),
			                                                                                                        Set.of(timesheetId), system, new UUID[]{identityToken},
			                                                                                                        StaffClassifications.StaffTimesheetStaffMemberNumber.toString(),
			                                                                                                        StaffClassifications.StaffTimesheetDate.toString())
			                                                                      .getFirst();
			return Map.of("staffNumber", row[2].toString(), "date", row[3].toString());
		}), row -> !row.get("date")
		               .isEmpty());
		assertEquals(String.valueOf(staffNumber), stored.get("staffNumber"));
		// Compared as instants, so the offset in the stored text does not matter. For example,
		// 08:00+02:00 equals 06:00Z.
		assertEquals(editedStart.toInstant(), OffsetDateTime.parse(stored.get("date"))
		                                                    .toInstant());
	}

	/**
	 * The staff server's updates give a farm its staff record, and a staff save
	 * is kept in the system farm's record.
	 */
	@Test
	void staffSavesAreKeptInTheFarmsStaffRecord() throws Exception
	{
		IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
		UUID systemFarmId = farmService.createFarm("Staff record farm " + UUID.randomUUID(), system, identityToken)
		                               .getId();
		// Waits until the new farm can be read back before the record update runs over the farms.
		await("the new farm", () -> farmService.getFarm(systemFarmId, system, identityToken), f -> true);
		// Provider.type() picks out the farm staff record update without building it. The instance
		// comes from the injector, so its injected members are set. The test fails if no provider
		// of that type is registered.
		ISystemUpdate update = ServiceLoader.load(ISystemUpdate.class)
		                                    .stream()
		                                    .filter(provider -> provider.type() == UWE2024FarmStaffResourceItemUpdate.class)
		                                    .map(provider -> IGuiceContext.get(provider.type()))
		                                    .findFirst()
		                                    .orElseThrow(() -> new AssertionError("the staff server does not run the farm staff record update"));
		// Runs the update for the "PelbeTo" enterprise inside a transaction, as a start would.
		// After it returns, the new farm must carry a staff record id.
		PersistenceUnit.inTransactionUnchecked(() -> {
			update.update(IGuiceContext.get(IEnterpriseService.class)
			                           .getEnterprise("PelbeTo"));
			return null;
		});
		UUID staffRecordId = farmService.getFarm(systemFarmId, system, identityToken)
		                                .getStaffResourceItemId();
		assertNotNull(staffRecordId, "the farm has no staff record");

		// An anonymous instance with an empty body, used only to reach the interface's default
		// getter and setter for the system farm id. The earlier id is saved here and restored in
		// finally so that later tests see it.
		IUWESystem systemIds = new IUWESystem()
		{
		};
		UUID before = systemIds.getSystemFarmId();
		systemIds.setSystemFarmId(systemFarmId);
		try
		{
			int staffNumber = newStaffNumber();
			createStaff(staffNumber, 1, "F");
			// Decodes the record's bytes as UTF-8 and looks for the number without quotes, because
			// staffForm stores an int. For example, member 123456 matches "staffID":123456.
			await("the member in the farm's staff record", () -> PersistenceUnit.inTransactionUnchecked(() -> new String(IGuiceContext.get(IResourceItemService.class)
			                                                                                                                            .findByUUID(staffRecordId)
			                                                                                                                            .getData(), StandardCharsets.UTF_8)),
			      json -> json.contains("\"staffID\":" + staffNumber));
		}
		finally
		{
			systemIds.setSystemFarmId(before);
		}
	}

	/**
	 * A member as a restarted staff server reads it from the database keeps its
	 * starting and current station, gender and grader checksums.
	 */
	@Test
	void aRestartReadsBackStationsGenderAndChecksums() throws Exception
	{
		int staffNumber = newStaffNumber();
		UUID staffId = createStaff(staffNumber, 2, "F");
		// The cast reaches toStaff, which builds a member from the farm and the stored id. Its
		// result stands for what a restarted server would read.
		StaffService staffService = (StaffService) IGuiceContext.get(IStaffService.class);
		// Once the new member's checksum record is stored, grader 3 acknowledges the member.
		await("the member's gender as stored", () -> PersistenceUnit.inTransactionUnchecked(() -> staffService.toStaff(farm, staffId, system, identityToken)
		                                                                                                      .getGender()), "F"::equals);
		// The checksum record has to exist before grader 3's acknowledgement is sent, so that the
		// acknowledgement has a record to be stored in.
		await("the member's checksum record", () -> PersistenceUnit.inTransactionUnchecked(() -> new PackingStaff().setId(staffId)
		                                                                                                           .getDb()
		                                                                                                           .findResourceItem(StaffClassifications.StaffMemberGraderChecksums.toString(), null, system,
		                                                                                                                             true, true, identityToken)
		                                                                                                           .isPresent()), present -> present);
		Map<String, Object> data = new HashMap<>();
		data.put("staffNumber", staffNumber);
		data.put("graderNumber", 3);
		// SetStaffChecksum goes through StaffUpdate with only the farm and shed envelope, with no
		// session id.
		publish("StaffUpdate", staffAction("SetStaffChecksum", webData(data)));
		// Reads the member from the running staff service, not from the database, until grader 3
		// appears.
		await("grader 3's checksum", () -> staffService.getStaff(staffNumber)
		                                               .getGraderChecksums(), checksums -> checksums.containsKey(3));
		// The member moves to starting station 4; the current station stays 2.
		publish("CreateStaff", webMessage(staffForm(staffNumber, 4, "F")));

		// Both conditions are checked so that the read does not catch the stored member before the
		// station edit, or before the checksum, has landed.
		PackingStaff restarted = await("the member as stored", () -> PersistenceUnit.inTransactionUnchecked(() -> staffService.toStaff(farm, staffId, system, identityToken)),
		                               staff -> Integer.valueOf(4)
		                                               .equals(staff.getStartingStationNumber()) && staff.getGraderChecksums()
		                                                                                                 .containsKey(3));
		// The current station keeps the value 2 it had at creation, even though the starting
		// station moved to 4.
		assertEquals(2, restarted.getCurrentStationNumber());
		assertEquals("F", restarted.getGender());
		// The shed's grader server covers graders 3 and 4. Only 3 has acknowledged, so one grader
		// is missing.
		assertEquals(1, restarted.getMissingGraders());
	}

	/**
	 * A staff update (UpdateStaffDBListener) with the create form's fields, which carry no enabled
	 * flag, stores the edits on the member and leaves it enabled.
	 */
	@Test
	void aStaffUpdateWithoutTheEnabledFlagKeepsTheMemberEnabled() throws Exception
	{
		int staffNumber = newStaffNumber();
		UUID staffId = createStaff(staffNumber, 1, "M");
		StaffService staffService = (StaffService) IGuiceContext.get(IStaffService.class);
		await("the member as stored", () -> PersistenceUnit.inTransactionUnchecked(() -> staffService.toStaff(farm, staffId, system, identityToken)
		                                                                                              .getGender()), "M"::equals);
		// Calls the listener directly instead of going through a queue. The envelope map is
		// converted to a UWEServerMessage, and the form has no enabled key.
		IGuiceContext.get(UpdateStaffDBListener.class)
		             .consume(IJsonRepresentation.getObjectMapper()
		                                         .convertValue(webData(staffForm(staffNumber, 6, "F")), UWEServerMessage.class));

		// Waits for the gender change from M to F as the sign that the edit is stored.
		PackingStaff stored = await("the edits as stored", () -> PersistenceUnit.inTransactionUnchecked(() -> staffService.toStaff(farm, staffId, system, identityToken)),
		                            staff -> "F".equals(staff.getGender()));
		assertEquals(6, stored.getStartingStationNumber());
		assertTrue(stored.getEnabled());
	}

	/**
	 * The timesheets a restarted staff server reads back take the session's bonus
	 * structure, so a member's EKW and bonus cents are those the bonus set before the restart.
	 */
	@Test
	void aRestartReadsTimesheetsBackWithTheSessionsBonus() throws Exception
	{
		int staffNumber = newStaffNumber();
		UUID staffId = createStaff(staffNumber, 2, "F");
		PackingSession<?> session = storedSessionWithStation(2);
		// Its timesheet list is kept where a planned session keeps it, and a restarted staff server reads it.
		session.setTimeSheetsResourceId(UUID.randomUUID());
		IGuiceContext.get(IPackingSessionService.class)
		             .updateNewSessionAssignedTimesheets(session, system, new UUID[]{identityToken});
		await("the session's timesheet list", () -> PersistenceUnit.inTransactionUnchecked(() -> IGuiceContext.get(IResourceItemService.class)
		                                                                                                      .findByUUID(session.getTimeSheetsResourceId())
		                                                                                                      .getData()), list -> list.length > 0);
		// File number 1 and 0.125 kg per unit match packInstructionFileNumber 1 in the measurement
		// below: 114 units × 0.125 kg = 14.25 kg.
		PackInstruction punnet = new PackInstruction().setId(UUID.randomUUID())
		                                              .setName("Punnet")
		                                              .setFileNumber(1)
		                                              .setUnitWeight(0.125);
		farm.addPackInstruction(punnet);
		clockIn(session, staffId, 2);
		StaffTimesheetService timesheets = (StaffTimesheetService) IGuiceContext.get(IStaffTimesheetService.class);
		// The timesheet is read from the running service's own view until the clock-in appears.
		await("the clock-in's timesheet", () -> timesheets.getStaffTimeSheets(session.getId(), staffNumber), list -> !list.isEmpty());

		// Station 2 weighs 14.25 kg of punnets for the member.
		Map<String, Object> data = new HashMap<>();
		data.put("stationNumber", 2);
		data.put("staffNumber", staffNumber);
		data.put("packingMeasurementUnit", Map.of("stationNumber", 2, "packInstructionFileNumber", 1, "count", 114, "kgs", 14.25, "createdDate", OffsetDateTime.now()
		                                                                                                                                          .toString()));
		// AddMeasurementUnitToStaffStationAction carries the session id, so the measurement lands
		// on this session's timesheet.
		publish("StaffUpdate", staffAction("AddMeasurementUnitToStaffStationAction", sessionData(session, data)));
		// The bonus is set as the farm server sets it: on the session, then on the member's timesheets.
		PackingSessionBonusStructure bonus = new PackingSessionBonusStructure().setTargetReachEKW(3)
		                                                                       .setNumberOfUnitsOfTargetReachEKW(2)
		                                                                       .setPayTheStaffMemberCentsPerEKWThereafter(50);
		// The session cache is updated before the timesheet action is sent, following the order
		// the farm server uses.
		session.setBonusStructure(bonus);
		IGuiceContext.get(IPackingSessionService.class)
		             .updateCache(session.getId(), session, system, identityToken);
		data = new HashMap<>();
		data.put("staffNumber", staffNumber);
		// The bonus goes in as a JSON string inside the message, not as a nested object.
		data.put("bonus", IJsonRepresentation.getObjectMapper()
		                                     .writeValueAsString(bonus));
		publish("StaffUpdate", staffAction("UpdateTimeSheetBonusStructureAction", sessionData(session, data)));
		// Waits until the running service shows the bonus result before the restart is imitated.
		// Only after that wait is the stored state checked.
		await("the bonus on the member's timesheet", () -> timesheets.getStaffTimeSheets(session.getId(), staffNumber)
		                                                             .getFirst()
		                                                             .getWeighedEkwCount(), ekw -> ekw == 4.75);

		// A restarted staff server's timesheet service holds nothing yet and reads the timesheets back.
		PackingStaffTimesheet restarted = await("the timesheet as stored", () -> {
			StaffTimesheetService restartedTimesheets = new StaffTimesheetService();
			GuiceContext.instance()
			            .inject()
			            .injectMembers(restartedTimesheets);
			return PersistenceUnit.inTransactionUnchecked(() -> restartedTimesheets.getStaffTimeSheets(session.getId(), staffNumber)
			                                                                       .getFirst());
		}, timesheet -> timesheet.getScaleTotalKg() == 14.25);
		// The two expected values are the results the running service reached before the restart,
		// compared with a tolerance of 1e-9.
		assertEquals(4.75, restarted.getWeighedEkwCount(), 1e-9);
		assertEquals(137.5, restarted.getWeighedBonusCents(), 1e-9);
	}

	/**
	 * Once every program has stopped, the shared staff map is empty; the staff
	 * server's start loads the system farm's members into it again, so the bonus table and a tag
	 * clock-in find them before any screen lists the staff.
	 */
	@Test
	void aRestartLoadsTheSystemFarmsStaff() throws Exception
	{
		// Marks the shared farm as a system farm and saves it, so that the start load treats it as
		// one.
		farm.setSystem(true);
		IGuiceContext.get(IFarmService.class)
		             .updateFarm(farm.getId(), farm, system, identityToken);
		IUWESystem systemIds = new IUWESystem()
		{
		};
		UUID before = systemIds.getSystemFarmId();
		systemIds.setSystemFarmId(farm.getId());
		try
		{
			int staffNumber = newStaffNumber();
			UUID staffId = createStaff(staffNumber, 1, "M");
			StaffService staffService = (StaffService) IGuiceContext.get(IStaffService.class);
			// Waits until the member is stored before the shared map is cleared. Otherwise the
			// reload could miss the member.
			await("the member as stored", () -> PersistenceUnit.inTransactionUnchecked(() -> staffService.toStaff(farm, staffId, system, identityToken)), staff -> true);
			// Emptying the shared staff map stands for every program having stopped.
			UWEHazelcastCaches.getStaffMap()
			                  .clear();
			IEnterpriseService<?> enterprises = IGuiceContext.get(IEnterpriseService.class);
			// Runs the enterprise's start-time updates. The assertion after it does not wait, so
			// the load must fill the map before it returns.
			enterprises.loadUpdates(enterprises.getEnterprise("PelbeTo"));
			assertNotNull(staffService.getStaff(staffNumber), "the restarted staff server does not hold the member");
		}
		finally
		{
			systemIds.setSystemFarmId(before);
		}
	}

	/**
	 * Clocks the member in at the station from now, as the web's timesheet form sends it.
	 */
	private static void clockIn(PackingSession<?> session, UUID staffId, int stationNumber) throws Exception
	{
		// The clock-in sends a list with one member id, at the given station, starting now to
		// whole seconds.
		Map<String, Object> data = new HashMap<>();
		data.put("staffIds", List.of(staffId.toString()));
		data.put("stationNumber", stationNumber);
		data.put("startTime", OffsetDateTime.now()
		                                    .withNano(0)
		                                    .toString());
		// Sent with the session's envelope so that the server can find the session and its
		// station.
		publish("CreateTimesheetRequestListener", message(session, data));
	}

	/**
	 * Creates a member through the create form and waits until the staff service has it.
	 */
	private static UUID createStaff(int staffNumber, int startingStation, String gender) throws Exception
	{
		// Returns once the running staff service holds the member. Until then the lookup chain
		// either throws or gives null, and await keeps polling.
		publish("CreateStaff", webMessage(staffForm(staffNumber, startingStation, gender)));
		return await("member " + staffNumber, () -> IGuiceContext.get(IStaffService.class)
		                                                      .getStaff(staffNumber)
		                                                      .getId(), id -> true);
	}

	/**
	 * A session stored with one line and the station, each under the other as the timesheet query
	 * walks them, and cached as the farm server keeps it.
	 */
	private static PackingSession<?> storedSessionWithStation(int stationNumber)
	{
		// The planning date is set three hours back, one hour before the start the timesheet test
		// later edits in.
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Kept session");
		session.setPlanningDate(OffsetDateTime.now()
		                                      .minusHours(3));
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		Station<?> station = new Station<>();
		station.setId(UUID.randomUUID());
		station.setStationNumber(stationNumber);
		// The station is linked into the in-memory session through its line.
		line.addStation(station, session);
		IArrangementsService<?> arrangements = IGuiceContext.get(IArrangementsService.class);
		// Creates one arrangement each for the session, the line and the station. join waits for
		// each creation to finish before the next step.
		IArrangement<?, ?> sessionArrangement = arrangements.create(GraderArrangementTypes.PackingSession.toString(), session.getId()
		                                                                                                                .toString(), DefaultClassifications.NoClassification.toString(), session.getName(), system, identityToken)
		                                                    .join();
		IArrangement<?, ?> lineArrangement = arrangements.create(GraderArrangementTypes.PackingSessionLine.toString(), line.getId()
		                                                                                                              .toString(), PackingSessionClassifications.PackingSessionLineClassifications.toString(), "Line 1", system, identityToken)
		                                                 .join();
		IArrangement<?, ?> stationArrangement = arrangements.create(GraderArrangementTypes.PackingSessionGrader.toString(), station.getId()
		                                                                                                                   .toString(), PackingSessionClassifications.PackingSessionStationClassifications.toString(), "" + stationNumber, system, identityToken)
		                                                    .join();
		// Links session to line and line to station in one transaction. The timesheet lookup in
		// the first test starts from the station arrangement.
		PersistenceUnit.inTransactionUnchecked(() -> {
			sessionArrangement.addChild((IWarehouseTable) lineArrangement, PackingSessionClassifications.PackingSessionLineClassifications.toString(), "Line 1", system, identityToken);
			lineArrangement.addChild((IWarehouseTable) stationArrangement, PackingSessionClassifications.PackingSessionStationClassifications.toString(), "" + stationNumber, system, identityToken);
			return null;
		});
		// Caches the session as the farm server would, so that the staff server can look it up by
		// id.
		IGuiceContext.get(IPackingSessionService.class)
		             .updateCache(session.getId(), session, system, identityToken);
		return session;
	}

	private static int newStaffNumber()
	{
		// nextInt(800000) gives 0 to 799999, so staff numbers run from 100000 to 899999.
		return 100000 + random.nextInt(800000);
	}

	/**
	 * The create form's fields. There is no enabled key, which the staff update test relies on.
	 */
	private static Map<String, Object> staffForm(int staffNumber, int startingStation, String gender)
	{
		Map<String, Object> form = new HashMap<>();
		form.put("staffID", staffNumber);
		form.put("firstName", "Kept");
		form.put("lastName", "Member" + staffNumber);
		form.put("title", "Mx");
		form.put("gender", gender);
		form.put("contactNumber", "0820000000");
		form.put("emergencyContactNumber", "0830000000");
		form.put("startingStationNumber", startingStation);
		return form;
	}

	/**
	 * The message as the web's pages build it for the farm and shed.
	 */
	private static Map<String, Object> webData(Map<String, Object> data)
	{
		// A LinkedHashMap keeps the keys in insertion order in the JSON. The socket id is a fixed
		// value.
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("farmId", farm.getId()
		                          .toString());
		message.put("packshedId", packingShed.getId()
		                                     .toString());
		message.put("socketId", "staff-kept-test-socket");
		message.put("data", data);
		return message;
	}

	private static String webMessage(Map<String, Object> data) throws Exception
	{
		return IJsonRepresentation.getObjectMapper()
		                          .writeValueAsString(webData(data));
	}

	/**
	 * Adds the session id to the farm and shed envelope, for actions that belong to a session.
	 */
	private static Map<String, Object> sessionData(PackingSession<?> session, Map<String, Object> data)
	{
		Map<String, Object> message = webData(data);
		message.put("packingSessionId", session.getId()
		                                       .toString());
		return message;
	}

	private static String message(PackingSession<?> session, Map<String, Object> data) throws Exception
	{
		return IJsonRepresentation.getObjectMapper()
		                          .writeValueAsString(sessionData(session, data));
	}

	/**
	 * Nests the envelope as an object under serverMessage, next to the action name. Every
	 * StaffUpdate message in these tests uses this shape.
	 */
	private static String staffAction(String staffAction, Map<String, Object> serverMessage) throws Exception
	{
		Map<String, Object> action = new LinkedHashMap<>();
		action.put("staffAction", staffAction);
		action.put("serverMessage", serverMessage);
		return IJsonRepresentation.getObjectMapper()
		                          .writeValueAsString(action);
	}

	private static void publish(String queue, String json) throws Exception
	{
		// Declares the queue as durable, not exclusive and not auto-deleted, so a publish still
		// has a queue when the server has not declared it yet.
		channel.queueDeclare(queue, true, false, false, null);
		// The default exchange "" routes by queue name, so the message goes straight to that
		// queue.
		channel.basicPublish("", queue, null, json.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Waits until the supplier gives a value the check accepts (a value not there yet may throw).
	 */
	private static <T> T await(String what, Supplier<T> supplier, Predicate<T> check) throws Exception
	{
		// A 60-second deadline on the monotonic clock.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		T value = null;
		while (System.nanoTime() < end)
		{
			try
			{
				value = supplier.get();
				// A null value counts as not there yet, the same as a failed check.
				if (value != null && check.test(value))
				{
					return value;
				}
			}
			catch (RuntimeException e)
			{
				// not there yet
			}
			// Sleeps 250 ms between attempts.
			Thread.sleep(250);
		}
		// fail throws, so this return only satisfies the type. The message shows the last value
		// seen, which stays null if every attempt threw.
		return fail("Timed out waiting for " + what + ", last seen " + value);
	}
}
