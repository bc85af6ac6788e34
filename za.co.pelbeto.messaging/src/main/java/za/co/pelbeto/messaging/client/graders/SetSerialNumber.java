/*
 * Builds the SNS message that sets a grader's serial number. The option is fixed at 0, and the
 * serial number is the single number-formatted content field. SetSerialNumberHardware uses the
 * same SNS command and ACK20 acknowledgement with option 1, so the option is what separates the
 * two requests. A serial number that was never set defaults to 2 when the content is read.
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
import za.co.pelbeto.messaging.client.responses.SetSerialNumberAcknowledge;

@SendMessageDefinition(name = "Set Serial Number", command = ServerCommands.SNS, option = 0, ackCommand = ServerCommands.ACK20, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetSerialNumber extends TxMessage<SetSerialNumber, SetSerialNumberAcknowledge> {

    private Integer serialNumber;

    public SetSerialNumber() {
    }

    public SetSerialNumber(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public Integer getOption() {
        // Hard-coded 0, matching the annotation, so it does not depend on the base class option.
        return 0;
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SNS;
    }

    @Override
    public String getContent1() {
        // The default of 2 is stored in the field, so getSerialNumber reports it after the content
        // has been generated.
        if (serialNumber == null) {
            serialNumber = 2;
        }
        return MessageFormats.contentNumberFormat.format(this.serialNumber);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // ACK20 is shared with SetSerialNumberHardware; a new set is returned on each call.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK20));
    }

    @Override
    public SetSerialNumberAcknowledge simulateResponse() {
        // The simulated acknowledgement copies the grader number so it matches this request.
        return new SetSerialNumberAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public SetSerialNumber setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
}
