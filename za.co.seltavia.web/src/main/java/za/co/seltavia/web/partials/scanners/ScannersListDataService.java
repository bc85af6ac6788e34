/*
 * An Angular data service for the scanners list. On list it publishes the inherited server message
 * to the ScannersListDataFetch queue when farmId and packingShedId are both non-empty, and it
 * returns null every time. Unlike the status service, it declares no buffering. /scanners is the
 * route used when nothing is selected.
 */
package za.co.seltavia.web.partials.scanners;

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
import za.co.seltavia.web.partials.servers.ServerConnectionDataType;

@NgDataService("ScannersListWebUpdates")
@NgComponentReference(ServerConnectionDataType.class)
public class ScannersListDataService
		extends UWEListDataService<ScannersListDataService>
		implements INgDataService<ScannersListDataService>
{
	@Inject
	@Named("ScannersListDataFetch")
	private QueuePublisher scannersListDataFetch;

	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Both ids must be present: a farmId with an empty packingShedId skips the publish.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			scannersListDataFetch.publish(writeValueAsString(serverMessage));
		}
		// Returns null whether or not a message was published.
		return null;
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "/scanners";
	}
}
