/*
 * Overrides the base listener's station selection and name so that only the first five stations of
 * the list it is given are returned.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.graders.Station;

/**
 * The five stations of the session with the most barcode EKW, highest first.
 */
@QueueDefinition("SendBarcodeEkwGraphOptionsTop5ToWebListener")
public class BarcodeEkwGraphOptionsTop5ToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return true;
    }

    @Override
    protected String getListenerName()
    {
        return "barcodeStationEkwGraphTop5";
    }

    @Override
    protected List<Station<?>> selectStations(List<Station<?>> stationsByEkw)
    {
        // Math.min keeps the end index within the list, so fewer than five stations are all
        // returned. Copying into an ArrayList detaches the result from the subList view.
        return new ArrayList<>(stationsByEkw.subList(0, Math.min(5, stationsByEkw.size())));
    }
}
