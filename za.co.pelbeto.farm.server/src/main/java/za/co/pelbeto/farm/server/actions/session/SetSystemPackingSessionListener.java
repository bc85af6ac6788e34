/*
 * Switches which session the shed treats as current. The metadata named by the message is looked
 * up, and every entry's system flag is set from whether it equals that entry. The farm is then
 * saved and selected, and the unchanged message is published to SelectPackingSession.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.farm.server.FarmSystem;

/**
 * Makes the message's session the shed's current (system) session, then tells the web to view it
 * (SelectPackingSession).
 */
@QueueDefinition("SetSystemPackingSession")
public class SetSystemPackingSessionListener extends DefaultFarmListener
{
    @Inject
    @Named("SelectPackingSession")
    private QueuePublisher selectPackingSessionPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSessionMetaData selected = packingShed == null ? null : packingShed.getPackingSessionMetaData(message.getPackingSessionId());
        // A missing farm, shed or session all end in this one toast.
        if (selected == null)
        {
            sendToast(message, false, "Session Not Found", "No packing session " + message.getPackingSessionId());
            return;
        }
        // Setting every flag, not just the new one, also clears the previously current session.
        for (PackingSessionMetaData metaData : packingShed.getPackingSessionMetaData())
        {
            metaData.setSystem(metaData.equals(selected));
        }
        saveFarm(farm);
        FarmSystem.select(farm);
        selectPackingSessionPublisher.publish(writeValueAsString(message));
    }
}
