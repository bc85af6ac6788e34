/*
 * Runs the barcode server in the test's own process against a live RabbitMQ broker and a socat
 * pseudo-terminal pair, with the socat process, the scanner end's path and one channel shared by
 * both tests. Setup order matters: the pair must exist and COM port 7 must be mapped to its device
 * end before the injector starts the server's consumers, and the four queues are purged first.
 * Each test feeds the chain at its start, the scanner end or BarcodeReceived, then pulls results
 * off BarcodeMeasurementsListener, where the order of arrival shows what was dropped.
 */
package za.co.pelbeto.barcode.server;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.properties.GlobalProperties;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.GetResponse;

import jakarta.persistence.EntityManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import za.co.pelbeto.barcode.server.devices.UWEGraderScanner;
import za.co.pelbeto.barcode.server.listeners.RegisterComPortScannerListener;
import za.co.pelbeto.client.barcodes.Barcode;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The barcode scan as the barcode server runs it: a scanner registered the way the web's
 * scanner form does, its COM port mapped to one end of a socat pseudo-terminal pair, barcode lines
 * written to the other end. The chain's result is read where it goes, on BarcodeMeasurementsListener.
 */
class BarcodeScanTest
{
	/**
	 * The registration message, the COM_PORT_7 property and stopComPort all use this number, so
	 * they must agree.
	 */
	private static final int COM_PORT = 7;
	/**
	 * Random digits keep each run's barcodes apart, so one stored in received_barcodes by an
	 * earlier run is unlikely to return as a duplicate.
	 */
	private static final Random random = new Random();

	private static Process socat;
	private static Path scannerEnd;
	private static Connection rabbit;
	private static Channel channel;

	@BeforeAll
	static void startBarcodeServer() throws Exception
	{
		Path dir = Files.createTempDirectory("scanner");
		Path device = dir.resolve("device");
		scannerEnd = dir.resolve("scanner");
		// socat links two pseudo-terminals: bytes written to the scanner link come out of the
		// device link the server opens, and raw,echo=0 passes them unchanged with nothing echoed
		// back.
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + device, "pty,raw,echo=0,link=" + scannerEnd).start();
		// socat creates the links after start returns, so both are polled for before use.
		await("the pseudo-terminal pair", () -> Files.exists(device) && Files.exists(scannerEnd));
		// Set before inject, so the COM port 7 named in the registration resolves to the device
		// end.
		System.setProperty("COM_PORT_" + COM_PORT, device.toString());

		ConnectionFactory factory = new ConnectionFactory();
		factory.setHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_HOST", "127.0.0.1"));
		factory.setPort(Integer.parseInt(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PORT", "5672")));
		factory.setUsername(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_USER", "guest"));
		factory.setPassword(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_PASSWORD", "guest"));
		factory.setVirtualHost(GlobalProperties.getSystemPropertyOrEnvironment("RABBITMQ_VHOST", "PelbeTo-test"));
		rabbit = factory.newConnection();
		channel = rabbit.createChannel();
		for (String queue : List.of("RegisterScannerComPort", "BarcodeReceived", "BarcodeDuplicateCheck", "BarcodeMeasurementsListener"))
		{
			// Declared durable, non-exclusive and not auto-deleted; purging drops earlier runs'
			// messages that batchIdRequests would otherwise read first.
			channel.queueDeclare(queue, true, false, false, null);
			channel.queuePurge(queue);
		}

		// Built last, so the port mapping and queues exist when the consumers start and the binder
		// creates received_barcodes.
		GuiceContext.instance()
		            .inject();
	}

	@AfterAll
	static void stop() throws Exception
	{
		rabbit.close();
		IGuiceContext.get(RegisterComPortScannerListener.class)
		             .stopComPort(COM_PORT);
		socat.destroy();
	}

	@Test
	void scannedBarcodeIsStoredOnceAndItsRepeatIsADuplicate() throws Exception
	{
		// The registration shape: data.scanner, with comPort as a number and the serial settings
		// as strings.
		new QueuePublisher("RegisterScannerComPort").publish("{\"data\":{\"scanner\":{\"comPort\":" + COM_PORT
		                                                     + ",\"baudRate\":\"9600\",\"bufferSize\":\"4096\",\"dataBits\":\"8\",\"stopBits\":\"1\",\"parity\":\"None\"}}}");
		// Passes once the listener has put a scanner for port 7 into portScanners and its
		// connection port is open.
		await("the scanner port to open", () -> {
			UWEGraderScanner scanner = RegisterComPortScannerListener.portScanners.get(COM_PORT);
			return scanner != null && scanner.getConnectionPort() != null && scanner.getConnectionPort()
			                                                                        .isOpen();
		});
		// startComPort flushes the port's buffers right after opening it
		Thread.sleep(1000);
		String barcode = newBarcode();
		// A second, different barcode; its arrival first proves the repeat produced nothing.
		String next = newBarcode();

		scan(barcode);
		List<Map<String, Object>> first = batchIdRequests(1);
		assertEquals(barcode, barcodeOf(first.get(0)));
		// The forwarded file number must equal the one Barcode parses from the same digits.
		assertEquals(Barcode.fromString(barcode)
		                    .getPackInstructionFileNumber(), first.get(0)
		                                                          .get("packInstructionFileNumber"));
		assertEquals(true, first.get(0)
		                        .get("dontPrint"));

		scan(barcode);
		// Lets the repeat be checked and dropped before next is scanned, so a repeat wrongly
		// passed on would be read ahead of next.
		Thread.sleep(1000);
		scan(next);
		assertEquals(next, barcodeOf(batchIdRequests(1).get(0)), "the repeated barcode must not be passed on");
	}

	/**
	 * Raw reads as the scanner port publishes them: one already in received_barcodes is a duplicate, one
	 * shorter than 17 characters is dropped, and a barcode inside other text is taken out of it.
	 */
	@Test
	void duplicateCheckAndDecoderRules() throws Exception
	{
		String onRecord = newBarcode();
		String inText = newBarcode();
		// Inserted directly, so the duplicate check can only learn of it from the table.
		receivedBarcodes("insert into received_barcodes (value) values (?1)", onRecord);
		try
		{
			QueuePublisher barcodeReceived = new QueuePublisher("BarcodeReceived");
			// Three reads in order: a stored barcode, 16 characters of one (below the 17 minimum)
			// and one wrapped in text; only the last may pass, so it must be the first message
			// read.
			barcodeReceived.publish(onRecord);
			barcodeReceived.publish(inText.substring(0, 16));
			barcodeReceived.publish("READ " + inText + " OK");
			assertEquals(inText, barcodeOf(batchIdRequests(1).get(0)));
		}
		finally
		{
			receivedBarcodes("delete from received_barcodes where value = ?1", onRecord);
		}
	}

	/**
	 * yyMMdd, orchard, time, pack instruction file and customer digits, as a scanner reads them.
	 */
	private static String newBarcode()
	{
		// Six fixed digits then zero-padded fields of 3, 4, 4 and 2 digits, 19 in all; nextInt
		// values 7, 42, 315 and 5 give 2503150070042031505.
		return String.format("250315%03d%04d%04d%02d", random.nextInt(1000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100));
	}

	private static void scan(String barcode) throws Exception
	{
		// CR LF ends the line the scanner port reads; ISO_8859_1 writes each character as one
		// byte.
		Files.writeString(scannerEnd, barcode + "\r\n", StandardCharsets.ISO_8859_1);
	}

	/**
	 * The data of the next messages on BarcodeMeasurementsListener, waiting for them up to 30 seconds.
	 */
	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> batchIdRequests(int count) throws Exception
	{
		List<Map<String, Object>> out = new ArrayList<>();
		long end = System.currentTimeMillis() + 30_000;
		while (out.size() < count && System.currentTimeMillis() < end)
		{
			// autoAck true removes each message as it is read; null means the queue is empty for
			// now, so the loop sleeps 100 ms.
			GetResponse response = channel.basicGet("BarcodeMeasurementsListener", true);
			if (response == null)
			{
				Thread.sleep(100);
				continue;
			}
			Map<String, Object> message = IJsonRepresentation.getObjectMapper()
			                                                 .readValue(response.getBody(), Map.class);
			out.add((Map<String, Object>) message.get("data"));
		}
		assertEquals(count, out.size(), "messages on BarcodeMeasurementsListener");
		return out;
	}

	@SuppressWarnings("unchecked")
	private static String barcodeOf(Map<String, Object> data)
	{
		return (String) ((Map<String, Object>) data.get("barcode")).get("generatedString");
	}

	private static void receivedBarcodes(String sql, String value)
	{
		EntityManager entityManager = IGuiceContext.get(EntityManager.class);
		// Its own committed transaction puts the row in place before anything is published.
		entityManager.getTransaction()
		             .begin();
		entityManager.createNativeQuery(sql)
		             .setParameter(1, value)
		             .executeUpdate();
		entityManager.getTransaction()
		             .commit();
	}

	private static void await(String what, BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 30_000;
		// The condition is checked first, so one already true returns at once; fail throws and
		// ends the loop.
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
