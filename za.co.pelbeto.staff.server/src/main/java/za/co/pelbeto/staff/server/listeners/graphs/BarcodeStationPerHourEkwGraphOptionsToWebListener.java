/*
 * Marks the inherited graph listener as barcode-based, gives it its own name, and swaps the chart
 * it builds for the per-hour one.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.session.PackingSession;

/**
 * The barcode EKW each station of the session packed per hour.
 */
@QueueDefinition("SendBarcodeStationPerHourEkwGraphOptionsToWebListener")
public class BarcodeStationPerHourEkwGraphOptionsToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return true;
    }

    @Override
    protected String getListenerName()
    {
        return "barcodeStationPerHourEkwGraph";
    }

    @Override
    protected Map<String, Object> getChart(PackingSession<?> session)
    {
        // Replaces the base chart with the one built by the inherited getChartPerHour, so the same
        // session data is charted per hour.
        return getChartPerHour(session);
    }
}
