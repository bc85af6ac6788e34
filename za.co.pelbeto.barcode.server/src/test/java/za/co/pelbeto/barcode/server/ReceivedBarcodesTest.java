package za.co.pelbeto.barcode.server;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.persistence.EntityManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

/**
 * What the duplicate check keeps for a restart: a barcode it passes on is in received_barcodes, the
 * table it looks in when the in-memory list starts empty.
 */
class ReceivedBarcodesTest
{
	@BeforeAll
	static void startBarcodeServer()
	{
		GuiceContext.instance()
		            .inject();
	}

	@Test
	void anAcceptedBarcodeIsKeptInReceivedBarcodes() throws Exception
	{
		String barcode = String.format("250316%03d%04d%04d%02d", new Random().nextInt(1000), new Random().nextInt(10000), new Random().nextInt(10000), new Random().nextInt(100));
		// A read as the scanner port publishes it.
		new QueuePublisher("BarcodeReceived").publish(barcode);
		long end = System.currentTimeMillis() + 30_000;
		while (receivedCount(barcode) == 0 && System.currentTimeMillis() < end)
		{
			Thread.sleep(200);
		}
		assertEquals(1, receivedCount(barcode));
	}

	private static long receivedCount(String barcode)
	{
		EntityManager entityManager = IGuiceContext.get(EntityManager.class);
		return ((Number) entityManager.createNativeQuery("select count(*) from received_barcodes where value = ?1")
		                              .setParameter(1, barcode)
		                              .getSingleResult()).longValue();
	}
}
