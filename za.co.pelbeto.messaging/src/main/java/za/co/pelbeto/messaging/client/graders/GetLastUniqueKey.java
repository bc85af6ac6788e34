/*
 * Defines the GLK request. The grader answers it with a TEL message, and that reply is modelled by
 * GetLastUniqueKeyAcknowledge. The class overrides only the command, the expected reply and
 * simulation, and leaves message building to TxMessage. GetTelByUniqueKey reuses the same
 * acknowledgement type.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.GetLastUniqueKeyAcknowledge;

/**
 * Gets the last unique key; answered with a TEL message
 *
 */
@SendMessageDefinition(name = "Get Last Unique Key", command = ServerCommands.GLK, option = 0, ackCommand = ServerCommands.TEL,
		firmware = GraderFirmwareVersions.V1_1_09)
public class GetLastUniqueKey extends TxMessage<GetLastUniqueKey, GetLastUniqueKeyAcknowledge> {
	public GetLastUniqueKey() {
	}

	public GetLastUniqueKey(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		// Forwards delay, retry, timeout and port settings unchanged to TxMessage.
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.GLK;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// TEL is the only accepted reply, and a new set is built on each call.
		return new HashSet<>(EnumSet.of(ServerCommands.TEL));
	}

	@Override
	public GetLastUniqueKeyAcknowledge simulateResponse() {
		// The simulated TEL reply copies the grader number, so it is attributed to the station
		// that was asked.
		return new GetLastUniqueKeyAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}
}
