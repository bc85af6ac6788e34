/*
 * Backs the weights form on the server. getData forwards a state request to the GraderToWeb queue.
 * receiveData forwards submitted values to the GraderUpdateWeights queue and pushes a success
 * toast back over the websocket.
 */
package za.co.seltavia.web.partials.graders.operations.weights;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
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

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.graders.GraderDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "grader-service")
@NgComponentReference(GraderDataType.class)
public class GraderWeightsService extends UWEFormDataService<GraderWeightsService> implements INgDataService<GraderWeightsService>
{
	@Inject
	@Named("GraderToWeb")
	private QueuePublisher graderToWebQueue;

	@Inject
	@Named("GraderUpdateWeights")
	private  QueuePublisher graderUpdateWeightsQueue;
	
	@Inject
	private IGuicedWebSocket webSocket;

	@Inject
	private CallScopeProperties properties;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The graderId query parameter is copied into the message only when it is present and
		// non-empty, so a blank value adds no key.
		UWEServerMessage serverMessge = getWebSocketMessage(call);
		if(!Strings.isNullOrEmpty(call.getParameters().get("graderId")))
		{
			serverMessge.getData().put("graderId", call.getParameters().get("graderId"));
		}
		// The call history is serialised into a "state" entry. The method returns null, so this
		// call puts no data into the response it was given.
		graderToWebQueue.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		graderUpdateWeightsQueue.publish(getWebSocketMessageString(getWebSocketMessage(call)));
		AjaxResponse<?> toastUpdate = new AjaxResponse<>();
		toastUpdate.addDataResponse("toasts-service",
									new DynamicData()
											.addData(new ToastInfo()
											.setHeader("Setting grader weights ")
											.setBody("The grader weights are being prepared to be set")
											.setClassname("bg-success")
											.setAutohide(true))
		);
		// The toast goes out as a separate broadcast to the group named by the call's
		// RequestContextId property, not in the passed response. That property must be present,
		// because toString on a missing one throws NullPointerException.
		webSocket.broadcastMessage(properties.getProperties()
		                                     .get("RequestContextId")
		                                     .toString(), toastUpdate.toJson());
	}
}
