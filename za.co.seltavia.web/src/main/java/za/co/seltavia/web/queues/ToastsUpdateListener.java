/*
 * Turns a "ToastsUpdate" message into an auto-hiding toast under the "toasts-service" data
 * response. The toast takes its header, body and an optional CSS class from the data. The response
 * goes to the socket id, or to the group name for group sends or when the socket id is empty.
 * Nothing is sent if no name results.
 */
package za.co.seltavia.web.queues;

import com.google.common.base.Strings;
import com.dradetor.guicedservlets.websockets.options.IGuicedWebSocket;
import com.dradetor.rabbit.QueueDefinition;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.plugins.bootstrap.toasts.ToastInfo;

import jakarta.inject.Inject;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("ToastsUpdate")
public class ToastsUpdateListener
		extends DefaultWebListener<ToastsUpdateListener>
{
	@Inject
	private IGuicedWebSocket webSocket;

	@Override
	public void consume(UWEServerMessage message)
	{
		AjaxResponse<?> ar = new AjaxResponse();
		String classNameString = "";
		if (!message.getData()
		            .containsKey("className"))
		{
			// Without an explicit className, the colour follows the success flag: green styling
			// for success, red for failure.
			classNameString = message.isSuccess() ? "bg-success text-light" : "bg-danger text-light";
		}
		else
		{
			classNameString = message.getData()
			                         .get("className")
			                         .toString();
		}

		// The header is required; a missing header throws a NullPointerException here, which the
		// base class logs. A null body becomes empty text, while a non-String body fails the cast.
		ar.addDataResponse("toasts-service", new DynamicData().addData(new ToastInfo().setHeader(message.getData()
		                                                                                                 .get("header")
		                                                                                                 .toString())
		                                                                              .setBody(Strings.nullToEmpty((String) message.getData()
		                                                                                                                           .get("body"))
		                                                                                                              .toString())
		                                                                              .setClassname(classNameString)
		                                                                              .setAutohide(true)));
		String socketName = message.getSocketId();

		// For example, socket "abc" without a group send targets "abc". A null socket with group
		// "G" targets "G", even when sendToGroup is false.
		if (message.isSendToGroup() || Strings.isNullOrEmpty(socketName))
		{
			socketName = message.getGroupName();
		}

		if (!Strings.isNullOrEmpty(socketName))
		{
			webSocket.broadcastMessage(socketName, ar.toJson());
		}
	}
}
