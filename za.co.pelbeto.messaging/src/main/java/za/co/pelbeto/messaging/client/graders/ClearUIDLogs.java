/*
 * Defines the CLS request with option 13, marked @Deprecated, and answered with ACK4 like the rest
 * of the clear family. It inherits everything from ClearStatistics except the option and the
 * label. It also includes a small main method that prints a generated request.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

/**
 * Command CLS option 13: clears the UID logs.
 *
 */
@SendMessageDefinition(name = "Clear Stats / Clear Logs", command = ServerCommands.CLS, option = 13, ackCommand = ServerCommands.ACK4,
		firmware = {GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
@Deprecated
public class ClearUIDLogs extends ClearStatistics<ClearUIDLogs> {
	public ClearUIDLogs() {

	}

	public ClearUIDLogs(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String friendlyName() {
		// Plain concatenation: grader 2 gives "Station 1 / Clear UID Logs".
		return "Station " + (getGraderNumber() - 1) + " / Clear UID Logs";
	}

	@Override
	public Integer getOption() {
		// Option 13 also appears in the annotation, and the two must stay equal.
		return 13;
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.CLS;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
	}

	@Override
	public ClearStatisticsAcknowledge simulateResponse() {
		// The simulated ACK4 reply is bound to this request and carries its grader number.
		return new ClearStatisticsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}



	// Builds a request for grader 2 and prints the text from generateMessage. This method plays no
	// part when the class is used as a message.
	public static void main(String[] args) {
		System.out.println(new ClearUIDLogs().setGraderNumber(2).generateMessage());
	}
}
