/*
 * Builds a TAG command that sets the UID tag for a grader station and expects an ACK43 reply,
 * which is simulated by a SetUIDMessageAcknowledge. The tag, zero-padded on the left to at least
 * eight characters, is the first content field and eight zeros are the second. The message id ends
 * with the tag, so sends of different tags are told apart.
 */
package za.co.pelbeto.messaging.client.staff;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@SendMessageDefinition(name = "Set TAG Swipe",
		command = ServerCommands.TAG,
		option = 0,
		ackCommand = ServerCommands.ACK43,
		firmware = {GraderFirmwareVersions.V1_1_09})
@Getter
@Setter
@Accessors(chain = true)
public class SetUIDMessage extends TxMessage<SetUIDMessage, SetUIDMessageAcknowledge>
{
	@NotEmpty
	@Size(min = 1,max = 16)
	@NotNull
	private String uidTag;

	public SetUIDMessage()
	{
		// Option 2 is set only here; the constructor with timing and port arguments leaves the
		// base class's option.
		this.setOption(2);
	}

	@Override
	public String generateId()
	{
		return super.generateId() + "_" + uidTag;
	}

	public SetUIDMessage(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
	{
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String friendlyName()
	{
		return "Set Tag Swipe / Station " + (getGraderNumber() - 1);
	}

	@Override
	public String getContent1()
	{
		// A tag such as "7F3" becomes "000007F3"; tags longer than eight characters are sent
		// unchanged.
		return StringUtils.leftPad(uidTag,8,'0');
	}

	@Override
	public String getContent2()
	{
		return StringUtils.leftPad("",8,'0');
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.TAG;
	}

	@Override
	public Set<ServerCommands> getAckCommand()
	{
		return new HashSet<>(EnumSet.of(ServerCommands.ACK43));
	}

	@Override
	public SetUIDMessageAcknowledge simulateResponse()
	{
		return new SetUIDMessageAcknowledge(null, this)
				.setGraderNumber(getGraderNumber())
				.simulateResponse();
	}
}
