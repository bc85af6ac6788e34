/*
 * Answers a request for session metadata. The entry is looked up by the message's session id, the
 * shed's current session is used when that fails, and only a found entry is sent.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends the metadata and plan steps of the message's session (else the shed's current session) to
 * the session pages (data service session-metadata-data-service).
 */
@QueueDefinition("SessionCurrentMetaDataListener")
public class SessionCurrentMetaDataListener extends DefaultFarmListener
{
    /**
     * Group name reused by the plan-step actions and the session start to push refreshed metadata
     * to the same pages.
     */
    public static final String SessionMetaDataService = "session-metadata-data-service";

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed == null)
        {
            return;
        }
        // With no session id, or an id the shed does not know, the result is null and the fallback
        // applies.
        PackingSessionMetaData metaData = message.getPackingSessionId() == null ? null : packingShed.getPackingSessionMetaData(message.getPackingSessionId());
        if (metaData == null)
        {
            metaData = packingShed.getCurrentSessionMetaData();
        }
        // When neither entry exists, no reply goes out at all.
        if (metaData != null)
        {
            sendToWeb(message, SessionMetaDataService, metaData);
        }
    }
}
