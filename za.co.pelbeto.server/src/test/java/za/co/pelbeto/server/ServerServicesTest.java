/*
 * Boots the injector once, then drives the farm, shed, grader, session and station services
 * against the test database. Each result is read back through a new service instance with an empty
 * cache, so only what was stored is seen. Stored writes finish after a call returns, so reads go
 * through eventually, which polls until it gets a non-null value. farmWithShed and
 * graderThreeOnServerOne build the farm, system shed and grader that most tests start from. One
 * test also joins a second cluster member to publish a session update as another program would.
 */
package za.co.pelbeto.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedhazelcast.GuicedHazelcast;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.hazelcast.config.Config;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.spi.cluster.hazelcast.HazelcastClusterManager;

import org.junit.jupiter.api.BeforeAll;

import org.junit.jupiter.api.Test;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IGraderService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IPackingShedService;
import za.co.pelbeto.server.services.ISessionLineService;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IStationService;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The domain services as ServerBoot wires them, against the test database.
 */
class ServerServicesTest
{
	/**
	 * The GraderSystem system and its token, passed to every service call that stores or reads.
	 */
	private static ISystems<?, ?> system;
	private static UUID identityToken;

	@BeforeAll
	static void boot()
	{
		// Builds the injector, which must exist before any service is fetched through
		// IGuiceContext.
		GuiceContext.instance()
		            .inject();
		system = IActivityMasterService.getISystem("GraderSystem");
		identityToken = IActivityMasterService.getISystemToken("GraderSystem");
	}

	/**
	 * Waits up to 30 seconds for the stored writes that run after a service call has returned.
	 */
	private static <T> T eventually(Supplier<T> read)
	{
		// The deadline is taken from nanoTime, which wall-clock changes do not move.
		long until = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
		Throwable last = null;
		while (System.nanoTime() < until)
		{
			try
			{
				T value = read.get();
				// A null result means not stored yet, and an exception means not readable yet.
				// Both lead to another try after 250 ms, and the last exception becomes the cause
				// of the final failure.
				if (value != null)
				{
					return value;
				}
			}
			catch (Throwable e)
			{
				last = e;
			}
			try
			{
				Thread.sleep(250);
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt flag and stops waiting, so the test fails at once with
				// the last error as the cause.
				Thread.currentThread()
				      .interrupt();
				break;
			}
		}
		throw new AssertionError("Not found in time", last);
	}

	/**
	 * A service as the injector builds it, but a new instance, so nothing is in its cache.
	 */
	private static <T> T fresh(T service)
	{
		// Fills the injected fields of an instance built with new, so it gets the injector's
		// collaborators but none of the shared instance's cached data.
		IGuiceContext.instance()
		             .inject()
		             .injectMembers(service);
		return service;
	}

	/**
	 * Grader 3, stored for the shed and held by its server 1.
	 */
	private static Grader graderThreeOnServerOne(Farm<?> farm, PackingShed<?> shed)
	{
		// Stored with grader number 3, the same number later used as the value when a station is
		// linked to its line.
		Grader grader = IGuiceContext.get(IGraderService.class)
		                             .createGrader(farm.getName(), farm, shed.getName(), shed, null, 3, new Grader(), system, identityToken);
		Server server = new Server();
		// Server 1 holds the grader for the shed, and the shed then holds the server.
		server.setServerNumber(1);
		server.addGrader(grader, shed);
		shed.addServer(server, 5);
		return grader;
	}

	/**
	 * A farm with its system packing shed, as the farm server sets them up.
	 */
	private static Farm<?> farmWithShed()
	{
		// The random suffix gives each test its own farm in the shared database, so tests do not
		// find each other's data.
		Farm<?> farm = IGuiceContext.get(IFarmService.class)
		                            .createFarm("Test farm " + UUID.randomUUID(), system, identityToken);
		PackingShed<?> shed = new PackingShed<>();
		shed.setId(UUID.randomUUID());
		shed.setFarmId(farm.getId());
		// Marked as the system shed, which is the one getSystemPackingShed returns in the tests.
		shed.setSystem(true);
		// The stored shed replaces the local one, and only the stored one is added to the farm.
		shed = IGuiceContext.get(IPackingShedService.class)
		                    .createPackshed(farm.getId(), "Shed 1", shed, system, identityToken);
		farm.addPackShed(shed);
		return farm;
	}

	@Test
	void aFarmCreatedIsFoundByANewFarmService()
	{
		String name = "Test farm " + UUID.randomUUID();
		Farm<?> created = IGuiceContext.get(IFarmService.class)
		                               .createFarm(name, system, identityToken);

		// The farm has to be loaded from storage, since this service never saw the create call and
		// has nothing cached.
		FarmService other = fresh(new FarmService());
		Farm<?> found = eventually(() -> other.getFarm(created.getId(), system, identityToken));

		assertEquals(name, found.getName());
		assertEquals(created.getStateId(), found.getStateId());
		// The create call passes only a name, so these are the values the new farm is stored and
		// read back with.
		assertEquals(60, found.getProjectorMessageDuration());
		assertEquals("BarcodePrinter", found.getPrinterName());
		// The new service's id-to-name map also holds the farm.
		assertEquals(name, other.farmIdToNameMap()
		                        .get(created.getId()));
	}

	/**
	 * Listeners enter the service scope with the ids of the message they handle; inside it the
	 * farm and its packing shed are the ones named, and outside it there is none (null).
	 */
	@Test
	void theServiceScopeGivesTheFarmAndShedItWasEnteredWith()
	{
		Farm<?> farm = farmWithShed();
		PackingShed<?> shed = farm.getSystemPackingShed();
		ServiceScoper scope = IGuiceContext.get(ServiceScoper.class);

		// No session id is given, and UserSessionBinder throws when the scope lacks one, so
		// PackingSession is not asked for inside this scope.
		scope.enter(farm.getId(), shed.getId(), null, null, 2025);
		try
		{
			assertEquals(farm.getId(), IGuiceContext.get(Farm.class)
			                                        .getId());
			// The shed is looked up through the scoped farm by the id the scope was entered with,
			// and the assertion requires the same instance, not an equal copy.
			assertSame(shed, IGuiceContext.get(PackingShed.class));
		}
		finally
		{
			// exit runs in finally so a failed assertion cannot leave this thread inside the scope
			// for later tests.
			scope.exit();
		}
		// With no scope open, ServiceScoper gives null for each scoped key, and the binders return
		// null when there are no scope values.
		assertNull(IGuiceContext.get(Farm.class));
		assertNull(IGuiceContext.get(PackingShed.class));
		assertNull(IGuiceContext.get(PackingSession.class));

		// A session with a station serialises outside a scope (a worker thread's): its lines ask for the farm.
		PackingSession<?> session = new PackingSession<>().setId(UUID.randomUUID())
		                                                  .setName("Outside a scope");
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		Station<?> station = new Station<>();
		station.setId(UUID.randomUUID());
		station.setStationNumber(1);
		line.addStation(station, session);
		// Serialising must succeed even though the farm that the lines ask for is null here.
		assertTrue(session.toJson()
		                  .contains("Outside a scope"));
	}

	/**
	 * A session the farm server plans can be loaded by any program (here a service with nothing
	 * cached), with its name, status, farm and shed, and its (empty) results.
	 */
	@Test
	void aPlannedSessionIsReadBackByANewSessionService()
	{
		Farm<?> farm = farmWithShed();
		PackingShed<?> shed = farm.getSystemPackingShed();
		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		// join waits for the plan call, but the stored record may still be written afterwards.
		PackingSession<?> planned = sessions.planNewSession(farm.getName(), farm, shed.getName(), shed, "Planned session", system, identityToken)
		                                    .join();

		PackingSession<?> read = eventually(() -> {
			PackingSession<?> session = fresh(new PackingSessionService()).getSession(planned.getId());
			// Returns null, so eventually keeps polling, until the session and its farm and shed
			// ids can be read from storage.
			return session == null || session.getFarmId() == null || session.getPackshedId() == null ? null : session;
		});
		assertEquals("Planned session", read.getName());
		assertEquals(PackingSessionStatus.PackingSessionPlanned, read.getStatus());
		assertEquals(farm.getId(), read.getFarmId());
		assertEquals(shed.getId(), read.getPackshedId());
		assertNotNull(read.getPlanningDate());
		// A planned session has no scale results yet.
		assertTrue(read.getScaleResults()
		               .isEmpty());
	}

	/**
	 * Another program on the cluster (the farm server) starts the session and publishes it as updateCache does: the
	 * session this program holds is then started too, as the messaging server's sweep asks.
	 */
	@Test
	void aSessionStartedByAnotherProgramIsStartedHere() throws Exception
	{
		Farm<?> farm = farmWithShed();
		PackingShed<?> shed = farm.getSystemPackingShed();
		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		PackingSession<?> planned = sessions.planNewSession(farm.getName(), farm, shed.getName(), shed, "Started elsewhere", system, identityToken)
		                                    .join();
		// The session is not started before anything is published, so the later true can only come
		// from the update.
		assertFalse(sessions.isSessionStarted(planned.getId())
		                    .await());
		// A JSON copy is changed, leaving untouched the planned instance that this program holds.
		PackingSession<?> started = IJsonRepresentation.getObjectMapper()
		                                               .readValue(planned.toJson(), PackingSession.class);
		started.setStatus(PackingSessionStatus.PackingSessionStarted);

		Config running = GuicedHazelcast.getInstance()
		                                .getConfig();
		// A second cluster member with the running cluster name, network and properties, so it
		// joins this program's cluster as another program would.
		Vertx farmServer = Vertx.builder()
		                        .withClusterManager(new HazelcastClusterManager(new Config().setClusterName(running.getClusterName())
		                                                                                    .setNetworkConfig(running.getNetworkConfig())
		                                                                                    .setProperties(running.getProperties())))
		                        .buildClustered()
		                        .await();
		try
		{
			// The update carries the session id as sessionKey and the whole started session as
			// JSON.
			farmServer.eventBus()
			          .publish("packingSession.update", new JsonObject().put("sessionKey", planned.getId()
			                                                                              .toString())
			                                                      .put("session", started.toJson()));
			// false is mapped to null so that eventually keeps polling until the update has been
			// applied here.
			eventually(() -> sessions.isSessionStarted(planned.getId())
			                         .await() ? true : null);
		}
		finally
		{
			// The extra member leaves the cluster even when the wait fails.
			farmServer.close()
			          .await();
		}
	}

	/**
	 * A station keeps its results per pack instruction, and its bonus is what its EKW (kilograms
	 * over the target reach) earns above the session's target, at the session's cents per EKW.
	 */
	@Test
	void aStationIsStoredWithItsResultsAndEarnsTheSessionBonus()
	{
		Farm<?> farm = farmWithShed();
		PackingShed<?> shed = farm.getSystemPackingShed();
		Grader grader = graderThreeOnServerOne(farm, shed);

		PackInstruction instruction = new PackInstruction().setId(UUID.randomUUID())
		                                                   .setName("Punnets")
		                                                   .setFileNumber(7)
		                                                   .setUnitWeight(0.5);
		farm.addPackInstruction(instruction);

		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		PackingSession<?> session = sessions.planNewSession(farm.getName(), farm, shed.getName(), shed, "Station session", system, identityToken)
		                                    .join();
		session.getBonusStructure()
		       .setTargetReachEKW(4.5)
		       .setNumberOfUnitsOfTargetReachEKW(10)
		       .setPayTheStaffMemberCentsPerEKWThereafter(50);
		// Waits until the session's stored record exists, because the station is created under it.
		eventually(session::getDb);

		Station<?> station = new Station<>();
		station.setGrader(grader);
		station.getScaleResult(instruction)
		       .addMeasurementUnit(new PackingMeasurementUnit().setStationNumber(2)
		                                                       .setPackInstructionFileNumber(7)
		                                                       .setCount(108)
		                                                       .setKgs(54));
		SessionLine line = new SessionLine().setName("Line 1");
		IGuiceContext.get(IStationService.class)
		             .createStation(farm.getName(), farm, shed.getName(), line, 2, station, session, null, system, identityToken);

		// toStation rebuilds the station from its stored arrangement, found by the station's id,
		// using a service that holds no cache.
		Station<?> read = eventually(() -> fresh(new StationService()).toStation(farm, shed.getName(), session, line, grader,
		                                                                         IGuiceContext.get(IArrangementsService.class)
		                                                                                      .find(station.getId()
		                                                                                                   .toString()), system, identityToken));
		assertEquals(2, read.getStationNumber());
		// Target reach 4.5 × 10 units of it = 45 kg.
		assertEquals(45.0, read.getStationTargetKg(session), 0.0001);

		ScaleTotalsType totals = read.getScaleResults()
		                             .get(instruction.getId());
		// The totals read back are given the session's bonus structure before any bonus figure is
		// asked for.
		totals.setBonusStructure(session.getBonusStructure());
		assertEquals(108, totals.getWeighedUnits());
		assertEquals(54.0, totals.getTotalWeighedWeight(), 0.0001);
		// 54 kg / 4.5 = 12 EKW.
		assertEquals(12.0, totals.getWeighedEkwCount(), 0.0001);
		// 12 EKW less the 10 units of the target = 2 bonus EKW.
		assertEquals(2.0, totals.getWeighedBonusEkw(), 0.0001);
		// 2 bonus EKW × 50 cents = 100 cents.
		assertEquals(100.0, totals.getWeighedBonusCents(), 0.0001);
	}

	/**
	 * A station stored under its line, linked with its grader's number as the farm server's line
	 * form links it, is found again by its line, station number and grader.
	 */
	@Test
	void aStationStoredUnderItsLineIsFoundByItsNumberAndGrader()
	{
		Farm<?> farm = farmWithShed();
		PackingShed<?> shed = farm.getSystemPackingShed();
		Grader grader = graderThreeOnServerOne(farm, shed);

		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		PackingSession<?> session = sessions.planNewSession(farm.getName(), farm, shed.getName(), shed, "Found station session", system, identityToken)
		                                    .join();
		// The session must be stored before a line is created under it.
		eventually(session::getDb);
		SessionLine line = IGuiceContext.get(ISessionLineService.class)
		                                .createSessionLine(farm.getName(), farm, shed.getName(), shed, "Line 1", session, new SessionLine(), system, identityToken);

		Station<?> station = new Station<>();
		station.setGrader(grader);
		station.setLineName(line.getName());
		IGuiceContext.get(IStationService.class)
		             .createStation(farm.getName(), farm, shed.getName(), line, 2, station, session, null, system, identityToken);
		// Links the station under its line with the station classification and the value 3, the
		// grader's number, as the farm server's line form does.
		line.getDb()
		    .addChild((IWarehouseTable) station.getDb(), PackingSessionClassifications.PackingSessionStationClassifications.toString(), "3", system, identityToken);

		// The search goes by line, station number 2 and grader, through a service with nothing
		// cached.
		Station<?> found = eventually(() -> fresh(new StationService()).findStation(farm.getName(), farm, shed.getName(), line, 2, grader, system, identityToken));
		assertEquals(station.getId(), found.getId());
		assertEquals(2, found.getStationNumber());
		assertEquals("Line 1", found.getLineName());
	}
}
