/*
 * Reads the four label templates of the message's packing shed and sends them to the barcode setup
 * form.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.BarcodeSetup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.BarcodeSetupDTO;

/**
 * Sends the shed's barcode label templates to the barcode setup form (data service
 * barcode-setup-service).
 */
@QueueDefinition("BarcodeSetupDataFetch")
public class BarcodeSetupDataFetchListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // The shed is looked up only when the farm was found. A missing farm or shed ends the call
        // with no reply sent.
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed == null)
        {
            return;
        }
        BarcodeSetup setup = packingShed.getBarcodeSetup();
        // The templates are sent exactly as the shed holds them, with no defaults filled in.
        sendToWeb(message, "barcode-setup-service", new BarcodeSetupDTO().setMainTemplate(setup.getMainTemplate())
                                                                         .setLeftTemplate(setup.getLeftTemplate())
                                                                         .setMiddleTemplate(setup.getMiddleTemplate())
                                                                         .setRightTemplate(setup.getRightTemplate()));
    }
}
