/*
 * Defines the clear-session request. It is a clear-statistics CLS command that differs from its
 * parent only by sending option 11 and by its display label. Building the message comes from
 * ClearStatistics and TxMessage; this class only overrides the values that identify it. The grader
 * answers with ACK4, and a simulated run produces a ClearStatisticsAcknowledge.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear Stats / Clear Session", command = ServerCommands.CLS, option = 11, ackCommand = ServerCommands.ACK4,
		firmware = {GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
public class ClearSession extends ClearStatistics<ClearSession> {
	public ClearSession() {
	}

	public ClearSession(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public Integer getOption() {
		// The annotation also declares option 11, so the annotation and this getter must be
		// changed together.
		return 11;
	}

	@Override
	public String friendlyName() {
		// The grader number is lowered by one before stationNumberFormat is applied, so grader 2
		// is formatted as station 1.
		return "Clear Session /  Station " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.CLS;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// Each call returns a new HashSet, so a caller that edits the set changes no other
		// request.
		return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
	}

	@Override
	public ClearStatisticsAcknowledge simulateResponse() {
		// The acknowledgement is bound to this request and copies its grader number, so the
		// simulated reply names the same station.
		return new ClearStatisticsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}
}
