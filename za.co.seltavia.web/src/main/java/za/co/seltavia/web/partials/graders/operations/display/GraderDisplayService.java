/*
 * Backs the grader-service data for the display form by relaying browser calls onto message queues
 * instead of answering them in the Ajax response. getData forwards a request to the GraderToWeb
 * queue, with any graderId and with the call history as state. receiveData forwards a submitted
 * form to the GraderUpdateDisplay queue. It then pushes a success toast back to the caller over
 * the web socket.
 */
package za.co.seltavia.web.partials.graders.operations.display;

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

import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.graders.GraderDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService("grader-service")
@NgComponentReference(GraderDataType.class)
public class GraderDisplayService
		extends UWEFormDataService<GraderDisplayService>
		implements INgDataService<GraderDisplayService>
{
	@Inject
	@Named("GraderToWeb")
	private QueuePublisher graderToWebQueue;
	@Inject
	@Named("GraderUpdateDisplay")
	private QueuePublisher graderUpdateDisplayQueue;
	/**
	 * The web socket and the call-scoped properties are used together in receiveData to address
	 * the toast to the requesting client.
	 */
	@Inject
	private IGuicedWebSocket webSocket;
	@Inject
	private CallScopeProperties properties;

	public GraderDisplayService()
	{
	}

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage serverMessge = getWebSocketMessage(call);

		// graderId is copied into the message only when it is present and non-empty. Requests
		// without a grader keep the data that getWebSocketMessage built.
		if (!Strings.isNullOrEmpty(call.getParameters()
		                                        .get("graderId")))
		{
			serverMessge.getData()
			            .put("graderId", call.getParameters()
			                                          .get("graderId"));
		}

		// The call history is serialised into the state entry. null is returned, so this Ajax
		// response carries no data back.
		graderToWebQueue.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));
    return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields().get("data");
		// The message built from the call is published to the display-update queue before the
		// toast is built and sent.
		graderUpdateDisplayQueue.publish(getWebSocketMessageString(getWebSocketMessage(call)));

		AjaxResponse<?> toastUpdate = new AjaxResponse<>();
		toastUpdate.addDataResponse("toasts-service", (IJsonRepresentation) new DynamicData().addData(new ToastInfo().setHeader("Grader Waste Updating")
		                                                                                                             .setBody("The grader display style is being updated, Please wait....")
		                                                                                                             .setClassname("bg-success")
		                                                                                                             .setAutohide(true)));
		// The toast is broadcast to the group named by the RequestContextId call-scope property.
		// That property must be present, because toString is called on it directly.
		webSocket.broadcastMessage(properties.getProperties()
		                                     .get("RequestContextId")
		                                     .toString(), toastUpdate.toJson());
	}

}
