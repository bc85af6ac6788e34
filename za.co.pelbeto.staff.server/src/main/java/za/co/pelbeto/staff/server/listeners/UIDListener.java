/*
 * Handles a UID reading reported through a COM port by turning it into a UIDReceived staff action.
 * It wraps the incoming message in a StaffIdentifiableAction and looks up which server of the
 * packing shed owns the reported comPort. It records that server's number in the message data and
 * publishes the action on the StaffUpdate queue. The work runs inside one transaction.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.messaging.client.staff.UIDSecondMessageAcknowledge;
import za.co.pelbeto.server.services.TimeMappings;

@QueueDefinition("UIDListener")
public class UIDListener extends DefaultStaffListener implements TimeMappings
{
	@Inject
	@Named("StaffUpdate")
	private QueuePublisher staffUpdatePublisher;

	@Override
	@Transactional
	public void consume(UWEServerMessage message) throws JsonProcessingException
	{
		// convertValue maps the raw message entry onto UIDSecondMessageAcknowledge and throws
		// IllegalArgumentException if it doesn't fit.
		UIDSecondMessageAcknowledge acknowledge = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
				.convertValue(message.getData().get("message"), UIDSecondMessageAcknowledge.class);

		StaffIdentifiableAction<?> stationIdentifiableAction = new StaffIdentifiableAction<>(message);
		stationIdentifiableAction.setStaffAction(StaffAction.UIDReceived);

		// comPort is parsed from its text, so a missing entry throws NullPointerException and
		// non-numeric text throws NumberFormatException.
		Integer comPort = Integer.valueOf(message.getData()
				.get("comPort")
				.toString());

		var farm = farmService.getFarm(message.getFarmId(), this.system, this.identityToken);
		var packingShed = farm.getPackingShed(message.getPackshedId());
		var serverFromComPort = packingShed.getServerFromComPort(comPort);
		message.getData().put("serverNumber", serverFromComPort.getServerNumber());
		message.getData().put("serverId", serverFromComPort.getServerNumber());

		staffUpdatePublisher.publish(writeValueAsString(stationIdentifiableAction));
	}
}
