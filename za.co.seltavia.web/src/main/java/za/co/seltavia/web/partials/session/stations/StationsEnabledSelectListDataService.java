/*
 * Backs the enabledStations list by publishing the inherited serverMessage to the
 * StationsEnabledListener queue when a list is requested. fetchOnCreate is false, so creating the
 * service does not start a fetch. Client data sent to receiveData is ignored.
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
import za.co.seltavia.web.partials.graders.GraderDataType;

@NgDataService(value = "StationsEnabledListWebUpdates",
		fetchOnCreate = false)
@NgComponentReference(GraderDataType.class)
public class StationsEnabledSelectListDataService
		extends UWEListDataService<StationsEnabledSelectListDataService>
		implements INgDataService<StationsEnabledSelectListDataService>
{

	@Inject
	@Named("StationsEnabledListener")
	private QueuePublisher stationsEnabledListener;

	@Override
	public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
	{

		// Publishing happens only when farmId and packingShedId are both set. If either is null or
		// empty, nothing is published.
		if (!Strings.isNullOrEmpty(farmId) && !Strings.isNullOrEmpty(packingShedId))
		{
			stationsEnabledListener.publish(writeValueAsString(serverMessage));
		}
		// Returning null leaves the Ajax reply without list data.
		return null;
	}

	/**
	 * This is left empty, so client updates sent here cause no publish.
	 */
	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
	}

	@Override
	public String defaultRouteNoSelection()
	{
		return "";
	}
}
