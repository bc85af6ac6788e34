/*
 * Builds the restart request for one grader. The annotation and the overrides both name RST as the
 * command and ACK15 as the only acknowledgement. Delay, retry, timeout, tries, port and server
 * number are handed straight to TxMessage through the second constructor. A display name, a
 * locally built acknowledgement from simulateResponse, and equality that adds groupName to the
 * base comparison complete the class.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ResetGraderAcknowledge;

@SendMessageDefinition(
        name = "Restart",
        command = ServerCommands.RST,
        option = 0,
        ackCommand = ServerCommands.ACK15,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        }
)
public class ResetGrader extends TxMessage<ResetGrader, ResetGraderAcknowledge> {

    private String groupName;

    public ResetGrader() {
        super();
    }

    public ResetGrader(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // Shows the grader number less one, so grader number 3 reads as Station 2 / Restart.
        return "Station " + (this.getGraderNumber() - 1) + " / Restart";
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.RST;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // A fresh mutable set is built on each call, so a caller that changes it does not alter
        // what later calls return.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK15));
    }

    @Override
    public ResetGraderAcknowledge simulateResponse() {
        // The acknowledge is built with a null first argument and this request, given the same
        // grader number so the two match, and then asked for its own simulated content.
        return new ResetGraderAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base comparison must pass first; groupName is only compared once the inherited
        // fields agree.
        if (!super.equals(o)) return false;
        ResetGrader that = (ResetGrader) o;
        return Objects.equals(groupName, that.groupName);
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with groupName so that objects equal under equals produce the same
        // hash.
        return Objects.hash(super.hashCode(), groupName);
    }

}
