/*
 * Prints a batch of barcodes unless the message data holds a "dontPrint" key. It parses the
 * barcodes entry into a map, sorts the map's values with Barcode's compareTo and hands them to a
 * PrintBarcodeService. That service is built from the packing shed's barcode setup templates and a
 * printer name.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Map;

import za.co.pelbeto.barcode.batch.server.PrintBarcodeService;
import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.BarcodeSetup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("PrintBatchQueue")
public class PrintBarcodesListener extends DefaultBarcodeBatchListener
{
    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        // Only the key's presence counts, so a "dontPrint" entry set to false still skips
        // printing.
        if (message.getData().containsKey("dontPrint"))
        {
            return;
        }

        // The barcodes entry must hold a JSON object in string form; its keys are read as Double
        // and then discarded.
        Map<Double, Barcode> barcodes = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(
                (message.getData().get("barcodes")).toString(),
                new TypeReference<Map<Double, Barcode>>()
                {
                }
        );

        Integer packInstructionFileNumber = Integer.valueOf(message.getData().get("packInstructionFileNumber").toString());

        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        // The shed's barcode setup supplies the templates.
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());
        BarcodeSetup barcodeSetup = packingShed.getBarcodeSetup();
        PackInstruction packInstruction = farm.getPackInstruction(packInstructionFileNumber);

        // Print order comes from Barcode's compareTo on the values, not from the map keys.
        ArrayList<Barcode> sortedBarcodes = new ArrayList<>(barcodes.values());
        sortedBarcodes.sort(Barcode::compareTo);

        var printBarcodeService = new PrintBarcodeService(
                barcodeSetup.getMainTemplate(),
                barcodeSetup.getMainTemplate3Column(),
                barcodeSetup.getLeftTemplate(),
                barcodeSetup.getMiddleTemplate(),
                barcodeSetup.getRightTemplate(),
                // A shed with no printer of its own prints to the farm's.
                packingShed.getPrinterName() == null ? farm.getPrinterName() : packingShed.getPrinterName()
        );
        // The setup's three-column flag is passed to render alongside the three-column main
        // template supplied in the constructor.
        printBarcodeService.render(
                packInstruction,
                sortedBarcodes,
                barcodeSetup.isThreeColumns()
        );
    }
}
