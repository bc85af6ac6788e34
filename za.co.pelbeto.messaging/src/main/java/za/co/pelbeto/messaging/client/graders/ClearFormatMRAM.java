/*
 * Builds the deprecated CLS request with option 5 replaced by option 3, acknowledged with ACK4.
 * Its firmware list stops at V1_1_16, while ClearFormatAll also lists V1_1_17. The annotation
 * values and getters must stay the same. All constructor settings go unchanged to ClearStatistics.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear Stats / Format MRAM", command = ServerCommands.CLS, option = 3, ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16})
@Deprecated
public class ClearFormatMRAM extends ClearStatistics<ClearFormatMRAM> {
    public ClearFormatMRAM() {
    }

    public ClearFormatMRAM(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    public String friendlyName() {
        // Grader 4 is labelled "ST 3 / Format MRAM" because the displayed number is one less than
        // the grader number. A null grader number throws here.
        return "ST " + (getGraderNumber().intValue() - 1) + " / Format MRAM";
    }

    public Integer getOption() {
        return 3;
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        // Returns a new set on each call, so callers may modify it without affecting anything
        // else.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        // Returns a simulated ACK4-style acknowledgement that carries this request's grader
        // number, built without any device reply.
        return new ClearStatisticsAcknowledge(null, this).setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }
}
