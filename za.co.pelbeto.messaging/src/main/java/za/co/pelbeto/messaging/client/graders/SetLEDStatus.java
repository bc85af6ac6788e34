/*
 * Builds the LED message for a grader. The status and period are sent as the first and second
 * content fields, both number-formatted, and ACK38 is the only accepted acknowledgement. The
 * option comes from the TxMessage base class because getOption is not overridden. The annotation
 * lists five firmware versions for this message.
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
import za.co.pelbeto.messaging.client.responses.SetLEDStatusAcknowledge;

@SendMessageDefinition(name = "Set LED Status", command = ServerCommands.LED, option = 0, ackCommand = ServerCommands.ACK38, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetLEDStatus extends TxMessage<SetLEDStatus, SetLEDStatusAcknowledge> {

    private Integer status;
    private Integer period;

    public SetLEDStatus() {
    }

    public SetLEDStatus(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.LED;
    }

    @Override
    public String getContent1() {
        // A null status becomes 2 and is stored in the field, so getStatus reports 2 once the
        // content has been read.
        if (status == null) {
            status = 2;
        }
        return MessageFormats.contentNumberFormat.format(this.status);
    }

    @Override
    public String getContent2() {
        // Period has no default, so it should be set before the content is read.
        return MessageFormats.contentNumberFormat.format(this.period);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK38));
    }

    @Override
    public SetLEDStatusAcknowledge simulateResponse() {
        // The simulated acknowledgement carries this message's grader number, so it matches the
        // request it answers.
        return new SetLEDStatusAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getStatus() {
        return status;
    }

    public SetLEDStatus setStatus(Integer status) {
        this.status = status;
        return this;
    }

    public Integer getPeriod() {
        return period;
    }

    public SetLEDStatus setPeriod(Integer period) {
        this.period = period;
        return this;
    }
}
