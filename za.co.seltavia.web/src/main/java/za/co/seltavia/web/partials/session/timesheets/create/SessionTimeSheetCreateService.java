/*
 * Handles the server side of the timesheet create data service. Each entry point turns the
 * incoming Ajax call into a server message and publishes it to a queue rather than answering with
 * data. getData forwards a load request to the StaffTimeSheetToWeb publisher, adding the
 * timeSheetId parameter when one is sent. receiveData forwards the submitted form to the
 * CreateTimesheetRequestListener publisher and then pushes a success toast over the websocket to
 * the caller's request context.
 */
package za.co.seltavia.web.partials.session.timesheets.create;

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
import za.co.seltavia.web.partials.session.timesheets.SessionTimesheetDataType;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@NgDataService(value = "uwe-session-timesheet-create-service",
		fetchOnCreate = false)
@NgComponentReference(SessionTimesheetDataType.class)
public class SessionTimeSheetCreateService
		extends UWEFormDataService<SessionTimeSheetCreateService>
		implements INgDataService<SessionTimeSheetCreateService>
{

	/**
	 * The Named qualifier selects the publisher binding: getData writes through this one,
	 * receiveData through the other.
	 */
	@Inject
	@Named("StaffTimeSheetToWeb")
	private QueuePublisher staffTimeSheetToWeb;
	@Inject
	@Named("CreateTimesheetRequestListener")
	private QueuePublisher createTimesheetRequestListener;
	@Inject
	private IGuicedWebSocket webSocket;

	@Inject
	private CallScopeProperties properties;

	public DynamicData getData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		Map<String, Object> datas = (Map) call.getUnknownFields()
		                                      .get("data");

		UWEServerMessage serverMessage = getWebSocketMessage(call);

		// The id is copied only when the parameter is present, so a plain load publishes the
		// message as built.
		if (call.getParameters()
		        .containsKey("timeSheetId"))
		{
			serverMessage.getData()
			             .put("timeSheetId", call.getParameters()
			                                     .get("timeSheetId"));
		}

		// The answer is not in the return value: this response carries no DynamicData, and any
		// result depends on what consumes the queue.
		staffTimeSheetToWeb.publish(getWebSocketMessageString(serverMessage));
		return null;
	}


	@Override
	public void receiveData(AjaxCall<?> call, AjaxResponse<?> response)
	{
		Map<String, Object> datas = (Map) call.getUnknownFields()
		                                      .get("data");

		UWEServerMessage serverMessage = getWebSocketMessage(call);

		createTimesheetRequestListener.publish(getWebSocketMessageString(serverMessage));


		// A fresh response holds the toast because it is serialised and broadcast over the
		// websocket, not returned as the Ajax reply.
		AjaxResponse<?> toastUpdate = new AjaxResponse();
		toastUpdate.setSuccess(true);
		toastUpdate.addDataResponse("toasts-service",
				(IJsonRepresentation) new DynamicData()
						.addData(
								new ToastInfo()
										.setHeader("Time Sheet is being Created")
										.setClassname("bg-success")
										.setBody("The timesheet is being created, Please wait....")
										.setAutohide((true))
						));
		// RequestContextId from the call-scope properties picks the broadcast target; if that
		// property is absent, toString throws a NullPointerException.
		webSocket.broadcastMessage(properties.getProperties()
		                                     .get("RequestContextId")
		                                     .toString(), toastUpdate.toJson());
	}


}
