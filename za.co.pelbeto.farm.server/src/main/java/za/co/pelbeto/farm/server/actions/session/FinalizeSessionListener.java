/*
 * Finalizes a session only if it has started. The session is ended through the packing session
 * service, and its end is written to the shed's metadata. The next session is then planned, and a
 * single farm save covers these changes. A SelectPackingSession message with the next session's id
 * follows the success toast.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Ends the message's started session (PackingSessionService.endSession), records its end on the
 * shed's metadata, and plans the next session, which becomes the shed's current session.
 */
@QueueDefinition("FinalizeSession")
public class FinalizeSessionListener extends DefaultFarmListener
{
    /**
     * Publishes the selection of the newly planned session.
     */
    @Inject
    @Named("SelectPackingSession")
    private QueuePublisher selectPackingSessionPublisher;

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        // A session without a start date counts as not started and is refused.
        if (session == null || session.getStartDate() == null)
        {
            sendToast(message, false, "Session Not Finalized", "Only a started session can be finalized");
            return;
        }
        // The session returned by endSession replaces the local one, so the metadata update and
        // the toast use the ended version.
        session = packingSessionService.endSession(farm.getName(), farm, packingShed.getName(), session.getName(), session.getId(), session, null,
                                                   system, identityToken);
        packingSessionService.updateFarmPackingSessionMetaData(farm, packingShed, session.getName(), session);
        // planSession creates the next session, whose id is what gets selected below.
        PackingSession<?> next = planSession(farm, packingShed);
        // One save after ending, the metadata update and planning stores the farm changes
        // together.
        saveFarm(farm);
        sendToast(message, true, "Session Finalized", session.getReportName() + " has been finalized");
        // setPackingSessionId changes the incoming message itself, not a copy, so every other
        // field of the request is published with the next session's id.
        selectPackingSessionPublisher.publish(writeValueAsString(message.setPackingSessionId(next.getId())));
    }
}
