/*
 * Builds a TBL command that sends a short text to one grader station and expects an ACK10 reply,
 * which is simulated by a SetStaffStationGroupNameAcknowledge. The text, right-padded with spaces
 * to sixteen characters, is the first content field, and the second field is empty.
 */
package za.co.pelbeto.messaging.client.staff;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetStaffStationGroupNameAcknowledge;

@SendMessageDefinition(name = "Set Table Message",
		command = ServerCommands.TBL,
		option = 0,
		ackCommand = ServerCommands.ACK10,
		firmware = {GraderFirmwareVersions.V1_1_09})
public class SetTableMessage extends TxMessage<SetTableMessage, SetStaffStationGroupNameAcknowledge>
{
	// Validation limits the text to one to sixteen characters, which keeps the padded field at
	// exactly sixteen.
	@NotEmpty
	@Size(min = 1,max = 16)
	@NotNull
	private String message;

	public SetTableMessage()
	{

	}

	public SetTableMessage(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
	{
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String friendlyName()
	{
		// The station number is the grader number minus one, so grader 4 shows as "ST 3".
		return "ST " + (getGraderNumber() - 1) + " / Set Message ";
	}

	@Override
	public String getContent1()
	{
		// "PACK A" becomes "PACK A" followed by ten spaces; rightPad never truncates.
		return StringUtils.rightPad(message, 16);
	}

	@Override
	public String getContent2()
	{
		return "";
	}

	@Override
	public ServerCommands getCommand()
	{
		return ServerCommands.TBL;
	}

	@Override
	public Set<ServerCommands> getAckCommand()
	{
		return new HashSet<>(EnumSet.of(ServerCommands.ACK10));
	}

	@Override
	public SetStaffStationGroupNameAcknowledge simulateResponse()
	{
		return new SetStaffStationGroupNameAcknowledge(null, this)
				.setGraderNumber(getGraderNumber())
				.simulateResponse();
	}
}
