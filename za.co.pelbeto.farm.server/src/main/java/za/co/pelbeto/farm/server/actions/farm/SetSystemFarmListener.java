/*
 * Moves the system flag to the farm the message names. Every other flagged farm is unflagged and
 * saved first, and then the chosen farm is flagged, saved and published as the system selection
 * through FarmSystem.select. The message is rewritten with that farm's system shed and current
 * session and passed on to SelectFarm, and a group-wide FarmListDataFetch refreshes every farms
 * table.
 */
package za.co.pelbeto.farm.server.actions.farm;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.dbfields.FarmClassifications;
import za.co.pelbeto.farm.server.FarmSystem;

/**
 * Makes the message's farm the system farm (the only one flagged), then tells the web to view it
 * (SelectFarm) and refreshes the farm list.
 */
@QueueDefinition("SetSystemFarm")
public class SetSystemFarmListener extends DefaultFarmListener
{
    @Inject
    @Named("SelectFarm")
    private QueuePublisher selectFarmPublisher;

    @Inject
    @Named("FarmListDataFetch")
    private QueuePublisher farmListDataFetchPublisher;

    /**
     * Only the system flag is stored (classification and state): FarmService.updateFarm would also
     * store the farm's other settings, which a created farm holds only as classifications.
     */
    private void setSystem(Farm<?> farm, boolean systemFarm)
    {
        farm.setSystem(systemFarm);
        // The flag is kept in two places: on the farm object, and as a FarmSystem classification
        // on its involved party holding the text "true" or "false".
        farm.getInvolvedParty()
            .addOrUpdateClassification(FarmClassifications.FarmSystem, "" + systemFarm, system, identityToken);
        saveFarm(farm);
    }

    @Override
    public void consume(UWEServerMessage message)
    {
        UUID farmId = message.getFarmId();
        Farm<?> selected = farmService.getFarm(farmId, system, identityToken);
        if (selected == null)
        {
            sendToast(message, false, "Farm Not Found", "No farm " + farmId);
            return;
        }
        for (UUID otherId : farmService.farmIdToNameMap()
                                       .keySet())
        {
            Farm<?> other = farmService.getFarm(otherId, system, identityToken);
            // The chosen farm is skipped here so that it is not unflagged and then flagged again;
            // an id whose farm loads as null is passed over.
            if (other != null && other.isSystem() && !otherId.equals(farmId))
            {
                setSystem(other, false);
            }
        }
        setSystem(selected, true);
        // This call comes after the flag is set, because select returns at once for a farm whose
        // isSystem is false.
        FarmSystem.select(selected);

        PackingShed<?> packingShed = selected.getSystemPackingShed();
        message.setPackshedId(packingShed == null ? null : packingShed.getId());
        // Both ids stay null when the farm has no system shed, and the session id stays null when
        // the shed has no current session.
        message.setPackingSessionId(packingShed == null || packingShed.getCurrentSessionMetaData() == null ? null : packingShed.getCurrentSessionMetaData()
                                                                                                                              .getPackingSessionId());
        selectFarmPublisher.publish(writeValueAsString(message));
        // The refresh goes to the whole group rather than to the caller, so every open farms table
        // shows the new flag.
        farmListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farmId)
                                                                                    .setSendToGroup(true)));
        sendToast(message, true, "System Farm", selected.getName() + " is now the system farm");
    }
}
