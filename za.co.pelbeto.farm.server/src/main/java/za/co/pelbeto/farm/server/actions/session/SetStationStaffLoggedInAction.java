/*
 * Replaces the staff slots of one station for the message's session, and saves the session only
 * when both the session and the station are found.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.Map;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.farm.server.actions.DefaultSessionAction;

/**
 * A clock-in or clock-out changed the staff in a station's slots (data.stationNumber, data.uuids
 * as JSON text, -1 for an open slot): the session's station keeps them, stored.
 */
@SessionActionable(SessionAction.SetStationStaffLoggedInAction)
public class SetStationStaffLoggedInAction extends DefaultSessionAction<SetStationStaffLoggedInAction>
{
    @Override
    public void perform() throws Exception
    {
        Map<String, Object> data = getServerMessage().getData();
        PackingSession<?> session = getPackingSession();
        // The number is used as given, not shifted from a grader number; a missing key throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        Station<?> station = session == null ? null : session.getStation(Integer.parseInt(data.get("stationNumber")
                                                                                              .toString()));
        if (station == null)
        {
            return;
        }
        // The JSON text is parsed as an Integer array, so "[12,-1,7]" gives three slots with the
        // middle one open.
        Integer[] uuids = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                       .readValue(data.get("uuids")
                                                      .toString(), Integer[].class);
        // Slots are kept per session id, which is what the list listeners read when they count
        // staff.
        station.setStaffLoggedIn(session.getId(), uuids);
        saveSession(session);
    }
}
