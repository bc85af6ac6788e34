/*
 * Builds a CLS request with option 8, acknowledged with ACK4 and listed only for firmware V1_1_16.
 * The annotation and the getters repeat the same command, option and acknowledgement and must be
 * changed together. Constructor settings go unchanged to ClearStatistics.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.ClearStatisticsAcknowledge;

@SendMessageDefinition(
        name = "Clear Login Display",
        command = ServerCommands.CLS,
        option = 8,
        ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_16})
public class ClearLogInDisplay extends ClearStatistics<ClearLogInDisplay> {

    public ClearLogInDisplay() {
    }

    public ClearLogInDisplay(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,Integer comPort,Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    public String friendlyName() {
        // Shows one less than the grader number, e.g. grader 6 is "Station 5 / Clear Display". A
        // null grader number throws on intValue().
        return "Station " + (getGraderNumber().intValue() - 1) + " / Clear Display";
    }

    public Integer getOption() {
        return 8;
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        // A new set is made on each call, so a caller may modify it freely.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        // Returns a simulated acknowledgement that carries this request's grader number, built
        // without a real reply.
        return new ClearStatisticsAcknowledge(null, this)
                .setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }
}
