/*
 * Feeds the bottom-five scale EKW graph: isBarcode false picks scale EKW, the listener name tags
 * the web data, and selectStations trims the EKW-ordered list.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.graders.Station;

/**
 * The five stations of the session with the least scale EKW, lowest first.
 */
@QueueDefinition("SendScaleEkwGraphOptionsBottom5ToWebListener")
public class ScaleEkwGraphOptionsBottom5ToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return false;
    }

    @Override
    protected String getListenerName()
    {
        return "scaleStationEkwGraphBottom5";
    }

    @Override
    protected List<Station<?>> selectStations(List<Station<?>> stationsByEkw)
    {
        // Takes the last five of a highest-first list, so 7 stations give subList(2, 7), while 3
        // give max(0, -2) = 0 and keep all; copying before reversed puts the lowest first.
        List<Station<?>> bottom = new ArrayList<>(stationsByEkw.subList(Math.max(0, stationsByEkw.size() - 5), stationsByEkw.size()));
        return bottom.reversed();
    }
}
