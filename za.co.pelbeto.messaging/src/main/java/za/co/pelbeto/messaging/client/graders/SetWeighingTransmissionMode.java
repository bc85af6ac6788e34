/*
 * Builds the WTM command that sets how a grader transmits weights. It is listed only for firmware
 * V1_1_09 and is acknowledged by ACK26. The mode is the only payload and goes out as the first
 * content field. simulateResponse returns an acknowledgement carrying this message's grader
 * number.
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
import za.co.pelbeto.messaging.client.responses.SetWeighingTransmissionModeAcknowledge;

@SuppressWarnings("unused")
@SendMessageDefinition(name = "Weight Transmission",
        command = ServerCommands.WTM,
        option = 0,
        ackCommand = ServerCommands.ACK26,
        firmware = {
                GraderFirmwareVersions.V1_1_09
        })
public class SetWeighingTransmissionMode extends TxMessage<SetWeighingTransmissionMode, SetWeighingTransmissionModeAcknowledge> {

    // Null until set; getContent1 fills in 2 when it is still null.
    private Integer weightTransmissionMode;

    @SuppressWarnings("unused")
    public SetWeighingTransmissionMode() {
    }

    public SetWeighingTransmissionMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    // Returns this so the call can be chained onto construction.
    @SuppressWarnings("UnusedReturnValue")
    public SetWeighingTransmissionMode setWeightTransmissionMode(Integer weightTransmissionMode) {
        this.weightTransmissionMode = weightTransmissionMode;
        return this;
    }

    @Override
    public String getContent1() {
        // The default is stored in the field, so later reads see 2 rather than null. A later
        // setWeightTransmissionMode call still overwrites it for the next content read.
        if(weightTransmissionMode == null) {
            weightTransmissionMode = 2;
        }
        return MessageFormats.contentNumberFormat.format(weightTransmissionMode);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.WTM;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK26));
    }

    @Override
    public SetWeighingTransmissionModeAcknowledge simulateResponse() {
        return new SetWeighingTransmissionModeAcknowledge(null, this)
                .setGraderNumber(getGraderNumber())
                .simulateResponse();
    }

}
