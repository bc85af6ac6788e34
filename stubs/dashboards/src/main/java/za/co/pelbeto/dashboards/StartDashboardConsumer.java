// Stand-in for the dashboards display program: a monitor's start button (StartMonitorSlideEvent).
package za.co.pelbeto.dashboards;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

@QueueDefinition("StartDashboardListener")
public class StartDashboardConsumer
		extends DisplayHost
{
	@Override
	protected String show(Map<String, Object> message, Map<?, ?> data) throws Exception
	{
		return "Start dashboard: " + monitor(data);
	}
}
