// Stand-in for the dashboards display program: the stop-all button (StopAllMonitorsEvent).
package za.co.pelbeto.dashboards;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

@QueueDefinition("StopAllDashboardsListener")
public class StopAllDashboardsConsumer
		extends DisplayHost
{
	@Override
	protected String show(Map<String, Object> message, Map<?, ?> data)
	{
		return "Stop all dashboards of packing shed " + message.get("packshedId") + ": no monitor shows a slide";
	}
}
