/*
 * Serves the what-if form as an Angular data service and relays its traffic to two named message
 * queues. getData publishes the caller's websocket message to the GetSessionBonus queue and
 * returns nothing directly. receiveData converts the form's posted data to a
 * PackingSessionBonusStructure, stores it as a JSON string under the message's bonus key, and
 * publishes the message to the what-if results queue; if serialization fails, it sends a danger
 * toast instead.
 */
package za.co.seltavia.web.partials.session.whatif;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.session.bonus.BonusDataType;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "session-whatif-service")
@NgComponentReference(value = BonusDataType.class)
public class WhatIfService extends UWEFormDataService<WhatIfService> implements INgDataService<WhatIfService>
{
	/**
	 * Both publishers are injected by name, so each must be bound under exactly that name for this
	 * service to be created.
	 */
	@Inject
	@Named("GetSessionBonus")
	private QueuePublisher getSessionBonusQueue;
	@Inject
	@Named("SendScaleBonusWhatIfStaffResultsToWebListener")
	private QueuePublisher sendScaleBonusWhatIfStaffResultsToWebListener;

	/**
	 * Called to get data from the server
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{

		String sessionIdString = call.getLocalStorage()
		                                      .get("viewPackingSessionId");

		UWEServerMessage webSocketMessage = getWebSocketMessage(call);
		getSessionBonusQueue.publish(getWebSocketMessageString(webSocketMessage));


		// Returning null gives the caller no data in this response; the only effect of the call is
		// the publish above.
		return null;
	}


	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields()
		                                                      .get("data");
		// The posted map is turned into the typed structure with the shared default object mapper
		// and then written back to a string below. The published bonus therefore has the
		// structure's JSON form rather than the client's raw map.
		PackingSessionBonusStructure bonusStructure = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
		                                                           .convertValue(datas, PackingSessionBonusStructure.class);

		UWEServerMessage message = getWebSocketMessage(call);
		try
		{
			message.getData()
			       .put("bonus", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).
					       writeValueAsString(bonusStructure));
		}
		catch (Exception e)
		{
			// If serialization fails, a danger toast goes back to the caller and the method
			// returns. The message is marked unsuccessful but is never published.
			message.setSuccess(false);
			response.addDataResponse("toasts-service", new DynamicData()
					.addData(new ToastInfo().setHeader("Bonus is being set")
					                        .setBody("The session bonus failed to be updated")
					                        .setClassname("bg-danger")
					                        .setAutohide(true)));
			return;
		}


		sendScaleBonusWhatIfStaffResultsToWebListener.publish(getWebSocketMessageString(message));
	}

}
