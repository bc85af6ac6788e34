/*
 * Server-side data service for the create form. getData publishes the call's UWEServerMessage on
 * the ServerToWeb queue and returns no data itself. receiveData takes the submitted form data,
 * adds it to the message as server and publishes it on the CreateServer queue. Both methods build
 * their message from the call with getWebSocketMessage and send it as a string from
 * getWebSocketMessageString.
 */
package za.co.seltavia.web.partials.servers;

import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.ajax.AjaxResponseReaction;
import com.jwebmp.core.base.ajax.ReactionType;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "uwe-server-create-service",
               fetchOnCreate = false)
@NgComponentReference(ServerDataType.class)
public class ServerCreateService
		extends UWEFormDataService<ServerCreateService>
		implements INgDataService<ServerCreateService>
{
	@Inject
	@Named("ServerToWeb")
	private QueuePublisher   serverToWebQueue;
	@Inject
	@Named("CreateServer")
	private QueuePublisher   createServer;

	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		UWEServerMessage websocketMessage = getWebSocketMessage(call);
		serverToWebQueue.publish(getWebSocketMessageString(websocketMessage));
		return null;
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The cast is unchecked: a data field that is not a map throws ClassCastException here. A
		// missing one makes new HashMap<>(datas) throw NullPointerException. In both cases nothing
		// is published.
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields()
		                                                      .get("data");
		UWEServerMessage websocketMessage = getWebSocketMessage(call);
		// Copying into a new HashMap gives the published message its own map, separate from the
		// call's unknown fields.
		websocketMessage.getData()
		                .put("server", new HashMap<>(datas));
		createServer.publish(getWebSocketMessageString(websocketMessage));

		// The create message is published first, then a redirect to /servers and a toast are added
		// to the submitter's AJAX reply. The toast only says creation is under way, not that it succeeded.
		response.addReaction(new AjaxResponseReaction("/servers", ReactionType.RedirectUrl));

		// The toast is sent to the client's toasts-service as a data response and is set to hide
		// itself.
		response.addDataResponse("toasts-service", (IJsonRepresentation) new DynamicData().addData(new ToastInfo().setHeader("Server Creating")
		                                                                                       .setBody("The server is being created, Please wait....")
		                                                                                       .setAutohide(true)));
	}
}
