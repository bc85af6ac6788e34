/*
 * Sends the shed's session metadata to the session selector, copied into a fresh list. An empty
 * list is still sent when the farm or shed cannot be resolved.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Lists the sessions of the message's packing shed for the session selector (data service
 * SessionsListWebUpdates), newest first.
 */
@QueueDefinition("SessionsListToWebListener")
public class SessionsListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        List<PackingSessionMetaData> sessions = new ArrayList<>();
        if (packingShed != null)
        {
            // The reply gets its own list, holding the entries in whatever order the shed's
            // collection iterates.
            sessions.addAll(packingShed.getPackingSessionMetaData());
        }
        sendToWeb(message, UWEWebSocketGroups.SessionsListWebUpdates.toString(), sessions);
    }
}
