/*
 * Builds the NRF message that carries a new RF setting as one number-formatted frame value. ACK35
 * is its acknowledgement. The class has the same shape as SetMenuMode, but it uses a different
 * command and gives no default for frame. The option and any second content come from the
 * TxMessage base class.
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
import za.co.pelbeto.messaging.client.responses.SetNewRFSettingAcknowledge;

@SendMessageDefinition(name = "Set New RF Setting", command = ServerCommands.NRF, option = 0, ackCommand = ServerCommands.ACK35, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetNewRFSetting extends TxMessage<SetNewRFSetting, SetNewRFSettingAcknowledge> {

    private Integer frame;

    public SetNewRFSetting() {
    }

    public SetNewRFSetting(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.NRF;
    }

    @Override
    public String getContent1() {
        // Unlike SetMenuMode, a null frame is not replaced here, so a frame should be set before
        // this is called.
        return MessageFormats.contentNumberFormat.format(this.frame);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // Only ACK35 is accepted, and the set is rebuilt on each call.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK35));
    }

    @Override
    public SetNewRFSettingAcknowledge simulateResponse() {
        // The simulated reply inherits the grader number so it answers the same grader.
        return new SetNewRFSettingAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }

    public Integer getFrame() {
        return frame;
    }

    public SetNewRFSetting setFrame(Integer frame) {
        this.frame = frame;
        return this;
    }
}
