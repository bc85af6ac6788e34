/*
 * Defines the GAP request, which the grader answers with an SAP message carrying its parameters.
 * It relies on TxMessage for timing, retries and message generation, and overrides only the
 * command, the expected reply and simulation. Simulation builds a GetAllParametersAcknowledge for
 * the same grader.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.GetAllParametersAcknowledge;

/**
 * Tells the grader to send another message with it's current parameter settings
 *
 */
@SendMessageDefinition(name = "Get All Parameters", command = ServerCommands.GAP, option = 0, ackCommand = ServerCommands.SAP,
		firmware = GraderFirmwareVersions.V1_1_09)
public class GetAllParameters extends TxMessage<GetAllParameters, GetAllParametersAcknowledge> {
	public GetAllParameters() {
	}

	public GetAllParameters(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		// Passes delay, retry, timeout and port values unchanged to TxMessage.
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.GAP;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// SAP is the only reply command that completes this request, and a new set is returned on
		// each call.
		return new HashSet<>(EnumSet.of(ServerCommands.SAP));
	}

	@Override
	public GetAllParametersAcknowledge simulateResponse() {
		// The simulated SAP reply is linked to this request and copies its grader number before
		// filling in its own content.
		return new GetAllParametersAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}

}
