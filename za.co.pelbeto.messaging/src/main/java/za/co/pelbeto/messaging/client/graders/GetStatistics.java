/*
 * Defines the GST request. Either an XST or a UID reply completes it, so its acknowledgement type
 * is the wildcard GetProductionStatisticsAcknowledge. It is the only request in this group that
 * changes interceptor and timestamp behaviour. Its label uses plain concatenation, and its
 * simulation returns the concrete GetProductionStatisticsAcknowledgeImpl.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.packinstructions.GetProductionStatisticsAcknowledge;
import za.co.pelbeto.messaging.client.packinstructions.GetProductionStatisticsAcknowledgeImpl;

/**
 * Grader Statistics
 *
 */
@SendMessageDefinition(name = "Get Grader Statistics", command = ServerCommands.GST, option = 0,
		ackCommand = { ServerCommands.XST, ServerCommands.UID }, firmware = {GraderFirmwareVersions.V1_1_09,
				GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16,
				GraderFirmwareVersions.V1_1_17})
public class GetStatistics extends TxMessage<GetStatistics, GetProductionStatisticsAcknowledge<?>> {

	public GetStatistics() {
	}

	public GetStatistics(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,
			Integer comPort, Integer serverNumber) {
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
		// Only this constructor turns interceptors off; the no-argument constructor keeps whatever
		// TxMessage sets by default.
		setApplyInterceptors(false);
	}

	@Override
	public String friendlyName() {
		// Grader 5 gives "Station 4 / Get Statistics".
		return "Station " + (getGraderNumber() - 1) + " / Get Statistics";
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.GST;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		// Two reply commands are accepted, and either XST or UID satisfies the request.
		return new HashSet<>(EnumSet.of(ServerCommands.XST, ServerCommands.UID));
	}

	@Override
	public GetProductionStatisticsAcknowledgeImpl simulateResponse() {
		// The return type is narrowed to the implementation class, which still fits the declared
		// wildcard acknowledgement. The reply copies the grader number.
		return new GetProductionStatisticsAcknowledgeImpl(null, this).setGraderNumber(getGraderNumber())
				.simulateResponse();
	}

	@Override
	public boolean isUpdateTimeStampsOnSend() {
		// Returning true asks TxMessage to refresh timestamps whenever this request is sent.
		return true;
	}
}
