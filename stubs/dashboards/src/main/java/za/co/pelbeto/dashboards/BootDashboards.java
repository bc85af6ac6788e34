// Stand-in for the dashboards display program (not in the tree): the host that drives the packhouse's screens. It
// consumes the four dashboard queues the web's monitors screen publishes to and logs, for each message, which monitor,
// start position and slide it would show; it opens no windows.
package za.co.pelbeto.dashboards;

import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;

@RabbitConnectionOptions(value = "uwe-dashboards", virtualHost = "PelbeTo")
@QueueExchange("PelbeTo-Dashboards")
public class BootDashboards
{
	public static void main(String[] args)
	{
		GuiceContext.instance()
		            .inject();
	}
}
