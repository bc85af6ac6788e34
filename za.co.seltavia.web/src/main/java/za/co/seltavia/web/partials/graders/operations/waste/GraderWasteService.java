/*
 * Server side of the grader waste form. getData tags a websocket message with the requested grader
 * and the client's navigation history and publishes it on the GraderToWeb queue. It returns null,
 * so no grader data comes back in that response. receiveData publishes the submitted form to the
 * GraderUpdateWasteTare queue. It then pushes a success toast over the websocket to the caller's
 * request context.
 */
package za.co.seltavia.web.partials.graders.operations.waste;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.CallScopeProperties;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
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

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.graders.GraderDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("grader-service")
@NgComponentReference(GraderDataType.class)
public class GraderWasteService
		extends UWEFormDataService<GraderWasteService>
		implements INgDataService<GraderWasteService>
{
	@Inject
	@Named("GraderToWeb")
	private QueuePublisher graderToWebQueue;

	@Inject
	@Named("GraderUpdateWasteTare")
	private QueuePublisher graderUpdateWasteTareQueue;

	@Inject
	private IGuicedWebSocket webSocket;

	@Inject
	private CallScopeProperties properties;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = getWebSocketMessage(call);
		// The graderId is copied only when it is present and non-empty; an empty string leaves the
		// message data unchanged.
		if (!Strings.isNullOrEmpty(call.getParameters()
		                                        .get("graderId")))
		{
			serverMessge.getData()
			            .put("graderId", call.getParameters()
			                                 .get("graderId"));
		}
		// The call history is serialized to a JSON string and sent as "state" alongside the
		// message.
		graderToWebQueue.publish(getWebSocketMessageString(serverMessge
				.addData("state", writeValueAsString(call.getHistory()))));
		return null;
	}


	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		graderUpdateWasteTareQueue.publish(getWebSocketMessageString(getWebSocketMessage(call)));

		AjaxResponse<?> toastUpdate = new AjaxResponse<>();
		toastUpdate.addDataResponse("toasts-service", (IJsonRepresentation) new DynamicData()
				.addData(new ToastInfo()
						         .setHeader("Grader Waste Updating")
						         .setBody("The grader waste tare is being updated, Please wait....")
						         .setClassname("bg-success")
						         .setAutohide(true)));

		// The call scope must hold a RequestContextId; the toast is broadcast only to that id, so
		// other sessions do not see it.
		webSocket.broadcastMessage(properties.getProperties()
		                                     .get("RequestContextId")
		                                     .toString(), toastUpdate.toJson());
	}
}
