/*
 * Builds the deprecated CLS request with option 5, which the grader acknowledges with ACK4. The
 * annotation and the getters state the same command, option and acknowledgement, so a change to
 * one must be made to the other. Constructor arguments for delay, retry, timeout, remaining tries,
 * port and server are passed unchanged to ClearStatistics.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(name = "Clear Stats / Format All", command = ServerCommands.CLS, option = 5, ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17})
@Deprecated
public class ClearFormatAll extends ClearStatistics<ClearFormatAll> {
    public ClearFormatAll() {
    }

    public ClearFormatAll(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries,comPort, serverNumber);
    }

    public String friendlyName() {
        // Shows the grader number minus one, so grader 3 reads "ST 2 / Format All". A grader
        // number must be set first, because intValue() on null throws.
        return "ST " + (getGraderNumber().intValue() - 1) + " / Format All";
    }

    public Integer getOption() {
        return 5;
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        // Returns a new mutable set on each call, so a caller that changes it cannot affect what
        // later calls return.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        // Builds the acknowledgement locally, linked to this request and copying its grader
        // number, and returns that object's own simulateResponse().
        return new ClearStatisticsAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
