/*
 * Builds the SUI device mode request that turns tagging off and expects ACK27. It sends the same
 * command and second content as the enabling request. It does not override getOption, so the
 * option comes from the base class, while the annotation records option 0.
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
import za.co.pelbeto.messaging.client.responses.SetDeviceModeDisabledAcknowledge;

@SendMessageDefinition(
        name = "Device Mode",
        command = ServerCommands.SUI,
        option = 0,
        ackCommand = ServerCommands.ACK27,
        firmware = {
                GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16,
                GraderFirmwareVersions.V1_1_17
        }
)
public class SetDeviceModeDisabled extends TxMessage<SetDeviceModeDisabled, SetDeviceModeDisabledAcknowledge> {

    public SetDeviceModeDisabled() {
        super();
    }

    public SetDeviceModeDisabled(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // Grader number less one, so grader number 2 shows as ST 1 / Disable Tagging.
        return "ST " + (this.getGraderNumber() - 1) + " / Disable Tagging";
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SUI;
    }

    @Override
    public String getContent2() {
        // Content 2 is always the number 2 in the shared number format; the value does not depend
        // on any field.
        return MessageFormats.contentNumberFormat.format(2L);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // New set per call with ACK27 as the only accepted reply.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK27));
    }

    @Override
    public SetDeviceModeDisabledAcknowledge simulateResponse() {
        // The acknowledge gets this request and its grader number before producing its simulated
        // content.
        return new SetDeviceModeDisabledAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
