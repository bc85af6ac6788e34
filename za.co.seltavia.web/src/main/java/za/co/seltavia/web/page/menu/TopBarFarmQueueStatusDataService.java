/*
 * Answers the client's FarmQueueStatusWebUpdates data request by passing it on to the message
 * queue. getData takes the incoming web socket message from the call, marks it as a first-time
 * request and publishes it through the injected FarmQueueStatusToWebListener publisher.
 */
package za.co.seltavia.web.page.menu;

import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgDataTypeReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataTypeReference(TopBarFarmQueueStatusDataType.class)
@NgDataService(value = "FarmQueueStatusWebUpdates")
public class TopBarFarmQueueStatusDataService
		implements INgDataService<TopBarFarmQueueStatusDataService>
{
	@Inject
	@Named(value = "FarmQueueStatusToWebListener")
	private QueuePublisher farmQueueStatusToWebListener;

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage message = UWEFormDataService.getWebSocketMessage(call);
		// firstTime is stored as the string "true". getData then returns null, so the Ajax
		// response itself carries no data.
		message.getData()
		       .put("firstTime", "true");
		farmQueueStatusToWebListener.publish(UWEFormDataService.getWebSocketMessageString(message));

		return null;
	}
}
