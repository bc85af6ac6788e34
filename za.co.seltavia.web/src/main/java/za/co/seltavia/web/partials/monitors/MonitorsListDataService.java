/*
 * Serves the MonitorsListWebUpdates data requests. Instead of answering directly, getData turns
 * the Ajax call into a web socket message and publishes it on the MonitorsListDataFetch queue.
 */
package za.co.seltavia.web.partials.monitors;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.farms.FarmDataType;
import za.co.pelbeto.config.IUWESystem;

@NgDataService("MonitorsListWebUpdates")
@NgComponentReference(FarmDataType.class)
public class MonitorsListDataService implements INgDataService<MonitorsListDataService>, IUWESystem
{
	@Inject
	@Named("MonitorsListDataFetch")
	private QueuePublisher monitorsListDataFetch;

	public MonitorsListDataService()
	{
	}

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		var serverMessage = UWEFormDataService.getWebSocketMessage(call);
		// Serialised with writeValueAsString rather than UWEFormDataService, which the material
		// events use.
		monitorsListDataFetch.publish(writeValueAsString(serverMessage));
		// Returning null means the Ajax response itself carries no monitor data.
		return null;
	}
}
