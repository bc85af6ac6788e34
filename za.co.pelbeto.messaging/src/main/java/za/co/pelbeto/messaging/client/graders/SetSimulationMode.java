/*
 * Builds the SSM message that sets a grader's simulation mode. The first content field is the
 * numeric value of the chosen filter interval, and the second is 1 or 0 for the mode flag. ACK36
 * is its acknowledgement. Unlike the other grader messages here, the annotation lists four
 * firmware versions and leaves out V1_1_11. Both fields have defaults, FilterOff and false, so the
 * message can be generated without calling any setter.
 */
package za.co.pelbeto.messaging.client.graders;

import jakarta.validation.constraints.NotNull;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.MessageFormats;
import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetSimulationModeAcknowledge;

@SendMessageDefinition(name = "Set Simulation Mode", command = ServerCommands.SSM, option = 0, ackCommand = ServerCommands.ACK36, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetSimulationMode extends TxMessage<SetSimulationMode, SetSimulationModeAcknowledge> {

    // Each constant carries the number sent on the wire: FilterOff sends 0, FilterFast sends 100
    // and FilterSlow sends 500.
    static public enum SimulationFilterModes {
        FilterOff(0), FilterFast(100), FilterSlow(500);

        private final int filterValue;

        SimulationFilterModes(int filterValue) {
            this.filterValue = filterValue;
        }

        public int getFilterValue() {
            return filterValue;
        }
    }

    @NotNull
    private SimulationFilterModes interval = SimulationFilterModes.FilterOff;
    @NotNull
    private boolean mode = false;

    public SetSimulationMode() {
    }

    public SetSimulationMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    public static void main(String[] args) {
        // Prints the message for grader 2 with the mode on and FilterFast, so the contents come
        // from 100 and 1.
        System.out.println(new SetSimulationMode().setMode(true).setInterval(SimulationFilterModes.FilterFast).setGraderNumber(2).generateMessage());
    }

    @Override
    public String friendlyName() {
        // The station number is the grader number less one, formatted with stationNumberFormat, so
        // grader 2 is shown as station 1.
        return "Set Simulation Mode / Station " + MessageFormats.stationNumberFormat.format(this.getGraderNumber() - 1);
    }

    @Override
    public String getContent1() {
        // The enum's number is sent rather than its ordinal, so FilterSlow goes out as 500, not 2.
        return MessageFormats.contentNumberFormat.format(this.interval.getFilterValue());
    }

    @Override
    public String getContent2() {
        // The boolean becomes 1L for true and 0L for false before formatting.
        return MessageFormats.contentNumberFormat.format(this.mode ? 1L : 0L);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SSM;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK36));
    }

    @Override
    public SetSimulationModeAcknowledge simulateResponse() {
        // The simulated acknowledgement copies this message's grader number so the reply matches
        // the request.
        return new SetSimulationModeAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public SimulationFilterModes getInterval() {
        return interval;
    }

    // Passing null replaces the FilterOff default, and getContent1 then has no filter value to
    // read.
    public SetSimulationMode setInterval(SimulationFilterModes interval) {
        this.interval = interval;
        return this;
    }

    public boolean isMode() {
        return mode;
    }

    public SetSimulationMode setMode(boolean mode) {
        this.mode = mode;
        return this;
    }
}
