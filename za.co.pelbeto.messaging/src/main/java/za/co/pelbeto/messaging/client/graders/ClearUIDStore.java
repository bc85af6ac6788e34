/*
 * Defines the CLS request with option 6, marked @Deprecated and answered with ACK4. Its label
 * reads "Clear All Names". Everything else is inherited from ClearStatistics, and a main method
 * prints a generated message.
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
 * Command CLS option 6: formats the UID store
 *
 */
@SendMessageDefinition(name = "Clear Stats / Format UID Store", command = ServerCommands.CLS, option = 6, ackCommand = ServerCommands.ACK4,
		firmware = {GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
@Deprecated
public class ClearUIDStore extends ClearStatistics<ClearUIDStore> {
	public ClearUIDStore() {

	}

	public ClearUIDStore(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String friendlyName() {
		// Plain concatenation: grader 4 gives "Station 3 / Clear All Names".
		return "Station " + (getGraderNumber() - 1) + " / Clear All Names";
	}

	@Override
	public Integer getOption() {
		// Option 6 here must match the value in the annotation.
		return 6;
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
		// The simulated ACK4 reply carries this request's grader number.
		return new ClearStatisticsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}

	public static void main(String[] args) {
		// Prints the generated message of a ClearLogInDisplay request for grader 2.
		System.out.println(new ClearLogInDisplay().setGraderNumber(2).generateMessage());
	}
}
