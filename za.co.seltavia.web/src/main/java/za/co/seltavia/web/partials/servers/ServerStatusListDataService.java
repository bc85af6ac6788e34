/*
 * Serves the server status list by publishing a fetch request to a message queue instead of
 * returning rows, and it turns buffered updates on.
 */
package za.co.seltavia.web.partials.servers;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.app.components.UWEListDataService;

@NgDataService(value = "ServerStatusListWebUpdates")
@NgComponentReference(ServerDataType.class)
public class ServerStatusListDataService
		extends UWEListDataService<ServerStatusListDataService>
		implements INgDataService<ServerStatusListDataService>
{
	@Inject
	@Named("ServerStatusListDataFetch")
	private QueuePublisher serverStatusListDataFetch;

	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// farmId and packingShedId must both be non-empty, or no request is sent. In either case
		// the reply itself carries no data.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			serverStatusListDataFetch.publish(writeValueAsString(serverMessage));
		}
		return null;
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "/servers";
	}

	/**
	 * Buffering is switched on by buffer(), with a time value of 500.
	 */
	public int bufferTime()
	{
		return 500;
	}

	public boolean buffer()
	{
		return true;
	}
}
