/*
 * Builds the TAR command with option 5, which sends a waste tare weight and a berry weight to a
 * grader and expects ACK23 back. Both weights travel as decimal content fields. Missing values are
 * replaced when the content is read, so a caller may set only one of them. simulateResponse
 * returns a matching acknowledgement carrying this message's grader number.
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
import za.co.pelbeto.messaging.client.responses.SetGraderTareWeightAcknowledge;

@SendMessageDefinition(name = "Tare Waste Weight",
        command = ServerCommands.TAR,
        option = 5,
        ackCommand = ServerCommands.ACK23,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        })
public class SetTareWasteWeight extends TxMessage<SetTareWasteWeight, SetGraderTareWeightAcknowledge> {
    // Null until set; getContent1 replaces null with 0.0 in place.
    private Double tareWeight;
    // May stay null; getContent2 then sends a fixed zero string instead.
    private Double berryWeight;

    @SuppressWarnings("unused")
    public SetTareWasteWeight() {
    }

    public SetTareWasteWeight(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String friendlyName() {
        // The number shown is the grader number minus one, so grader 2 shows as 1.
        return "Set Waste Tare / " + MessageFormats.stationNumberFormat.format(getGraderNumber() - 1);
    }

    @Override
    public Integer getOption() {
        // Matches option 5 in the annotation and is returned as a constant rather than from a
        // field.
        return 5;
    }

    @Override
    public String getContent1() {
        // Writing the default back means getTareWeight returns 0.0 after the first content read,
        // not null.
        if (tareWeight == null) {
            tareWeight = 0D;
        }
        return MessageFormats.contentDecimalsFormat.format(tareWeight);
    }

    @Override
    public String getContent2() {
        if (berryWeight == null) {
            // Eight zero characters are sent as they are, and unlike content 1 the field stays
            // null.
            return "00000000";
        } else
            return MessageFormats.contentDecimalsFormat.format(berryWeight);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.TAR;
    }


    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK23));
    }

    @Override
    public SetGraderTareWeightAcknowledge simulateResponse() {
        return new SetGraderTareWeightAcknowledge(null, this)
                .setGraderNumber(getGraderNumber())
                .simulateResponse();
    }

    public Double getTareWeight() {
        return tareWeight;
    }

    public SetTareWasteWeight setTareWeight(Double tareWeight) {
        this.tareWeight = tareWeight;
        return this;
    }

    public Double getBerryWeight() {
        return berryWeight;
    }

    public SetTareWasteWeight setBerryWeight(Double berryWeight) {
        this.berryWeight = berryWeight;
        return this;
    }
}
