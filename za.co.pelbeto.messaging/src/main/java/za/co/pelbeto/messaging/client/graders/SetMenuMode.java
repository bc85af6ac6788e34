/*
 * Builds the MNU menu-mode message. The frame value is its only content field, and ACK32 is the
 * expected acknowledgement. The option and second content come from the TxMessage base class. A
 * frame that was never set defaults to 2 the first time the content is read.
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
import za.co.pelbeto.messaging.client.responses.SetMenuModeAcknowledge;

@SendMessageDefinition(name = "Set Menu Mode", command = ServerCommands.MNU, option = 0, ackCommand = ServerCommands.ACK32, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetMenuMode extends TxMessage<SetMenuMode, SetMenuModeAcknowledge> {

    private Integer frame;

    public SetMenuMode() {
    }

    public SetMenuMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.MNU;
    }

    @Override
    public String getContent1() {
        // The default is written back into the field, so getFrame returns 2 after content has been
        // generated once.
        if (frame == null) {
            frame = 2;
        }
        return MessageFormats.contentNumberFormat.format(this.frame);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // A fresh mutable set containing only ACK32 is returned on each call.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK32));
    }

    @Override
    public SetMenuModeAcknowledge simulateResponse() {
        // The acknowledgement is built from this request and copies its grader number before
        // simulating.
        return new SetMenuModeAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getFrame() {
        return frame;
    }

    public SetMenuMode setFrame(Integer frame) {
        this.frame = frame;
        return this;
    }
}
