/*
 * Drives the batch server's listeners, started by injection in this test JVM, through RabbitMQ
 * queues and once through the clustered Vert.x event bus. It checks what comes out: label files,
 * FarmUpdate messages and stored batches. Each test builds its own farm, shed and planned session
 * with newFarm, wraps its data with message, sends it with publish and waits with await. await
 * polls a supplier until it gives a non-null value the check accepts. take empties a queue as it
 * reads it, so the tests keep what they need from each poll and filter by farm id or action.
 */
package za.co.pelbeto.barcode.batch.server;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedhazelcast.GuicedHazelcast;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.rabbit.implementations.RabbitMQConnection;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.hazelcast.config.Config;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;
import io.vertx.rabbitmq.RabbitMQClient;
import io.vertx.rabbitmq.RabbitMQMessage;
import io.vertx.spi.cluster.hazelcast.HazelcastClusterManager;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.BarcodeSetup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.server.dbfields.BarcodeClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The batch server's listeners (started by injection in this JVM) taking scans, generated batches and
 * their labels, with the farm as the farm server changes it from another program.
 */
class BarcodeBatchScansAndLabelsTest
{
	private static ISystems<?, ?> system;
	private static UUID identityToken;

	@BeforeAll
	static void startBarcodeBatchServer()
	{
		GuiceContext.instance()
		            .inject();
		system = IActivityMasterService.getISystem("GraderSystem");
		identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		// Draining FarmUpdate here declares the queue, so updates published during the tests are
		// kept, and it discards leftovers from earlier runs that would otherwise be counted.
		take("FarmUpdate");
	}

	/**
	 * A farm with one shed and its planned session, as the farm server makes them; printer names the
	 * farm's printer.
	 */
	private static PackingSession<?> newFarm(String printer)
	{
		// The random name keeps farms from repeated runs apart; printer may be null, and only the
		// first test looks for label files under it.
		String name = "Scans farm " + UUID.randomUUID();
		Farm<?> farm = IGuiceContext.get(IFarmService.class)
		                            .createFarm(name, new Farm<>().setId(UUID.randomUUID())
		                                                          .setName(name)
		                                                          .setPrinterName(printer), system, identityToken);
		PackingShed<?> shed = new PackingShed<>().setId(UUID.randomUUID())
		                                         .setName("Scans shed")
		                                         .setCreatedOn(LocalDateTime.now());
		// These templates hold only the quoted barcode field, which is all the first test needs to
		// find each barcode on a label line.
		shed.setBarcodeSetup(new BarcodeSetup().setMainTemplate("Q800,24\n@@barcodes@@\nEND\n")
		                                       .setLeftTemplate("B10,50,0,1,2,4,80,B,\"@@barcode@@\"")
		                                       .setRightTemplate("B410,50,0,1,2,4,80,B,\"@@barcode@@\"")
		                                       .setMiddleTemplate(""));
		farm.addPackShed(shed);
		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		return sessions.planNewSession(farm.getName(), farm, shed.getName(), shed, "Scans session", system, identityToken)
		               .join();
	}

	private static Farm<?> farmOf(PackingSession<?> session)
	{
		// Looks the farm up again through IFarmService by the session's farm id, since newFarm
		// returns only the session.
		return IGuiceContext.get(IFarmService.class)
		                    .getFarm(session.getFarmId(), system, identityToken);
	}

	private static PackInstruction packInstruction(int fileNumber)
	{
		// No batch is set for any day; tests that need one put it into getBarcodeBatchesMap
		// themselves. The name follows the file number, so 11 gives Punnet11.
		return new PackInstruction().setId(UUID.randomUUID())
		                            .setFileNumber(fileNumber)
		                            .setName("Punnet" + fileNumber)
		                            .setUnitWeight(0.5)
		                            .setUnitsPerBox(8);
	}

	private static Map<String, Object> message(PackingSession<?> session, Map<String, Object> data)
	{
		// Builds the envelope the listeners read: farm, shed and session ids as strings, with the
		// payload under data.
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("farmId", session.getFarmId()
		                             .toString());
		message.put("packshedId", session.getPackshedId()
		                                 .toString());
		message.put("packingSessionId", session.getId()
		                                       .toString());
		message.put("data", data);
		return message;
	}

	private static void publish(String queue, Object message)
	{
		new QueuePublisher(queue).publish(IJsonRepresentation.getObjectMapper()
		                                                     .valueToTree(message)
		                                                     .toString());
	}

	/**
	 * What the form's batch puts on GenerateNewBarcodesIntoBatch: three barcodes for grader 3.
	 */
	private static Map<String, Object> generate(int fileNumber, boolean print)
	{
		// The dontPrint key is added only when printing is off; when printing is wanted the key is
		// left out entirely.
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("packInstructionFileNumber", fileNumber);
		data.put("barcodeBatchLocalDate", OffsetDateTime.now()
		                                                .toString());
		data.put("gradersSet", List.of(Map.of("graderNumber", 3)));
		data.put("barcodeCount", 3);
		if (!print)
		{
			data.put("dontPrint", true);
		}
		return data;
	}

	@Test
	void aGeneratedBatchIsPrintedToTheFarmsPrinter() throws Exception
	{
		// The farm's printer name is random and newFarm sets no printer on the shed, so the label
		// file is expected in a folder named by the farm's printer.
		String printer = "farm-printer-" + UUID.randomUUID();
		PackingSession<?> session = newFarm(printer);
		PackInstruction packInstruction = packInstruction(11);
		// A batch id planted for today, so the generated barcodes go into an existing batch of
		// pack instruction 11.
		packInstruction.getBarcodeBatchesMap()
		               .put(LocalDate.now(), UUID.randomUUID());
		farmOf(session).addPackInstruction(packInstruction);

		publish("GenerateNewBarcodesIntoBatch", message(session, generate(11, true)));

		File labels = new File(printer);
		// The supplier gives null until the folder exists, and the check then waits for a listing
		// that is not empty.
		Collection<File> printed = await("a label file in " + labels.getAbsolutePath(),
		                                 () -> labels.isDirectory() ? FileUtils.listFiles(labels, new String[]{"PRN"}, false) : null, files -> !files.isEmpty());
		List<String> lines = FileUtils.readLines(printed.iterator()
		                                                .next(), StandardCharsets.UTF_8);
		String day = DateTimeFormatter.ofPattern("yyMMdd")
		                              .format(LocalDate.now());
		// Grader 3 prints as station 2, so number 1 gives the day, 00001, 0011 and 002; each of
		// numbers 1 to 3 must appear quoted on some line.
		for (int number = 1; number <= 3; number++)
		{
			String barcode = String.format("%s%05d%04d%03d", day, number, 11, 2);
			assertTrue(lines.stream()
			                .anyMatch(line -> line.contains("\"" + barcode + "\"")), "no label line for " + barcode + " in " + lines);
		}
	}

	/**
	 * Two scans of one pack instruction on one day, as the barcode server passes them on.
	 */
	@Test
	void twoScansOfOneDayLandInOneBatch() throws Exception
	{
		// No printer is set and every scan below carries dontPrint, so this test looks for no
		// label files.
		PackingSession<?> session = newFarm(null);
		// Puts a line with station number 4 on the session, which matches the 004 station part of
		// the scanned barcodes.
		SessionLine line = new SessionLine();
		line.setId(UUID.randomUUID());
		session.addLine(line);
		Station<?> station = new Station<>();
		station.setId(UUID.randomUUID());
		station.setStationNumber(4);
		line.addStation(station, session);
		Farm<?> farm = farmOf(session);
		// Pack instruction 12 starts with no batch for today, so the first scan must start one and
		// the second is expected to join it.
		farm.addPackInstruction(packInstruction(12));

		String day = DateTimeFormatter.ofPattern("yyMMdd")
		                              .format(LocalDate.now());
		for (int number : new int[]{1, 2})
		{
			// Each barcode is built from text as a scanner would read it, for example the day,
			// 00001, 0012 and 004; barcodeBatchDate is the generated date-time taken from that
			// barcode, in ISO form.
			Barcode barcode = Barcode.fromString(String.format("%s%05d%04d%03d", day, number, 12, 4));
			Map<String, Object> data = new LinkedHashMap<>();
			data.put("packInstructionFileNumber", 12);
			data.put("barcode", barcode);
			data.put("dontPrint", true);
			data.put("barcodeBatchDate", barcode.getGeneratedDateTime()
			                                    .format(DateTimeFormatter.ISO_DATE_TIME));
			publish("BarcodeMeasurementsListener", message(session, data));
		}

		// The list is kept outside the supplier because each take removes what it reads: ids found
		// by earlier polls stay counted, and updates for other farms are taken and dropped.
		List<Object> batchIds = new ArrayList<>();
		await("two scans passed on to the farm server", () -> {
			for (Map<String, Object> update : take("FarmUpdate"))
			{
				Map<?, ?> serverMessage = (Map<?, ?>) update.get("serverMessage");
				if (farm.getId()
				        .toString()
				        .equals(serverMessage.get("farmId")))
				{
					batchIds.add(((Map<?, ?>) serverMessage.get("data")).get("barcodeBatchId"));
				}
			}
			return batchIds;
		}, ids -> ids.size() == 2);
		// Both scans must carry one id, and it must equal the batch that pack instruction 12 now
		// holds for today.
		assertEquals(batchIds.get(0), batchIds.get(1), "the second scan started another batch");
		assertEquals(UUID.fromString(batchIds.get(0)
		                                     .toString()), farm.getPackInstruction(12)
		                                                       .getBarcodeBatch(LocalDate.now()));
		// WriteNewBatchToDB reads the new batch as the scan's transaction stored it, and counts it.
		await("the new batch written to the database", () -> {
			// Gives null while the batch item or its BarcodeBatchGeneratedCount classification is
			// missing; any value found ends the wait, since the check accepts everything.
			var batch = IGuiceContext.get(IResourceItemService.class)
			                         .findByUUID(UUID.fromString(batchIds.get(0)
			                                                             .toString()));
			return batch == null ? null : batch.findClassification(BarcodeClassifications.BarcodeBatchGeneratedCount, system, identityToken)
			                                   .orElse(null);
		}, counted -> true);
	}

	/**
	 * The farm server, another program on the cluster, creates a pack instruction with its batch for
	 * the day and publishes the farm as FarmService.updateCache does; the batch server then numbers a
	 * batch for it.
	 */
	@Test
	void aPackInstructionTheFarmServerCreatedTakesAGeneratedBatch() throws Exception
	{
		PackingSession<?> session = newFarm(null);
		Farm<?> farm = farmOf(session);
		// A separate copy made by a JSON round trip; pack instruction 13 is added to this copy
		// only, so it reaches the batch server only through the published update.
		Farm<?> changed = IJsonRepresentation.getObjectMapper()
		                                     .readValue(farm.toJson(), Farm.class);
		UUID batchId = UUID.randomUUID();
		PackInstruction packInstruction = packInstruction(13);
		packInstruction.getBarcodeBatchesMap()
		               .put(LocalDate.now(), batchId);
		changed.addPackInstruction(packInstruction);

		// A second Vert.x instance joins the running Hazelcast cluster as another member, using
		// the running instance's cluster name, network settings and properties.
		Config running = GuicedHazelcast.getInstance()
		                                .getConfig();
		Config config = new Config().setClusterName(running.getClusterName())
		                            .setNetworkConfig(running.getNetworkConfig())
		                            .setProperties(running.getProperties());
		Vertx farmServer = Vertx.builder()
		                        .withClusterManager(new HazelcastClusterManager(config))
		                        .buildClustered()
		                        .await();
		try
		{
			// Published to every consumer of farm.update on the cluster, with the changed farm as
			// JSON and the system id and identity token as text.
			farmServer.eventBus()
			          .publish("farm.update", new JsonObject().put("farmId", farm.getId()
			                                                                 .toString())
			                                                  .put("farm", changed.toJson())
			                                                  .put("system", String.valueOf(system.getId()))
			                                                  .put("identityToken", List.of(identityToken.toString())));
			// The wait ends once the farm as the batch server gives it back holds pack instruction
			// 13.
			await("the pack instruction on the batch server", () -> farmOf(session).getPackInstruction(13), pi -> true);
		}
		finally
		{
			// Closed in finally so that the extra cluster member leaves even when the wait times
			// out.
			farmServer.close()
			          .await();
		}

		// Printing is off here; the test passes when an AddBarcodeBatchIntoPackInstruction update
		// carries the planted batch id, and updates that do not match are taken off the queue and
		// dropped.
		publish("GenerateNewBarcodesIntoBatch", message(session, generate(13, false)));
		await("the batch numbered for the farm server", () -> take("FarmUpdate").stream()
		                                                                         .filter(update -> "AddBarcodeBatchIntoPackInstruction".equals(update.get("farmAction")))
		                                                                         .map(update -> ((Map<?, ?>) ((Map<?, ?>) update.get("serverMessage")).get("data")).get("barcodeBatchId"))
		                                                                         .filter(batchId.toString()::equals)
		                                                                         .findFirst()
		                                                                         .orElse(null), id -> true);
	}

	/**
	 * Every message waiting on a queue (taken off it), as JSON maps.
	 */
	private static List<Map<String, Object>> take(String queue)
	{
		// The queue is declared before reading, so a queue that nobody has declared yet reads as
		// empty instead of failing; each broker step gets 30 seconds.
		List<Map<String, Object>> messages = new ArrayList<>();
		try
		{
			RabbitMQClient rabbit = RabbitMQConnection.client()
			                                          .toCompletionStage()
			                                          .toCompletableFuture()
			                                          .get(30, TimeUnit.SECONDS);
			RabbitMQConnection.declareQueue(rabbit, queue)
			                  .toCompletionStage()
			                  .toCompletableFuture()
			                  .get(30, TimeUnit.SECONDS);
			while (true)
			{
				// basicGet with auto-acknowledge removes each message as it is read; a null reply
				// means the queue is empty and ends the loop.
				RabbitMQMessage message = rabbit.basicGet(queue, true)
				                                .toCompletionStage()
				                                .toCompletableFuture()
				                                .get(30, TimeUnit.SECONDS);
				if (message == null || message.body() == null)
				{
					return messages;
				}
				messages.add(IJsonRepresentation.getObjectMapper()
				                                .readValue(message.body()
				                                                  .toString(), new TypeReference<Map<String, Object>>() {}));
			}
		}
		catch (Exception e)
		{
			// Timeouts, broker errors and bodies that are not a JSON object all surface as one
			// IllegalStateException naming the queue.
			throw new IllegalStateException("Cannot read queue " + queue, e);
		}
	}

	private static <T> T await(String what, Supplier<T> supplier, Predicate<T> check) throws InterruptedException
	{
		// Polls every 200 ms for up to 60 seconds; a null value is never passed to the check.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
		while (System.nanoTime() < end)
		{
			T value = supplier.get();
			if (value != null && check.test(value))
			{
				return value;
			}
			Thread.sleep(200);
		}
		// fail throws, so the return below is never reached and is there only for the compiler.
		fail("Timed out waiting for " + what);
		return null;
	}
}
