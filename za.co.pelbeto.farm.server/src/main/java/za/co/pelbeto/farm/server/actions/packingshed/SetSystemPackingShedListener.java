/*
 * Handles SetSystemPackingShed. It finds the shed named by the message's packshed id, sets the
 * system flag on that shed and clears it on every other shed of the farm. It then stores the farm
 * and passes it to FarmSystem.select. Next it republishes the incoming message to
 * SelectPackingShed, adding the shed's current packing session id when there is one, and asks for
 * a shed list refresh.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.farm.server.FarmSystem;

/**
 * Makes the message's shed the farm's system shed (the only one flagged), then tells the web to
 * view it (SelectPackingShed) and refreshes the shed list.
 */
@QueueDefinition("SetSystemPackingShed")
public class SetSystemPackingShedListener extends DefaultFarmListener
{
    @Inject
    @Named("SelectPackingShed")
    private QueuePublisher selectPackingShedPublisher;

    @Inject
    @Named("PackingShedsListDataFetch")
    private QueuePublisher packingShedsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> selected = farm == null ? null : farm.getPackingShed(message.getPackshedId());
        // Covers both a missing farm and an unknown shed id; either way nothing changes and the
        // failure toast names the requested id.
        if (selected == null)
        {
            sendToast(message, false, "Packing Shed Not Found", "No packing shed " + message.getPackshedId());
            return;
        }
        for (PackingShed<?> packingShed : farm.getPackingSheds())
        {
            packingShed.setSystem(packingShed.equals(selected));
        }
        saveFarm(farm);
        FarmSystem.select(farm);
        if (selected.getCurrentSessionMetaData() != null)
        {
            // The outgoing message is the incoming one changed in place; without a current
            // session, its packing session id stays as the sender set it.
            message.setPackingSessionId(selected.getCurrentSessionMetaData()
                                                .getPackingSessionId());
        }
        selectPackingShedPublisher.publish(writeValueAsString(message));
        packingShedsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                            .setSendToGroup(true)));
    }
}
