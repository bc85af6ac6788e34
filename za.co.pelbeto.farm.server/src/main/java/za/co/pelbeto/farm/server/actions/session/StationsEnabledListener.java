/*
 * Builds the station pick list for the session the message names, or else the shed's current
 * session. It sends the list to the web under the StationsEnabledListWebUpdates group name, with
 * each station of the session as one entry marked enabled and selected.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.StationSelectDTO;

/**
 * Lists the stations of the session's lines (the stations staff can be clocked in at).
 */
@QueueDefinition("StationsEnabledListener")
public class StationsEnabledListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        // Each lookup runs only when the one before it found something, so a missing farm or shed
        // leaves the session null rather than throwing.
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        // When no session is found the list stays empty and is still sent, so the web receives an
        // empty list rather than nothing.
        List<StationSelectDTO> stations = new ArrayList<>();
        if (session != null)
        {
            for (Station<?> station : session.getStations())
            {
                // Both names come from the station number alone: station 7 gives the full name
                // Station 7 and the short name 7.
                stations.add(new StationSelectDTO().setId(String.valueOf(station.getId()))
                                                   .setGraderNumber(station.getGraderNumber())
                                                   .setStationNumber(station.getStationNumber())
                                                   .setStationFullName("Station " + station.getStationNumber())
                                                   .setStationShortName("" + station.getStationNumber())
                                                   .setEnabled(true)
                                                   .setSelected(true));
            }
        }
        sendToWeb(message, UWEWebSocketGroups.StationsEnabledListWebUpdates.toString(), stations);
    }
}
