/*
 * Consumes the BarcodeDuplicateReceived queue: turns the message data's barcode entry into a
 * Barcode with the default object mapper and prints it to standard output; nothing is stored or
 * published.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "BarcodeDuplicateReceived")
public class BarcodeDuplicateSaveListener extends DefaultBarcodeListener
{
	@Override
	public void consume(UWEServerMessage message) {
		Map<String, Object> data = message.getData();

		Barcode barcode = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(data.get("barcode"), Barcode.class);
		System.out.println("Duplicate Barcode : " + barcode);
	}
}
