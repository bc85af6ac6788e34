/*
 * Builds the PRT message that sends a product title of up to eight characters. The title is
 * right-padded with spaces to a fixed width of eight in the only content field. ACK5 is the
 * acknowledgement. Bean Validation annotations on the field state the length and presence rules
 * that a validator checks.
 */
package za.co.pelbeto.messaging.client.graders;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetProductTitleAcknowledge;

@SendMessageDefinition(name = "Product Title", command = ServerCommands.PRT, option = 0, ackCommand = ServerCommands.ACK5, firmware = {
        GraderFirmwareVersions.V1_1_09,
        GraderFirmwareVersions.V1_1_11,
        GraderFirmwareVersions.V1_1_15,
        GraderFirmwareVersions.V1_1_16,
        GraderFirmwareVersions.V1_1_17
})
public class SetProductTitle extends TxMessage<SetProductTitle, SetProductTitleAcknowledge> {

    // When validated, the title must be non-null, non-empty and between 1 and 8 characters long.
    @Size(max = 8, min = 1)
    @NotNull
    @NotEmpty
    private String title = "";

    public SetProductTitle() {
    }

    public SetProductTitle(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.PRT;
    }

    @Override
    public String getContent1() {
        // Padding gives a fixed width, so "ABC" is sent as "ABC" followed by five spaces. rightPad
        // does not shorten a title longer than eight characters.
        return StringUtils.rightPad(this.title, 8);
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK5));
    }

    @Override
    public SetProductTitleAcknowledge simulateResponse() {
        // The acknowledgement is linked to this request and gets its grader number before the
        // simulated reply is produced.
        return new SetProductTitleAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
