/*
 * Serves the station details list by publishing the inherited serverMessage to the
 * StationsDetailsListener queue. It is used as the data service behind
 * StationsDetailsListProvider. Both list and receiveData publish the same message, and only when
 * farmId and packingShedId are both set.
 */
package za.co.seltavia.web.partials.session.stations;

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
import za.co.pelbeto.config.IUWESystem;

@NgDataService("StationsDetailsListWebUpdates")
@NgComponentReference(StationDataType.class)
public class StationDetailsListDataService
		extends UWEListDataService<StationDetailsListDataService>
		implements INgDataService<StationDetailsListDataService>, IUWESystem
{
	@Inject
	@Named("StationsDetailsListener")
	private QueuePublisher stationsDetailsListener;

	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// A null or empty farm or shed skips the publish, so nothing goes out until both are
		// chosen.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			stationsDetailsListener.publish(writeValueAsString(serverMessage));
		}
		// Returning null means the Ajax reply carries no rows itself. This method only sends the
		// request message.
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			// Incoming client data is not read here. It only triggers the same publish as list.
			stationsDetailsListener.publish(writeValueAsString(serverMessage));
		}
	}

	public boolean buffer()
	{
		return true;
	}

	public int bufferTime()
	{
		return 100;
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "";
	}
}
