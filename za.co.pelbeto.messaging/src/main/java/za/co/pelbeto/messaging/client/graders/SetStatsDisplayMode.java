/*
 * Builds the SDM command that sets a grader's statistics display mode, acknowledged by ACK34. The
 * mode held in statMode, default 1, is sent as the first content field through the shared number
 * format. simulateResponse produces a matching acknowledgement for the same grader without
 * hardware. Setters return this so a caller can chain them after construction.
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
import za.co.pelbeto.messaging.client.responses.StatsDisplayModeAcknowledge;

@SendMessageDefinition(name = "Stats Display",
        command = ServerCommands.SDM,
        option = 0,
        ackCommand = ServerCommands.ACK34,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        })
public class SetStatsDisplayMode extends TxMessage<SetStatsDisplayMode, StatsDisplayModeAcknowledge> {

    // The twenty mode values 0 to 19; Set.of makes the set unmodifiable, so add or remove throws
    // UnsupportedOperationException.
    public static Set<Integer> statModes = Set.of(
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19);

    // Defaults to 1 so a message sent without setStatMode still has a mode to format.
    private Integer statMode = 1;

    @SuppressWarnings("unused")
    public SetStatsDisplayMode() {
    }

    public SetStatsDisplayMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // The station shown is the grader number minus one, so grader 3 displays as station 2
        // before stationNumberFormat is applied.
        return "Set Stats Display / Station " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SDM;
    }

    @Override
    public String getContent1() {
        return MessageFormats.contentNumberFormat.format(statMode);
    }

    @Override
    protected String getChkSum() {
        return "CHKSUM";
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // A fresh mutable set is built on each call, so a caller changing it does not affect later
        // calls.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK34));
    }

    @Override
    public StatsDisplayModeAcknowledge simulateResponse() {
        // The acknowledgement is tied to this message and given its grader number before its own
        // simulation runs.
        return new StatsDisplayModeAcknowledge(null, this)
                .setGraderNumber(getGraderNumber())
                .simulateResponse();
    }

    public Integer getStatMode() {
        return statMode;
    }

    public SetStatsDisplayMode setStatMode(Integer statMode) {
        this.statMode = statMode;
        return this;
    }


}
