/*
 * Relays a packing session's bonus structure between the Angular client and message queues.
 * getData builds a message from the incoming call, publishes it to the GetSessionBonus queue, and
 * returns no data itself. receiveData turns the submitted form into a PackingSessionBonusStructure
 * and then into JSON with the default Jackson ObjectMapper, and stores it under "bonus" in a
 * message for the SetSessionBonus queue. It then reuses that same message object, now marked
 * successful and carrying toast text, for the ToastsUpdate queue.
 */
package za.co.seltavia.web.partials.session.bonus;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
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
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("session-bonus-service")
@NgComponentReference(BonusDataType.class)
public class BonusService extends UWEFormDataService<BonusService>
		implements INgDataService<BonusService>
{
	/**
	 * Queue for requests to read the session bonus; only getData writes to it.
	 */
	@Inject
	@Named("GetSessionBonus")
	private QueuePublisher getSessionBonusQueue;

	/**
	 * Queue for the updated bonus; receiveData writes to it only after the bonus has been
	 * serialized.
	 */
	@Inject
	@Named("SetSessionBonus")
	private QueuePublisher setSessionBonusQueue;

	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdatePublisher;

	/**
	 * Returns null, so this method's response to the call carries no bonus data.
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		var sessionIdString = call.getLocalStorage()
		                                   .get("viewPackingSessionId");

		var webSocketMessage = getWebSocketMessage(call);
		getSessionBonusQueue.publish(getWebSocketMessageString(webSocketMessage));
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Expects the submitted form under the call's "data" field, as a map keyed by index, with
		// the bonus form at key "0". If "data" is absent, the next line throws
		// NullPointerException.
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields()
		                                                      .get("data");
		Map<String, Object> bonusMap = (Map<String, Object>) datas.get("0");
		// This conversion sits outside the try block, so if it fails the exception leaves the
		// method and no toast is added.
		PackingSessionBonusStructure bonusStructure = IGuiceContext.get(
				ObjectBinderKeys.DefaultObjectMapper)
		                                                                                          .convertValue(bonusMap, PackingSessionBonusStructure.class);
		UWEServerMessage message = getWebSocketMessage(call);
		try
		{
			message.getData()
			       .put("bonus", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(bonusStructure));
		}
		catch (Exception e)
		{
			// If serialization fails, a danger toast goes back to the caller and nothing is published
			// to the SetSessionBonus queue.
			message.setSuccess(false);
			response.addDataResponse("toasts-service",
			                            new DynamicData().addData(new ToastInfo().setHeader("Bonus is being set")
			                                                                     .setBody("The session bonus failed to be updated")
			                                                                     .setClassname("bg-danger")
			                                                                     .setAutohide(true)));
			return;
		}
		/*Update the queue to send to the server*/
		setSessionBonusQueue.publish(getWebSocketMessageString(message));

		//If success, update toaster for user
		message.getData()
		       .put("start", "true");
		message.setSuccess(true);
		message.getData()
		       .putAll(Map.of("success", "true", "header", "Bonus Updated", "body", "The session bonus is being updated"));
		// This publish comes after the SetSessionBonus one, so "start", "success", "header" and
		// "body" were added only after that earlier message string had been built.
		toastsUpdatePublisher.publish(writeValueAsString(message));
	}

}
