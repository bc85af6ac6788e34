/*
 * Relays server property requests from the web layer onto message queues. getData adds the server
 * id, plus the com port when given, to a server message and publishes it. receiveData publishes
 * the edited properties as a timings update, then redirects the submitter to /servers and shows a
 * toast. Neither method returns the properties itself.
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

@NgDataService(value = "uwe-server-properties-service", fetchOnCreate = false)
@NgComponentReference(ServerPropertiesDataType.class)
public class ServerPropertiesService extends UWEFormDataService<ServerPropertiesService> implements INgDataService<ServerPropertiesService>
{
	/**
	 * Both publishers are injected by name, so each name must match a bound publisher.
	 */
	@Inject
	@Named("ServerPropertiesToWeb")
	private QueuePublisher serverPropertiesToWeb;
	@Inject
	@Named("UpdateServerTimings")
	private QueuePublisher updateServerTimings;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// serverId and comPort match the query parameter names that the servers table's configure
		// link sets.
		String serverId = call.getParameters().get("serverId");
		UWEServerMessage websocketMessage = getWebSocketMessage(call);
		websocketMessage.getData().put("serverId", serverId);
		if (call.getParameters().containsKey("comPort"))
		{
			websocketMessage.getData().put("comPort", call.getParameters().get("comPort"));
		}
		serverPropertiesToWeb.publish(getWebSocketMessageString(websocketMessage));
		// This reply carries no data, because the request is only published to the queue.
		return null;
	}


	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// The submitted form object arrives as the unknown field "data". Copying it into a new
		// HashMap below throws if the field is absent.
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields().get("data");

		UWEServerMessage webSocketMessage = getWebSocketMessage(call);
		webSocketMessage.getData().put("properties", new HashMap<>(datas));
		webSocketMessage.getData().put("serverId", call.getParameters().get("serverId"));
		// comPort is required here, because a missing or non-numeric value makes Integer.valueOf
		// throw before anything is published.
		webSocketMessage.getData().put("comPort", Integer.valueOf(call.getParameters().get("comPort")));
		updateServerTimings.publish(getWebSocketMessageString(webSocketMessage));

		// After the update is published, the submitter's reply gets a redirect to /servers and
		// then a toast.
		response.addReaction(new AjaxResponseReaction("/servers", ReactionType.RedirectUrl));

		response.addDataResponse("toasts-service",
				(IJsonRepresentation) new DynamicData()
						.addData(new ToastInfo()
								.setHeader("Server Creating")
								.setBody("The properties are being updated, Please wait....")
								.setAutohide(true)));
	}
}
