/*
 * Defines the CLS request with option 7, which the grader acknowledges with ACK4. The annotation
 * lists three firmware versions. Apart from the option and the label, its behaviour is the same as
 * ClearStatistics.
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
 * Command CLS option 7: clears the grader's UID FIFO buffer.
 *
 */
@SendMessageDefinition(name = "Clear Stats / UID FIFO", command = ServerCommands.CLS, option = 7, ackCommand = ServerCommands.ACK4,
		firmware = {GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
public class ClearUIDFifoBuffers extends ClearStatistics<ClearUIDFifoBuffers> {
	public ClearUIDFifoBuffers() {

	}

	public ClearUIDFifoBuffers(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout,
			Double remainingTries, Integer comPort, Integer serverNumber) {
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String friendlyName() {
		// This label concatenates the number without stationNumberFormat, so grader 3 gives
		// "Station 2 / Clear UID Buffer".
		return "Station " + (getGraderNumber() - 1) + " / Clear UID Buffer";
	}

	@Override
	public Integer getOption() {
		// Must stay equal to option 7 in the annotation above.
		return 7;
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.CLS;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// Returns a new single-entry set on each call, so callers can change it freely.
		return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
	}

	@Override
	public ClearStatisticsAcknowledge simulateResponse() {
		// The simulated ACK4 reply copies this request's grader number, so it matches the station
		// that was addressed.
		return new ClearStatisticsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}
}
