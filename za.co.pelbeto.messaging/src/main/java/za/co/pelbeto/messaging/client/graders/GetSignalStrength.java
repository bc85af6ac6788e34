/*
 * Defines the GRS request, which the grader answers with RRS. The reply is modelled by
 * GetSignalStrengthAcknowledge, both for a real reply and in simulation. Timing, retry and message
 * generation come from TxMessage.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.GetSignalStrengthAcknowledge;

/**
 * Grader Signal Strength
 *
 */
@SendMessageDefinition(name = "Get Signal Strength", command = ServerCommands.GRS, option = 0,
		ackCommand = ServerCommands.RRS, firmware = GraderFirmwareVersions.V1_1_09)
public class GetSignalStrength extends TxMessage<GetSignalStrength, GetSignalStrengthAcknowledge> {
	public GetSignalStrength() {
	}

	public GetSignalStrength(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		// Passes timing and routing values unchanged to TxMessage.
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.GRS;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// RRS is the only reply that completes the request, and each call returns a new set.
		return new HashSet<>(EnumSet.of(ServerCommands.RRS));
	}

	@Override
	public GetSignalStrengthAcknowledge simulateResponse() {
		// The simulated RRS reply is bound to this request and carries its grader number.
		return new GetSignalStrengthAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}
}
