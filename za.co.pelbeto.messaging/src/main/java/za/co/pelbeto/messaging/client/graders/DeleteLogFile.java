/*
 * Defines the DLF request sent to a grader. The annotation gives option -1, and getOption is not
 * overridden, so the option comes from TxMessage. The only acknowledgement command is $NO, and
 * simulation returns a NoResponse.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.NoResponse;

/**
 * Asks the grader to delete its log file; no response is expected.
 */
@SendMessageDefinition(name = "Delete Log File", option = -1, command = ServerCommands.DLF,
		ackCommand = ServerCommands.$NO, firmware = GraderFirmwareVersions.V1_1_09)
public class DeleteLogFile extends TxMessage<DeleteLogFile, NoResponse> {
	public DeleteLogFile() {
	}

	public DeleteLogFile(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		// Forwards timing, retry and port settings to TxMessage unchanged.
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.DLF;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// $NO is the only entry, and each call builds a new set.
		return new HashSet<>(EnumSet.of(ServerCommands.$NO));
	}

	@Override
	public NoResponse simulateResponse() {
		// Unlike the other requests here, the simulated NoResponse is not given the grader number,
		// because it is only built from this request.
		return new NoResponse(null, this);

	}
}
