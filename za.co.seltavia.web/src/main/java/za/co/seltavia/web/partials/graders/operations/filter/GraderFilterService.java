/*
 * Server side of the grader filter data service. getData forwards a web request, with an optional
 * grader id and the client's history state, to the GraderToWeb queue. receiveData forwards
 * submitted filter data to the GraderUpdateFilter queue and then pushes a toast back over the web
 * socket. Both build their messages from the incoming call with the superclass's websocket message
 * helpers.
 */
package za.co.seltavia.web.partials.graders.operations.filter;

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

/**
 * Extends the UWEFormDataService for the grader filter, publishing requests and filter updates to the grader queues
 */
@NgDataService("grader-service")
@NgComponentReference(GraderDataType.class)
public class GraderFilterService extends UWEFormDataService<GraderFilterService>
        implements INgDataService<GraderFilterService>
{
	@Inject
	@Named("GraderToWeb")
	private QueuePublisher graderToWebQueue;

	@Inject
	@Named("GraderUpdateFilter")
	private QueuePublisher graderUpdateFilter;

	@Inject
	private IGuicedWebSocket webSocket;

	@Inject
	private CallScopeProperties properties;


	/**
	 * Called from the Web
	 */
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The message starts from the call. graderId is copied only when present and non-empty, so
		// an empty parameter leaves the message without it.
		UWEServerMessage serverMessge = getWebSocketMessage(call);
		if (!Strings.isNullOrEmpty(call.getParameters()
		                                        .get("graderId")))
		{
			serverMessge.getData()
			            .put("graderId", call.getParameters()
			                                 .get("graderId"));
		}

		// The call's history is serialised to JSON under "state" before publishing. Null is
		// returned, so this response carries no data of its own.
		graderToWebQueue.publish(getWebSocketMessageString(serverMessge.addData("state", writeValueAsString(call.getHistory()))));
		return null;
	}

	/**
	 * Publish GraderFilter Received
	 *
	 * @param call
	 * 		The original called data
	 */
	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The whole call message is published before the toast is built, so the toast is only sent
		// if publishing did not throw.
		graderUpdateFilter.publish(getWebSocketMessageString(getWebSocketMessage(call)));
		var toastUpdate = new AjaxResponse<>();

		// A new response, not the one passed in, carries the toast under the client's
		// toasts-service key; autohide lets the toast close by itself.
		toastUpdate.addDataResponse("toasts-service", (IJsonRepresentation) new DynamicData()
				                                              .addData(new ToastInfo().setHeader("Grader Filter Updating")
				                                                                      .setBody("The grader filter is being created, Please wait....")
				                                                                      .setClassname("bg-success")
				                                                                      .setAutohide(true)));
		// Broadcast to the websocket group named by the call scope's RequestContextId, which must
		// be present for toString to succeed.
		webSocket.broadcastMessage(properties.getProperties().get("RequestContextId").toString(), toastUpdate.toJson());
	}

}
