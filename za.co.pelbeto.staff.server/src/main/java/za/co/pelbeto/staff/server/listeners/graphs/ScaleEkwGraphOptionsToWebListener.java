package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;

/**
 * The scale EKW of every station of the session, in station order.
 */
@QueueDefinition("SendScaleEkwGraphOptionsToWebListener")
public class ScaleEkwGraphOptionsToWebListener extends StationEkwGraphOptionsToWebListener
{
    @Override
    protected boolean isBarcode()
    {
        return false;
    }

    @Override
    protected String getListenerName()
    {
        return "scaleStationEkwGraph";
    }
}
