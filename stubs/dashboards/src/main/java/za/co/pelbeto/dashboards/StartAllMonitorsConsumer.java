// Stand-in for the dashboards display program: the start-all button (StartAllMonitorsEvent), which names only the shed.
package za.co.pelbeto.dashboards;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

@QueueDefinition("StartAllMonitorsEventListener")
public class StartAllMonitorsConsumer
		extends DisplayHost
{
	@Override
	protected String show(Map<String, Object> message, Map<?, ?> data)
	{
		return "Start all monitors of packing shed " + message.get("packshedId") + ": every monitor from its start position, slide 1";
	}
}
