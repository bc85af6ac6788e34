/*
 * Builds the LIM command that sends a low and a high weight limit for one product to a grader. It
 * is listed only for firmware V1_1_09 and is acknowledged by ACK5. The product number travels as
 * the message option and the two limits as decimal content fields 1 and 2. simulateResponse
 * supplies a matching acknowledgement for the same grader.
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
import za.co.pelbeto.messaging.client.responses.SetWeightLimitsAcknowledge;

@SendMessageDefinition(name = "Limits",
        command = ServerCommands.LIM,
        option = 0,
        ackCommand = ServerCommands.ACK5,
        firmware = {
                GraderFirmwareVersions.V1_1_09
        })
public class SetWeightLimits extends TxMessage<SetWeightLimits, SetWeightLimitsAcknowledge> {

    // Used as the option value, so it selects which product the limits apply to; it is 0 when
    // unchanged.
    private Integer product = 0;
    // Both limits start at 0.0, so the content fields are never formatted from null.
    private Double lowLimit = 0D;
    private Double highLimit = 0D;

    @SuppressWarnings("unused")
    public SetWeightLimits() {
    }

    public SetWeightLimits(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public Integer getOption() {
        // Returns the product number in place of the fixed option 0 in the annotation, so product
        // 4 sends option 4.
        return product;
    }

    @Override
    public String getContent1() {
        return MessageFormats.contentDecimalsFormat.format(lowLimit);
    }

    @Override
    public String getContent2() {
        return MessageFormats.contentDecimalsFormat.format(highLimit);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.LIM;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK5));
    }

    @Override
    public SetWeightLimitsAcknowledge simulateResponse() {
        return new SetWeightLimitsAcknowledge(null, this)
                .setGraderNumber(getGraderNumber())
                .simulateResponse();
    }

}
