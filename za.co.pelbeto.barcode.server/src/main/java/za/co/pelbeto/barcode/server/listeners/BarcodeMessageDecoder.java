/*
 * Consumes raw scanner text from the BarcodeReceived queue, cuts out the first part that matches
 * the scanner barcode pattern, parses it into a Barcode and publishes a UWEServerMessage carrying
 * it and the farm, packshed and session ids to the BarcodeDuplicateCheck queue. Each failure is
 * logged and the message is dropped, not rethrown.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.google.inject.Inject;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.rabbitmq.RabbitMQMessage;

import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.logging.Level;
import java.util.regex.Matcher;

import lombok.extern.java.Log;

import za.co.pelbeto.barcode.server.devices.UWEGraderScanner;
import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "BarcodeReceived", options = @QueueOptions(consumerCount = 1))

@Log
public class BarcodeMessageDecoder implements QueueConsumer, IUWESystem
{
	@Inject
	@Named("BarcodeDuplicateCheck")
	private QueuePublisher barcodeDuplicateCheckPublisher;

	@Override
	public void consume(RabbitMQMessage messageMq)
	{
		String message = messageMq.body().toString();
		try
		{
			// Text under 17 characters is rejected before the regex runs.
			if (message.length() < 17)
			{
				log.severe("Invalid barcode found, not 17 characters long - " + message);
				return;
			}
			// find takes the first match anywhere, so text around the barcode is skipped; the
			// match can still hold whitespace, and trim removes it only at the ends.
			Matcher matcher = UWEGraderScanner.barcodePattern.matcher(message);
			if(matcher.find())
			{
				message = matcher.group(0);
			}
			else
			{
				System.out.println("Invalid barcode from port - " + message);
				return;
			}
			message = message.trim();
			try
			{
				Barcode barcode = Barcode.fromString(message);

				UWEServerMessage outMessage = new UWEServerMessage();
				outMessage.setFarmId(getSystemFarmId());
				outMessage.setPackshedId(getSystemPackingShedId());
				outMessage.setPackingSessionId(getSystemPackingSessionId());

				// BarcodeDuplicateCheckListener reads the barcode entry back out of this data map.
				outMessage.getData()
						.put("packInstructionFileNumber", barcode.getPackInstructionFileNumber());
				outMessage.getData()
						.put("barcode", barcode);
				outMessage.getData()
						.put("dontPrint", true);
				outMessage.getData()
						.put("barcodeBatchDate", barcode.getGeneratedDateTime()
								.format(DateTimeFormatter.ISO_DATE_TIME));
				// These are set after the barcode is put in the map, but the map holds the same
				// object, so they still appear when the message is serialized below.
				barcode.setScannedSessionId(outMessage.getPackingSessionId());
				barcode.setScannedDateTime(OffsetDateTime.now());

				barcodeDuplicateCheckPublisher.publish(writeValueAsString(outMessage));
			}
			catch (Exception e)
			{
				log.log(Level.SEVERE, "Failure reading barcode from parsed message string? - " + message, e);
			}
		}
		catch (Throwable T)
		{
			log.log(Level.SEVERE, "Unable to work on barcode receiving queue!", T);
		}
	}
}
