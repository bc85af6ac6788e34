/*
 * Defines the base CLS request, sent to a grader with option 0 and answered with ACK4.
 * ClearSession, ClearUIDFifoBuffers, ClearUIDLogs and ClearUIDStore extend it, each repeating the
 * command, acknowledgement and simulation but supplying its own option and label. The recursive
 * type parameter lets each subclass pass itself as J to TxMessage, so inherited fluent setters
 * such as setGraderNumber return the subclass type. Simulation builds a ClearStatisticsAcknowledge
 * for the same grader in place of a hardware reply.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear Statistics", command = ServerCommands.CLS, option = 0, ackCommand = ServerCommands.ACK4,
		firmware = {GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16,
				GraderFirmwareVersions.V1_1_17})
public class ClearStatistics<J extends ClearStatistics<J>>
		extends TxMessage<J, ClearStatisticsAcknowledge> {

	public ClearStatistics() {
	}

	public ClearStatistics(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		// Passes timing, retry and port values unchanged to TxMessage, and every subclass here
		// forwards its arguments through this constructor.
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}
	@Override
	public String friendlyName() {
		// Grader 3 is passed to stationNumberFormat as 2, giving "Clear Stats / Station " followed
		// by that formatted number.
		return "Clear Stats / Station " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
	}

	@Override
	public Integer getOption() {
		// Option 0 here matches the annotation, and each subclass overrides this value with its
		// own code.
		return 0;
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.CLS;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// Builds a fresh mutable set on every call, so changes a caller makes are not shared
		// between messages.
		return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
	}

	@Override
	public ClearStatisticsAcknowledge simulateResponse() {
		// Creates the acknowledgement with this request as its source and the same grader number,
		// then has it fill in its simulated content.
		return new ClearStatisticsAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}
}
