package za.co.pelbeto.farm.server.queues;

import com.google.common.base.Strings;
import com.google.inject.Singleton;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * The farm server's replies to the web: DataToWebClient under the listener-name the web's data
 * service or group listens on, and ToastsUpdate.
 */
@Singleton
public class WebReplies implements IUWESystem
{
	@Inject
	@Named("DataToWebClient")
	private QueuePublisher dataToWebClientPublisher;

	@Inject
	@Named("ToastsUpdate")
	private QueuePublisher toastsUpdatePublisher;

	/**
	 * Sends data to the web's listener-name: to the asking socket when the message has one, else to
	 * the group of that name (list services send no socket id; their screens join a group named
	 * like the service).
	 */
	public void sendToWeb(UWEServerMessage message, String listenerName, Object data)
	{
		UWEServerMessage reply = new UWEServerMessage().setFarmId(message.getFarmId())
		                                               .setPackshedId(message.getPackshedId())
		                                               .setPackingSessionId(message.getPackingSessionId())
		                                               .setLocalStorageKey(message.getLocalStorageKey())
		                                               .setSocketId(message.getSocketId())
		                                               .setSuccess(true);
		reply.setSendToGroup(toGroup(message));
		reply.setGroupName(listenerName);
		Map<String, Object> replyData = new HashMap<>();
		replyData.put("listener-name", listenerName);
		replyData.put("data", data);
		reply.setData(replyData);
		dataToWebClientPublisher.publish(writeValueAsString(reply));
	}

	/**
	 * Sends the same data to the group of that listener-name, for every screen that shows it.
	 */
	public void sendToGroup(UWEServerMessage message, String listenerName, Object data)
	{
		UWEServerMessage groupMessage = new UWEServerMessage().setFarmId(message.getFarmId())
		                                                      .setPackshedId(message.getPackshedId())
		                                                      .setPackingSessionId(message.getPackingSessionId())
		                                                      .setSendToGroup(true);
		sendToWeb(groupMessage, listenerName, data);
	}

	/**
	 * A toast to the asking socket, or to the message's group when it has no socket.
	 */
	public void sendToast(UWEServerMessage message, boolean success, String header, String body)
	{
		UWEServerMessage toast = new UWEServerMessage().setFarmId(message.getFarmId())
		                                               .setPackshedId(message.getPackshedId())
		                                               .setPackingSessionId(message.getPackingSessionId())
		                                               .setSocketId(message.getSocketId())
		                                               .setGroupName(message.getGroupName())
		                                               .setSendToGroup(toGroup(message))
		                                               .setSuccess(success);
		Map<String, Object> toastData = new HashMap<>();
		toastData.put("header", header);
		toastData.put("body", body);
		toast.setData(toastData);
		toastsUpdatePublisher.publish(writeValueAsString(toast));
	}

	/**
	 * A reply goes to the message's group when the message asks for it, or has no socket to answer.
	 */
	private static boolean toGroup(UWEServerMessage message)
	{
		return message.isSendToGroup() || Strings.isNullOrEmpty(message.getSocketId());
	}
}
