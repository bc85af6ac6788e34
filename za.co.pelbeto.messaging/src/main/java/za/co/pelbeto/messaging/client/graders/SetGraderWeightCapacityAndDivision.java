/*
 * Builds the CAP request that sends a weight capacity and a division size as two decimal content
 * fields. It expects ACK29 and is listed for firmware V1_1_11 and the later versions named in the
 * annotation. Both values start at zero and are formatted with the shared decimal format when the
 * content is read.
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
import za.co.pelbeto.messaging.client.responses.SetGraderWeightCapacityAndDivisionAcknowledge;

@SendMessageDefinition(
        name = "Cap/Div Size",
        command = ServerCommands.CAP,
        option = 0,
        ackCommand = ServerCommands.ACK29,
        firmware = {
                GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16,
                GraderFirmwareVersions.V1_1_17
        }
)
public class SetGraderWeightCapacityAndDivision extends TxMessage<SetGraderWeightCapacityAndDivision, SetGraderWeightCapacityAndDivisionAcknowledge> {

    // Starts at 0 rather than null, so the content getters have a number to format even when
    // nothing was assigned.
    private Double capacity = 0D;
    private Double division = 0D;

    public SetGraderWeightCapacityAndDivision() {
        super();
    }

    public SetGraderWeightCapacityAndDivision(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String getContent1() {
        // Capacity goes in content 1 and division in content 2; swapping them would swap what the
        // grader receives.
        return MessageFormats.contentDecimalsFormat.format(capacity);
    }

    @Override
    public String getContent2() {
        return MessageFormats.contentDecimalsFormat.format(division);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.CAP;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK29));
    }

    @Override
    public SetGraderWeightCapacityAndDivisionAcknowledge simulateResponse() {
        // The acknowledge gets this request and its grader number before building its simulated
        // content.
        return new SetGraderWeightCapacityAndDivisionAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
