/*
 * Feeds the per-hour scale EKW graph under its own listener name.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.session.PackingSession;

/**
 * The scale EKW each station of the session packed per hour.
 */
@QueueDefinition("SendScaleStationPerHourEkwGraphOptionsToWebListener")
public class ScaleStationPerHourEkwGraphOptionsToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return false;
    }

    @Override
    protected String getListenerName()
    {
        return "scaleStationPerHourEkwGraph";
    }

    @Override
    protected Map<String, Object> getChart(PackingSession<?> session)
    {
        // Replaces the inherited chart with the per-hour chart getChartPerHour builds from the
        // session, while isBarcode false keeps it on scale EKW.
        return getChartPerHour(session);
    }
}
