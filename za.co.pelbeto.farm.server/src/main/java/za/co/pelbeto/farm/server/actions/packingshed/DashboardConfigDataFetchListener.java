/*
 * Answers a DashboardConfigDataFetch message with the shed's default dashboard configuration on
 * the dashboard-config-service channel. When the farm or shed cannot be resolved nothing is sent,
 * so the requester gets no reply at all.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * The shed's dashboard settings for the dashboards and graphs (data service
 * dashboard-config-service).
 */
@QueueDefinition("DashboardConfigDataFetch")
public class DashboardConfigDataFetchListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed != null)
        {
            sendToWeb(message, "dashboard-config-service", packingShed.getDefaultConfig());
        }
    }
}
