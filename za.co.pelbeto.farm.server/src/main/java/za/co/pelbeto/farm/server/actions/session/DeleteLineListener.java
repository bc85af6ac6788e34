/*
 * Deletes a session line with all its stations. If the farm, shed, session, line id or line is
 * missing, a failure toast is sent and nothing changes. Otherwise each station is removed through
 * the line, then the line itself. The session cache is updated, and a success toast and a group
 * refresh of the lines list follow.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Removes a line (data.sessionLineId) and its stations from the session, then refreshes the lines
 * list.
 */
@QueueDefinition("DeleteLineListener")
public class DeleteLineListener extends DefaultFarmListener
{
    /**
     * Publishes the lines-list refresh after a deletion.
     */
    @Inject
    @Named("SessionLinesListDataFetch")
    private QueuePublisher sessionLinesListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        // The raw id is kept so the failure toast can name it; when it is absent, the toast text
        // shows null.
        Object lineId = message.getData()
                               .get("sessionLineId");
        // A sessionLineId that is not a UUID string throws IllegalArgumentException before any
        // toast.
        SessionLine line = session == null || lineId == null ? null : session.getLine(UUID.fromString(lineId.toString()));
        if (line == null)
        {
            sendToast(message, false, "Line Not Deleted", "No session line " + lineId);
            return;
        }
        // A snapshot is iterated, so removeStation can change the line's own station list without
        // disturbing the loop.
        for (Station<?> station : new ArrayList<>(line.getStations()))
        {
            line.removeStation(station, session);
        }
        // Stations are removed first, each with the session, before the line leaves the session.
        session.removeLine(line);
        // The updated session goes back into the packing session cache, with no farm save here.
        packingSessionService.updateCache(session.getId(), session, system, identityToken);
        sendToast(message, true, "Line Deleted", "The session line " + line.getName() + " has been deleted");
        // Same group refresh as on create, with the socket id cleared.
        sessionLinesListDataFetchPublisher.publish(writeValueAsString(message.copy()
                                                                             .setSocketId(null)
                                                                             .setSendToGroup(true)));
    }
}
