/*
 * Turns a planned session into a running one. After the status check, the service call returns the
 * started session. Its id then goes into the message, so the staff-server request and the metadata
 * refresh that follow both address it.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Starts the message's planned session (PackingSessionService.startNewSession, which updates the
 * shed's metadata and starts the grader sweep), then has the staff server set up its timesheets.
 */
@QueueDefinition("StartSession")
public class StartSessionListener extends DefaultFarmListener
{
    /**
     * Queue to the staff server, used here to ask for the session's timesheets to be set up.
     */
    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffUpdatePublisher;

    /**
     * Named like SessionCurrentMetaDataListener's queue, so the refresh below is handled by that
     * listener.
     */
    @Inject
    @Named("SessionCurrentMetaDataListener")
    private QueuePublisher sessionCurrentMetaDataPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        // A missing farm, shed or session, and any status other than planned, all end here with a
        // failure toast.
        if (session == null || session.getStatus() != PackingSessionStatus.PackingSessionPlanned)
        {
            sendToast(message, false, "Session Not Started", "Only a planned session can be started");
            return;
        }
        // The returned session replaces the local one, because its id is what the later messages
        // carry.
        session = packingSessionService.startNewSession(farm.getName(), farm, packingShed.getName(), session.getName(), session, system, identityToken);
        message.setPackingSessionId(session.getId());

        StaffIdentifiableAction<?> action = new StaffIdentifiableAction<>(message);
        action.setStaffAction(StaffAction.StartSessionTimesheetsConfiguration);
        staffUpdatePublisher.publish(writeValueAsString(action));

        sendToast(message, true, "Session Started", session.getReportName() + " has started");
        // The message is marked for the session-metadata web group before it is published to that
        // listener.
        sessionCurrentMetaDataPublisher.publish(writeValueAsString(message.setSendToGroup(true)
                                                                          .setGroupName(SessionCurrentMetaDataListener.SessionMetaDataService)));
    }
}
