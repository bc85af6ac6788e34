package za.co.pelbeto.farm.server.actions.scanners;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * The scanners with their port status for the top bar (data service ScannerStatusListWebUpdates).
 */
@QueueDefinition("ScannerStatusListDataFetch")
public class ScannerStatusListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        sendToWeb(message, UWEWebSocketGroups.ScannerStatusListWebUpdates.toString(), ScannersListListener.scanners(this, message));
    }
}
