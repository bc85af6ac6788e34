/*
 * Runs the barcode batch server's listeners inside the test JVM and drives them the way other
 * programs would. A GenerateNewBarcodesIntoBatch message is published straight to RabbitMQ. The
 * test then polls for the printed label file, checks its barcodes and layout, and reads the stored
 * batch back. The static @BeforeAll step builds one farm, shed and planned session, which both
 * tests share through static fields, and opens the broker connection that @AfterAll closes. A
 * second test stores a barcode template and polls until it reads back with the same dates and
 * column count.
 */
package za.co.pelbeto.barcode.batch.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import za.co.pelbeto.client.barcodes.BarcodeBatch;
import za.co.pelbeto.client.barcodes.BarcodeTemplate;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.BarcodeSetup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IBarcodeService;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

import static org.junit.jupiter.api.Assertions.*;

/**
 * A GenerateNewBarcodesIntoBatch message, as the barcode batch server's own listeners take it
 * (started by injection in this JVM), numbers new barcodes per grader, stores the day's batch and
 * prints the batch's label file through PrintBatchQueue.
 */
class BarcodeBatchJobTest
{
	private static Connection rabbit;
	private static Farm<?> farm;
	private static PackingShed<?> packingShed;
	private static PackingSession<?> packingSession;

	@BeforeAll
	static void startBarcodeBatchServer() throws Exception
	{
		// Injection starts first, so the listeners under test are running and the domain services
		// below can be looked up; every later step depends on it.
		GuiceContext.instance()
		            .inject();
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		// The farm, its shed and the session come from the farm server in a running system; here the
		// farm and the session are made through the domain services and the shed is put on the farm.
		farm = IGuiceContext.get(IFarmService.class)
		                    .createFarm("Barcode batch farm " + UUID.randomUUID(), system, identityToken);
		// A random id and a random printer suffix keep repeated runs apart, since the label file
		// for this shed is looked for in a folder named by its printer.
		packingShed = new PackingShed<>().setId(UUID.randomUUID())
		                                 .setName("Batch shed")
		                                 .setCreatedOn(LocalDateTime.now())
		                                 .setSelectedPrinterName("labels-" + UUID.randomUUID());
		// The side templates carry a quoted @@barcode@@ and an A10 prefix on the left; the label
		// assertions below look for each barcode in double quotes and for that prefix, so they
		// depend on these texts.
		packingShed.setBarcodeSetup(new BarcodeSetup().setMainTemplate("Q800,24\n@@barcodes@@\nEND\n")
		                                              .setLeftTemplate("A10,10,0,3,1,1,N,\"@@packname@@ @@weight@@ @@station@@\"\nB10,50,0,1,2,4,80,B,\"@@barcode@@\"")
		                                              .setRightTemplate("A410,10,0,3,1,1,N,\"@@packname@@ @@weight@@ @@station@@\"\nB410,50,0,1,2,4,80,B,\"@@barcode@@\"")
		                                              .setMiddleTemplate(""));
		farm.addPackShed(packingShed);
		IPackingSessionService<?> sessions = IGuiceContext.get(IPackingSessionService.class);
		packingSession = sessions.planNewSession(farm.getName(), farm, packingShed.getName(), packingShed, "Batch session", system, identityToken)
		                         .join();

		ConnectionFactory factory = new ConnectionFactory();
		// Each broker setting falls back to a local default, for example port 5672 and the guest
		// login, unless a system property or environment variable gives another value.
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

	@Test
	void generateNewBarcodesNumbersStoresAndPrintsTheBatch() throws Exception
	{
		// This id is planted as the pack instruction's batch for today, and the stored batch is
		// later looked up by it, so the server is expected to fill this batch rather than make a
		// new one.
		UUID batchId = UUID.randomUUID();
		// File number 7 is what the message refers to; unit weight 0.5 times 8 units per box gives
		// the 4kg expected in the label text.
		PackInstruction packInstruction = new PackInstruction().setId(UUID.randomUUID())
		                                                       .setFileNumber(7)
		                                                       .setName("Class1-4kg")
		                                                       .setDescription("Export class 1")
		                                                       .setUnitWeight(0.5)
		                                                       .setUnitsPerBox(8);
		packInstruction.getBarcodeBatchesMap()
		               .put(LocalDate.now(), batchId);
		farm.addPackInstruction(packInstruction);

		Map<String, Object> data = new LinkedHashMap<>();
		// Three barcodes are asked for each of graders 3 and 4, six in all, dated by the current
		// offset date-time in its ISO text form.
		data.put("packInstructionFileNumber", 7);
		data.put("barcodeBatchLocalDate", OffsetDateTime.now()
		                                                .toString());
		data.put("gradersSet", List.of(Map.of("graderNumber", 3), Map.of("graderNumber", 4)));
		data.put("barcodeCount", 3);
		Map<String, Object> message = new LinkedHashMap<>();
		message.put("farmId", farm.getId()
		                          .toString());
		message.put("packshedId", packingShed.getId()
		                                     .toString());
		message.put("packingSessionId", packingSession.getId()
		                                              .toString());
		message.put("data", data);
		try (Channel channel = rabbit.createChannel())
		{
			// The default exchange routes by queue name and drops a message when no such queue
			// exists, so the queue is declared before publishing; declaring it again with the same
			// settings (durable, not exclusive, not auto-deleted) changes nothing.
			channel.queueDeclare("GenerateNewBarcodesIntoBatch", true, false, false, null);
			channel.basicPublish("", "GenerateNewBarcodesIntoBatch", null, IJsonRepresentation.getObjectMapper()
			                                                                                  .writeValueAsString(message)
			                                                                                  .getBytes(StandardCharsets.UTF_8));
		}

		// The path is relative, so the folder is resolved against the working directory of the
		// test run.
		File labels = new File(packingShed.getPrinterName());
		// Polls every 200 ms for up to 90 seconds until the folder exists and holds at least one
		// PRN file, since printing happens after the listener takes the message.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(90);
		while (!(labels.isDirectory() && !FileUtils.listFiles(labels, new String[]{"PRN"}, false)
		                                           .isEmpty()) && System.nanoTime() < end)
		{
			Thread.sleep(200);
		}
		// If the folder never appeared, the list is empty, so the size assertion fails with the
		// folder's path as its message.
		Collection<File> printed = labels.isDirectory() ? FileUtils.listFiles(labels, new String[]{"PRN"}, false) : List.of();
		// One batch covering two graders is expected to give one label file, not one per grader.
		assertEquals(1, printed.size(), "one label file in " + labels.getAbsolutePath());
		File labelFile = printed.iterator()
		                        .next();
		assertTrue(labelFile.getName()
		                    .endsWith("-Class1-4kg.PRN"), labelFile.getName());
		String label = FileUtils.readFileToString(labelFile, StandardCharsets.UTF_8);
		// Barcode: yyMMdd, 5-digit batch number, 4-digit pack instruction, 3-digit station (grader 3 = station 2).
		String day = java.time.format.DateTimeFormatter.ofPattern("yyMMdd")
		                                               .format(LocalDate.now());
		// Grader 3 prints as station 2 and grader 4 as station 3, each with numbers 1 to 3; for
		// station 2 and number 1 the format gives the day followed by 00001, 0007 and 002.
		for (int station : new int[]{2, 3})
		{
			for (int number = 1; number <= 3; number++)
			{
				String barcode = String.format("%s%05d%04d%03d", day, number, 7, station);
				assertTrue(label.contains("\"" + barcode + "\""), "no label for " + barcode + " in\n" + label);
			}
		}
		// A fourth number would show as the day followed by 00004, which three barcodes per grader
		// must not produce.
		assertFalse(label.contains(String.format("%s%05d", day, 4)), "more than three barcodes per grader");
		assertTrue(label.contains("Class1-4kg 4kg S 002"), label);
		// Each label ("N") starts in the left column, also the first one after the grader changes.
		List<String> lines = FileUtils.readLines(labelFile, StandardCharsets.UTF_8);
		// Every line that is exactly N must be followed by a line that starts with A10, the left
		// template's first field.
		for (int i = 0; i < lines.size(); i++)
		{
			if ("N".equals(lines.get(i)))
			{
				assertTrue(lines.get(i + 1)
				                .startsWith("A10,"), "a label does not start in the left column:\n" + label);
			}
		}
		// This reads the test's own pack instruction object, which the listeners in this JVM are
		// expected to have moved past numbers 1 to 3 for today.
		assertEquals(4, packInstruction.getNextBarcodeNumber(LocalDate.now(), 3));

		// The stored resource item is found by the planted batch id, and its data is parsed as a
		// BarcodeBatch whose id must match.
		IResourceItem<?, ?> stored = IGuiceContext.get(IResourceItemService.class)
		                                          .findByUUID(batchId);
		assertNotNull(stored, "the day's batch was not written to the database");
		BarcodeBatch storedBatch = IJsonRepresentation.getObjectMapper()
		                                              .readValue(stored.getData(), BarcodeBatch.class);
		assertEquals(batchId, storedBatch.getId());
	}

	/**
	 * A template stored for the farm is found again by its name, with the created and last updated
	 * times it was stored with.
	 */
	@Test
	void aStoredTemplateIsFoundWithItsDates() throws Exception
	{
		ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
		UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
		IBarcodeService<?> barcodes = IGuiceContext.get(IBarcodeService.class);
		BarcodeTemplate template = new BarcodeTemplate();
		template.setNumberOfColumns(2);
		barcodes.createOrUpdateBarcodeTemplate(farm.getName(), farm, "Two columns", template, system, identityToken);

		// findBarcodeTemplate runs inside a service scope entered for the shared farm and shed;
		// the finally block exits that scope even if the wait fails, so it does not stay on this
		// thread.
		ServiceScoper scope = IGuiceContext.get(ServiceScoper.class);
		scope.enter(farm.getId(), packingShed.getId(), null, null, 2025);
		BarcodeTemplate found = null;
		RuntimeException failure = null;
		try
		{
			// The template is stored in the background: until all its values are in, reading it fails.
			long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
			// Polls every 200 ms for up to 60 seconds; a RuntimeException is kept as failure and
			// shown in the assertion message if the template is never read.
			while (found == null && System.nanoTime() < end)
			{
				try
				{
					found = barcodes.findBarcodeTemplate(farm.getName(), "Two columns", system, identityToken);
				}
				catch (RuntimeException e)
				{
					failure = e;
				}
				Thread.sleep(200);
			}
		}
		finally
		{
			scope.exit();
		}
		assertNotNull(found, "the template was not read back: " + failure);
		// The expected dates come from the test's own template object after the create call, so
		// the copy read back must carry exactly those values.
		assertEquals(template.getCreateDateTime(), found.getCreateDateTime());
		assertEquals(template.getLastUpdatedDateTime(), found.getLastUpdatedDateTime());
		assertEquals(2, found.getNumberOfColumns());
	}
}
