/*
 * Serves the server list to the browser indirectly: when a list is requested and both a farm and a
 * packing shed are chosen, it publishes the inherited server message, written as a string, on the
 * fetch queue. The call itself returns null, so it yields no data.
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

@NgDataService("ServersListWebUpdates")
@NgComponentReference(ServerDataType.class)
public class ServersListDataService extends UWEListDataService<ServersListDataService>
		implements INgDataService<ServersListDataService>
{
	@Inject
	@Named("ServersListDataFetch")
	private QueuePublisher serversListDataFetch;

	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Both inherited identifiers must be non-empty; a null or empty value for either one skips
		// the publish entirely.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			serversListDataFetch.publish(writeValueAsString(super.serverMessage));
		}

		return null;
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "/servers";
	}

}
