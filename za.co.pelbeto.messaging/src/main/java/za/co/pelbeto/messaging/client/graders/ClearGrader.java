/*
 * Builds a CLS request with option 12 that is acknowledged with ACK4 and listed only for firmware
 * V1_1_16. The command, option and acknowledgement set are stated both in the annotation and in
 * the getters, which must agree. Constructor settings go unchanged to ClearStatistics.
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
        name = "Clear Grader",
        command = ServerCommands.CLS,
        option = 12,
        ackCommand = ServerCommands.ACK4,
        firmware = {GraderFirmwareVersions.V1_1_16})
public class ClearGrader extends ClearStatistics<ClearGrader> {

    public ClearGrader() {
    }

    public ClearGrader(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries,Integer comPort,Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    public String friendlyName() {
        // The label is the grader number minus one, so grader 2 shows "Station 1 / Clear Grader".
        // This needs a non-null grader number, since intValue() on null throws.
        return "Station " + (getGraderNumber().intValue() - 1) + " / Clear Grader";
    }

    public Integer getOption() {
        return 12;
    }

    public ServerCommands getCommand() {
        return ServerCommands.CLS;
    }

    public Set<ServerCommands> getAckCommand() {
        // A new set is built on each call, so changes by a caller stay local.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK4));
    }

    @Override
    public ClearStatisticsAcknowledge simulateResponse() {
        // The simulated acknowledgement is linked to this request and copies its grader number
        // before its own simulateResponse() fills it in.
        return new ClearStatisticsAcknowledge(null, this)
                .setGraderNumber(this.getGraderNumber())
                .simulateResponse();
    }
}
