/*
 * Turns the ACK23 reply into a staff-update event. acknowledge copies the staff number from the
 * sent message and builds a fresh copy of the reply. It wraps that copy with farm, packing shed,
 * session, staff and grader details and publishes it before finishing the base acknowledgement.
 */
package za.co.pelbeto.messaging.client.staff;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.messaging.client.ReceiveMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.AckMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

/**
 * Reply to the USS save-staff message. It reports success and publishes a SetStaffChecksum staff
 * action to "StaffUpdate" (SetStaffChecksumBatch for a batch register to grader 255).
 */
@ReceiveMessageDefinition(ServerCommands.ACK23)
@Accessors(chain = true)
public class SaveStaffToRegisterAcknowledge extends AckMessage<SaveStaffToRegisterAcknowledge>
{
	@SuppressWarnings("CdiInjectionPointsInspection")
	@Inject
	@Named(value = "StaffUpdate")
	@JsonIgnore
	private QueuePublisher staffUpdatePublisher;

	@Getter
	@Setter
	private Integer staffNumber;

	public SaveStaffToRegisterAcknowledge(String message, TxMessage<?, SaveStaffToRegisterAcknowledge> txMessage)
	{
		super(message, txMessage);
		setOption(23);
	}

	@Override
	public String generateId()
	{
		// Appending the staff number keeps replies for different staff on the same grader apart,
		// for example the base id followed by "_417".
		return super.generateId() + "_" + staffNumber;
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.ACK23;
	}

	@Override
	public boolean isSuccess()
	{
		// Any ACK23 that arrives counts as success; the reply text is not inspected.
		return true;
	}

	/**
	 * txMessage must be a SaveStaffToRegisterMessage; any other type fails with ClassCastException
	 * before anything is published.
	 */
	@Override
	public boolean acknowledge(TxMessage<?, ?> txMessage, String message) throws Exception
	{
		// A reply read off the port carries no staff number; the USS message it answers does.
		setStaffNumber(((SaveStaffToRegisterMessage) txMessage).getStaffNumber());
		UWEServerMessage serverMessage = new UWEServerMessage();
		serverMessage.setFarmId(getSystemFarmId());
		serverMessage.setPackshedId(getSystemPackingShedId());
		serverMessage.setPackingSessionId(getSystemPackingSessionId());
		serverMessage.getData()
		             .put("message", this);
		// The copy wraps a new SaveStaffToRegisterMessage that holds only the staff number, and
		// its grader number is set just below, so the event carries the raw reply text, staff
		// number and grader rather than the full sent message.
		SaveStaffToRegisterAcknowledge copy = new SaveStaffToRegisterAcknowledge(message, new SaveStaffToRegisterMessage().setStaffNumber(getStaffNumber()))
				.setStaffNumber(getStaffNumber());
		copy.setGraderNumber(getGraderNumber());
		serverMessage.getData()
		             .put("message", copy);
		serverMessage.getData()
		             .put("staffNumber", this.staffNumber);
		serverMessage.getData()
		             .put("graderNumber", getGraderNumber());
		StaffIdentifiableAction<?> staffIdentifiableAction = new StaffIdentifiableAction<>(serverMessage);
		// A batch register (USS to grader 255) sets the checksums of every grader in the shed.
		staffIdentifiableAction.setStaffAction(txMessage.getGraderNumber() == 255 ? StaffAction.SetStaffChecksumBatch : StaffAction.SetStaffChecksum);
		if (staffUpdatePublisher == null)
		{
			IGuiceContext
					.instance()
					.inject()
					.injectMembers(this);
		}
		staffUpdatePublisher.publish(writeValueAsString(staffIdentifiableAction));

		// The staff update is published before the base acknowledgement runs, and the base result
		// is what the caller gets.
		return super.acknowledge(txMessage, message);
	}
}
