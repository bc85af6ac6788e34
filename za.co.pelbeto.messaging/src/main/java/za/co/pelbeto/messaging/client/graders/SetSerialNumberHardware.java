/*
 * Builds the SNS message with option 1, which carries a hardware major and minor number as its two
 * number-formatted content fields. The command and ACK20 acknowledgement are the same as
 * SetSerialNumber's, so option 1 is what marks this as the hardware variant. Each number defaults
 * to 2 on first read if unset. No public accessors for the two fields appear here.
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
import za.co.pelbeto.messaging.client.responses.SetSerialNumberHardwareAcknowledge;

@SendMessageDefinition(name = "Set Serial Number", command = ServerCommands.SNS, option = 1, ackCommand = ServerCommands.ACK20, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetSerialNumberHardware extends TxMessage<SetSerialNumberHardware, SetSerialNumberHardwareAcknowledge> {

    private Integer hardwareMajor;
    private Integer hardwareMinor;

    public SetSerialNumberHardware() {
    }

    public SetSerialNumberHardware(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public Integer getOption() {
        // Fixed at 1, which matches the annotation and separates this request from the option-0
        // serial-number request.
        return 1;
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SNS;
    }

    @Override
    public String getContent1() {
        // A null major is replaced by 2 and kept, so a major that was never set is sent as 2.
        if (hardwareMajor == null) {
            hardwareMajor = 2;
        }
        return MessageFormats.contentNumberFormat.format(this.hardwareMajor);
    }

    @Override
    public String getContent2() {
        // The minor number follows the same rule on its own: a null minor becomes 2, whatever the
        // major holds.
        if (hardwareMinor == null) {
            hardwareMinor = 2;
        }
        return MessageFormats.contentNumberFormat.format(this.hardwareMinor);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK20));
    }

    @Override
    public SetSerialNumberHardwareAcknowledge simulateResponse() {
        // The acknowledgement is linked to this request and gets its grader number before
        // simulating the reply.
        return new SetSerialNumberHardwareAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
