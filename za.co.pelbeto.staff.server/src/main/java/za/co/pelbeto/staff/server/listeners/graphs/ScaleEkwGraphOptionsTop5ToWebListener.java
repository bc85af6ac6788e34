/*
 * Feeds the top-five scale EKW graph, trimming the EKW-ordered station list to its head.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.graders.Station;

/**
 * The five stations of the session with the most scale EKW, highest first.
 */
@QueueDefinition("SendScaleEkwGraphOptionsTop5ToWebListener")
public class ScaleEkwGraphOptionsTop5ToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return false;
    }

    @Override
    protected String getListenerName()
    {
        return "scaleStationEkwGraphTop5";
    }

    @Override
    protected List<Station<?>> selectStations(List<Station<?>> stationsByEkw)
    {
        // min keeps the range valid, so 3 stations give subList(0, 3) and 8 give subList(0, 5);
        // the copy detaches the result from the caller's list.
        return new ArrayList<>(stationsByEkw.subList(0, Math.min(5, stationsByEkw.size())));
    }
}
