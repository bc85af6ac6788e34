/*
 * Defines the GUK request, which asks a grader for the TEL data of one unique key. The key is held
 * in a field that starts at 0 and is set fluently. It is written into content slot 1 and appended
 * to the message id. The TEL reply reuses GetLastUniqueKeyAcknowledge, including in simulation.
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
import za.co.pelbeto.messaging.client.responses.GetLastUniqueKeyAcknowledge;

/**
 * Command GUK, the "Get Tel By Unique Key", should return a TEL message set with
 * the data for a specific unique id, if such an id exists in the uid store
 *
 */
@SendMessageDefinition(name = "Get Tel By Key", command = ServerCommands.GUK, option = 0,
		ackCommand = ServerCommands.TEL, firmware = GraderFirmwareVersions.V1_1_09)
public class GetTelByUniqueKey extends TxMessage<GetTelByUniqueKey, GetLastUniqueKeyAcknowledge> {
	/**
	 * Starts at 0, so a request sent without setUniqueKey asks for key 0.
	 */
	private Integer uniqueKey = 0;

	public GetTelByUniqueKey() {
	}

	/**
	 * Returns this so it can be chained with other fluent setters. It should be called before
	 * generateId or getContent1, because both read the field when they run.
	 */
	public GetTelByUniqueKey setUniqueKey(Integer uniqueKey) {
		this.uniqueKey = uniqueKey;
		return this;
	}

	public GetTelByUniqueKey(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout,
			Double remainingTries, Integer comPort, Integer serverNumber) {
		super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
	}

	@Override
	public String generateId() {
		// Appends the key to the inherited id, so requests for different keys get distinct ids;
		// for key 42 the id ends in "_42".
		return super.generateId() + "_" + uniqueKey;
	}

	@Override
	public ServerCommands getCommand() {
		return ServerCommands.GUK;
	}

	@Override
	public Set<ServerCommands> getAckCommand() {
		return new HashSet<>(EnumSet.of(ServerCommands.TEL));
	}

	@Override
	public String getContent1() {
		// The key is rendered with contentNumberFormat and becomes the first content field of the
		// outgoing message.
		return MessageFormats.contentNumberFormat.format(uniqueKey);
	}

	@Override
	public GetLastUniqueKeyAcknowledge simulateResponse() {
		// The simulated TEL reply is bound to this request and copies its grader number.
		return new GetLastUniqueKeyAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
	}
}
