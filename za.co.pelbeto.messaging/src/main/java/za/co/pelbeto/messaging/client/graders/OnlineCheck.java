/*
 * Builds the ONL online-check message for a grader and expects a UOL acknowledgement in reply. It
 * relies on TxMessage for everything except its display name, command, acknowledgement set,
 * simulated reply and checksum.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.UnitOnlineAcknowledge;

@SendMessageDefinition(name = "Online", command = ServerCommands.ONL, option = 0, ackCommand = ServerCommands.UOL, firmware = {
		GraderFirmwareVersions.V1_1_09,
		GraderFirmwareVersions.V1_1_11,
		GraderFirmwareVersions.V1_1_15,
		GraderFirmwareVersions.V1_1_16,
		GraderFirmwareVersions.V1_1_17,
})
public class OnlineCheck extends TxMessage<OnlineCheck, UnitOnlineAcknowledge> {

    public OnlineCheck() {
    }

    public OnlineCheck(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // Shows the grader number minus one, so grader 1 appears as Station 0.
        return "Station " + (getGraderNumber() - 1) + " / Online Check";
    }

    @Override
    public UnitOnlineAcknowledge simulateResponse() {
        // Simulates the reply by building an acknowledge for this message with the same grader
        // number and returning that acknowledge's own simulated response.
        return new UnitOnlineAcknowledge(null, this).setGraderNumber(getGraderNumber()).simulateResponse();
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.ONL;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // Returns a new set on each call, holding only UOL.
        return new HashSet<>(EnumSet.of(ServerCommands.UOL));
    }

    @Override
    protected String getChkSum() {
        // Overrides the base checksum with a fixed string of six zeros.
        return "000000";
    }
}
