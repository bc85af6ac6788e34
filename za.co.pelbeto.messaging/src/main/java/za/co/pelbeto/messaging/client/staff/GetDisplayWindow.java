/*
 * Builds an outgoing TAG command that carries a UID tag to one grader station and expects an ACK43
 * reply, which is answered in simulation by a SetUIDMessageAcknowledge. The tag, zero-padded on
 * the left to at least eight characters, is the first content field, and the second field is a
 * fixed block of eight zeros.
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

@SendMessageDefinition(name = "Get Display",
		command = ServerCommands.TAG,
		option = 0,
		ackCommand = ServerCommands.ACK43,
		firmware = {GraderFirmwareVersions.V1_1_09})
@Getter
@Setter
@Accessors(chain = true)
public class GetDisplayWindow extends TxMessage<GetDisplayWindow, SetUIDMessageAcknowledge>
{
	@NotEmpty
	@Size(min = 1, max = 16)
	@NotNull
	private String uidTag;

	// Only the no-argument constructor sets option 2; the constructor with timing and port
	// arguments keeps whatever option the base class assigns.
	public GetDisplayWindow()
	{
		setOption(2);
	}

	public GetDisplayWindow(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber)
	{
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String friendlyName()
	{
		// Station numbers shown to people are one less than the grader number, so grader 3 reads
		// as Station 2.
		return "Set Tag Swipe / Station " + (getGraderNumber() - 1);
	}

	@Override
	public String getContent1()
	{
		// leftPad only lengthens: "1A2B" becomes "00001A2B", while a tag of nine to sixteen
		// characters passes through unchanged.
		return StringUtils.leftPad(uidTag, 8, '0');
	}

	@Override
	public String getContent2()
	{
		return StringUtils.leftPad("", 8, '0');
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
