/*
 * Builds a CLS request with option 1, acknowledged with ACK4, listed for firmware V1_1_11 through
 * V1_1_17 like ClearFormatAll but not deprecated. The annotation values and the getters give the
 * same command, option and acknowledgement and must be kept equal. Constructor settings go
 * unchanged to ClearStatistics.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear Stats / Clear Instructions", command = ServerCommands.CLS, option = 1, ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
public class ClearPackInstructions extends ClearStatistics<ClearPackInstructions> {
    public ClearPackInstructions() {
    }


    public ClearPackInstructions(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    public String friendlyName() {
        // Unlike the other CLS classes, the action comes first: grader 3 reads "Clear Instructions
        // / Station 2". A grader number must be set, since intValue() on null throws.
        return "Clear Instructions" + " / Station " + (getGraderNumber().intValue() - 1);
    }

    public Integer getOption() {
        return 1;
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        // Returns a new set on each call, so callers cannot change what later calls return.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        // The simulated acknowledgement is linked to this request and takes its grader number
        // before its own simulateResponse() runs.
        return new ClearStatisticsAcknowledge(null, this).setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }
}
