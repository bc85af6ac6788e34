/*
 * Builds the FLT command that sets a grader's weight filter value, acknowledged by ACK14. The
 * filter setting is the single payload in content field 1 and defaults to 400 when unset.
 * simulateResponse yields a matching acknowledgement for the same grader, and setters return this
 * for chaining.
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
import za.co.pelbeto.messaging.client.responses.SetWeightFilterAcknowledge;

@SendMessageDefinition(name = "Filter",
        command = ServerCommands.FLT,
        option = 0,
        ackCommand = ServerCommands.ACK14,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        })
public class SetWeightFilter extends TxMessage<SetWeightFilter, SetWeightFilterAcknowledge> {

    // Null until it is set or until getContent1 stores the default of 400.
    private Integer filterSetting;

    @SuppressWarnings("unused")
    public SetWeightFilter() {
    }

    public SetWeightFilter(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // The grader number minus one is shown as the station, so grader 5 reads as station 4.
        return "Set Filter / Station " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.FLT;
    }

    @Override
    public String getContent1() {
        if (filterSetting == null) {
            // The default is stored rather than just returned, so getFilterSetting reports 400
            // after the first content read.
            filterSetting = 400;
        }
        return MessageFormats.contentNumberFormat.format(filterSetting);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // A new set is built on each call, holding only ACK14 to match the annotation's
        // ackCommand.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK14));
    }

    @Override
    public SetWeightFilterAcknowledge simulateResponse() {
        return new SetWeightFilterAcknowledge(null, this)
                .setGraderNumber(getGraderNumber())
                .simulateResponse();
    }

    public Integer getFilterSetting() {
        return filterSetting;
    }

    public SetWeightFilter setFilterSetting(Integer filterSetting) {
        this.filterSetting = filterSetting;
        return this;
    }
}
