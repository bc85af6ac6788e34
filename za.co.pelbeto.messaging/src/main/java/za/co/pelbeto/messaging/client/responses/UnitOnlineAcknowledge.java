/*
 * Reply to an OnlineCheck command, registered under UOL. When a reply arrives, it is acknowledged
 * through RxMessage and always reported as handled. When the wait expires instead, expire wraps
 * this message with the system farm, packing shed and packing session ids and publishes it as JSON
 * through the publisher named UnitOffline.
 */
package za.co.pelbeto.messaging.client.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.graders.OnlineCheck;

@ReceiveMessageDefinition(ServerCommands.UOL)
public class UnitOnlineAcknowledge extends RxMessage<UnitOnlineAcknowledge>
{

	/**
	 * Kept out of JSON because this object itself is placed in the published payload; it is filled
	 * by injection, or lazily in expire.
	 */
	@Inject
	@Named("UnitOffline")
	@JsonIgnore
	private QueuePublisher unitOfflinePublisher;

	UnitOnlineAcknowledge()
	{
		//No config
	}

	public UnitOnlineAcknowledge(String message, OnlineCheck command)
	{
		super(message, command);
		// Option 0 here, unlike the numbered acknowledgements, goes with the UOL code.
		setOption(0);
	}

	@Override
	public boolean acknowledge(TxMessage<?, ?> tx, String rxMessage) throws Exception
	{
		// The base handling runs first; its return value is ignored and true is returned.
		super.acknowledge(tx, rxMessage);
		return true;
	}

	@Override
	public boolean expire(TxMessage<?, ?> tx) throws Exception
	{
		super.expire(tx);
		UWEServerMessage serverMessage = new UWEServerMessage();
		serverMessage.setFarmId(getSystemFarmId());
		serverMessage.setPackshedId(getSystemPackingShedId());
		serverMessage.setPackingSessionId(getSystemPackingSessionId());
		serverMessage.getData()
		             .put("message", this);

		// An instance created with new has no injected fields, so members are injected here before
		// the first publish.
		if (unitOfflinePublisher == null)
		{
			IGuiceContext.instance()
			             .inject()
			             .injectMembers(this);
		}
		// Uses the shared default ObjectMapper; if serialisation throws, expire exits before
		// anything is published.
		String message = IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(serverMessage);
		unitOfflinePublisher.publish(message);
		return true;
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.UOL;
	}

}
