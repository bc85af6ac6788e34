/*
 * Builds the SUI device mode request that turns tags on. It uses the same command, ACK27
 * acknowledgement and second content as the disabling request. The two are told apart by getOption
 * returning 2, which matches the option in this class's annotation.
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
import za.co.pelbeto.messaging.client.responses.SetDeviceModeAcknowledge;

@SendMessageDefinition(
        name = "Device Mode",
        command = ServerCommands.SUI,
        option = 2,
        ackCommand = ServerCommands.ACK27,
        firmware = {
                GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16,
                GraderFirmwareVersions.V1_1_17
        }
)
public class SetDeviceModeEnabled extends TxMessage<SetDeviceModeEnabled, SetDeviceModeAcknowledge> {

    public SetDeviceModeEnabled() {
        super();
    }

    public SetDeviceModeEnabled(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // The number is reduced by one, so grader number 4 shows as ST 3 / Enable Tags.
        return "ST " + (this.getGraderNumber() - 1) + " / Enable Tags";
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SUI;
    }

    @Override
    public Integer getOption() {
        // Fixed at 2 to match the annotation; it is the one field that separates this request from
        // SetDeviceModeDisabled, which keeps the inherited option.
        return 2;
    }

    @Override
    public String getContent2() {
        // Constant 2 for content 2, the same value the disabling request sends.
        return MessageFormats.contentNumberFormat.format(2L);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK27));
    }

    @Override
    public SetDeviceModeAcknowledge simulateResponse() {
        return new SetDeviceModeAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
