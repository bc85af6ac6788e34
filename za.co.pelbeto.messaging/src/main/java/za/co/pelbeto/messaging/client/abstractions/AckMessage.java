/*
 * Reply type whose acknowledge first publishes a unit-online notice as JSON through the queue
 * publisher named UnitOnline, then runs the inherited acknowledge with its parse and counter
 * updates. The notice carries the system farm, packing shed and session ids. Its "message" entry
 * ends up holding an UnitOnlineAcknowledge built from the reply text and this message's grader
 * number.
 */
package za.co.pelbeto.messaging.client.abstractions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.OnlineCheck;
import za.co.pelbeto.messaging.client.responses.UnitOnlineAcknowledge;

public abstract class AckMessage<J extends AckMessage<J>>
		extends RxMessage<J>
{

	protected AckMessage() {/*Json*/}

	public AckMessage(String message, TxMessage<?, J> txMessage)
	{
		super(message, txMessage);
	}

	@Inject
	@Named("UnitOnline")
	@JsonIgnore
	private QueuePublisher unitOnlinePublisher;

	@SuppressWarnings("rawtypes")
	@Override
	public boolean acknowledge(TxMessage<?, ?> txMessage, String message)
			throws Exception
	{
		UWEServerMessage serverMessage = new UWEServerMessage();
		serverMessage.setFarmId(getSystemFarmId());
		serverMessage.setPackshedId(getSystemPackingShedId());
		serverMessage.setPackingSessionId(getSystemPackingSessionId());
		serverMessage.getData().put("message", this);
		UnitOnlineAcknowledge unitOnlineAcknowledge = new UnitOnlineAcknowledge(message, new OnlineCheck());
		unitOnlineAcknowledge.setGraderNumber(getGraderNumber());
		serverMessage.getData().put("message", unitOnlineAcknowledge);

		String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
				.writeValueAsString(serverMessage);

		// An instance not built by the injector, such as one made with the protected no-argument
		// constructor, has no publisher yet, so its members are injected on first use.
		if (unitOnlinePublisher == null)
		{
			IGuiceContext.instance()
					.inject()
					.injectMembers(this);
		}
		unitOnlinePublisher.publish(json);

		// Publishing comes first, so the notice goes out even when the inherited parse then fails
		// and returns false.
		return super.acknowledge(txMessage, message);
	}
}
