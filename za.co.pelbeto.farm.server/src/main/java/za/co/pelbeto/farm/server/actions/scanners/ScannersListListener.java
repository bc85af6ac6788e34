/*
 * Answers ScannersListDataFetch with the shed's scanner definitions on ScannersListWebUpdates. Its
 * static scanners helper takes any DefaultFarmListener to do the lookups, and the scanner status
 * listeners share it, so each channel gets the same list.
 */
package za.co.pelbeto.farm.server.actions.scanners;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Lists the shed's barcode scanners for the scanners table (data service ScannersListWebUpdates).
 */
@QueueDefinition("ScannersListDataFetch")
public class ScannersListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        sendToWeb(message, UWEWebSocketGroups.ScannersListWebUpdates.toString(), scanners(this, message));
    }

    static List<UWEGraderScannerDefinition> scanners(DefaultFarmListener listener, UWEServerMessage message)
    {
        Farm<?> farm = listener.getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : listener.getPackingShed(farm, message);
        // A new ArrayList copies the shed's scanner collection, so later changes to that
        // collection don't alter the list being sent. A missing farm or shed gives an empty list.
        return packingShed == null ? List.of() : new ArrayList<>(packingShed.getScanners());
    }
}
