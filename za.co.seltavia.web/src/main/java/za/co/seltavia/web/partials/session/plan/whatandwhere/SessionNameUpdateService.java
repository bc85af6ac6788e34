/*
 * Handles the session-name form. getData supplies the form's starting model, and receiveData turns
 * a submitted name into a SetSessionNameAction and publishes it on the injected SessionUpdate
 * queue, then answers the caller with a toast. The two methods share no state; each works only
 * from the incoming call.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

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
import java.util.UUID;

import za.co.seltavia.web.partials.UWEFormDataService;
import za.co.seltavia.web.partials.session.plan.PackingSessionNameDataType;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService ("session-name-update-service")
@NgComponentReference (PackingSessionNameDataType.class)
public class SessionNameUpdateService extends UWEFormDataService<SessionNameUpdateService> implements INgDataService<SessionNameUpdateService>
{

	// Queue publisher bound by the SessionUpdate name; receiveData uses it to send the serialized
	// rename action.
	@Inject
	@Named ("SessionUpdate")
	private QueuePublisher sessionUpdate;

	/**
	 * Returns empty data when a session line id is supplied, otherwise a new session line with a random id
	 *
	 * @param call
	 * @param response
	 */
	@Override
	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Only the attribute's presence decides the branch; its value is never read, so even a
		// null id returns empty data.
		if (call.getAttributes()
		        .containsKey("packingSessionLineId"))
		{
			return new DynamicData();
		}
		// Each load without a line id gets a new random UUID, so separate loads get different ids.
		return new DynamicData().addData(new SessionLine().setId(UUID.randomUUID()));
	}

	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		// Submitted form values arrive under the unknown field "data" and are cast unchecked to a
		// map of field name to value.
		Map<String, Object> datas = (Map<String, Object>) call.getUnknownFields()
		                                                      .get("data");
		// Without a name key nothing is published and no toast is sent. A present value is
		// converted with toString, so a non-string value is sent as its string form.
		if (!datas.containsKey("name"))
		{
			return;
		}
		String newSessionName = datas.get("name")
		                             .toString();

		// The new name is added to the message built from the call, so the action carries the
		// caller's message data plus newSessionName.
		UWEServerMessage message = getWebSocketMessage(call);
		message.getData()
		       .put("newSessionName", newSessionName);



		PackingSessionIdentifiableAction sia = new PackingSessionIdentifiableAction(message);
		// The action type tells the queue consumer which operation to run on the wrapped message.
		sia.setSessionAction(SessionAction.SetSessionNameAction);

		sessionUpdate.publish(writeValueAsString(sia));

		// The toast goes back to the caller only, after the publish call returns. It says the
		// rename is in progress, not finished.
		response.addDataResponse("toasts-service", (IJsonRepresentation) new DynamicData().addData(new ToastInfo().setHeader("Session Name is Updating")
		                                                                                                    .setBody("The session name is being updated, Please wait....")
		                                                                                                    .setClassname("bg-info")
		                                                                                                    .setAutohide(true)));

	}
}
