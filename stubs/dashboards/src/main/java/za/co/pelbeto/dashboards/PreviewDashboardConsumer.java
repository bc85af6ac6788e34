// Stand-in for the dashboards display program: a monitor's preview button (PreviewMonitorSlideEvent).
package za.co.pelbeto.dashboards;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

@QueueDefinition("PreviewDashboardListener")
public class PreviewDashboardConsumer
		extends DisplayHost
{
	@Override
	protected String show(Map<String, Object> message, Map<?, ?> data) throws Exception
	{
		return "Preview dashboard: " + monitor(data);
	}
}
