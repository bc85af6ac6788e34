/*
 * Angular data service named SessionLinesPackingGroupWebUpdates, provided in root. getData puts
 * the lineId from session storage into the call's message and publishes it on the
 * SessionLinesPackingGroupDataFetch queue. A noReload flag in session storage lets one fetch be
 * skipped. Both paths return null, so no data comes back from this call itself.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere.packinggroups;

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
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * With fetchOnCreate false, creating the service triggers no fetch; getData runs only when it is
 * called.
 */
@NgDataService(value = "SessionLinesPackingGroupWebUpdates", fetchOnCreate = false)
@NgComponentReference(PackingGroupDataType.class)
public class SessionLinePackingDataService implements INgDataService<SessionLinePackingDataService>
{
	@Inject
	@Named("SessionLinesPackingGroupDataFetch")
	private QueuePublisher sessionLinesPackingGroupDataFetch;

	public SessionLinePackingDataService()
	{

	}

	@Override
	public DynamicData getData(AjaxCall<?> callFor, AjaxResponse<?> response)
	{


		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(callFor);

		message.getData().put("lineId", callFor.getSessionStorage()
		                                         .get("lineId"));

		// One-shot skip: when noReload is "true", the flag is flipped to "false" in the response
		// and nothing is published, so the next call publishes again. A missing key or any other
		// value goes straight to publishing.
		if (callFor.getSessionStorage()
			   .containsKey("noReload") && "true".equals(callFor.getSessionStorage()
															    .get("noReload")))
		{
			//We have cancelled the reload
			response.getSessionStorage()
					.put("noReload", "false");
			return null;
		}

		sessionLinesPackingGroupDataFetch.publish(UWEFormDataService.getWebSocketMessageString(message));

		return null;
	}


	@Override
	public void receiveData(AjaxCall<?> callFor, AjaxResponse<?> ajaxResponse)
	{
		INgDataService.super.receiveData(callFor, ajaxResponse);

	}


	@Override
	public String providedIn()
	{
		return "root";
	}
}
