/*
 * Builds the PSW request carrying the technician and supervisor passwords to a grader, expecting
 * ACK12. The two fields are validated as present and 1 to 8 characters long. Each is right padded
 * with spaces to 8 characters to form the two content fields.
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
import za.co.pelbeto.messaging.client.responses.SetGraderPasswordsAcknowledge;

@SendMessageDefinition(
        name = "Set Passwords",
        command = ServerCommands.PSW,
        option = 0,
        ackCommand = ServerCommands.ACK12,
        firmware = {
                GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11, GraderFirmwareVersions.V1_1_15,
                GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17
        }
)
public class SetGraderPasswords extends TxMessage<SetGraderPasswords, SetGraderPasswordsAcknowledge> {

    // Starts empty, which the NotEmpty and Size constraints reject, so a value must be assigned
    // before the object passes validation.
    @Size(max = 8, min = 1)
    @NotNull
    @NotEmpty
    private String techPassword = "";
    @Size(max = 8, min = 1)
    @NotNull
    @NotEmpty
    private String supervisorPassword = "";

    public SetGraderPasswords() {
        super();
    }

    public SetGraderPasswords(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public String getContent1() {
        // rightPad adds spaces up to 8, so abc becomes abc followed by five spaces; a value
        // already 8 or longer is returned unchanged, which is why the Size limit of 8 matters.
        return StringUtils.rightPad(techPassword, 8);
    }

    @Override
    public String getContent2() {
        // Padded the same way, giving a fixed width of 8 when the 8 character limit holds.
        return StringUtils.rightPad(supervisorPassword, 8);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.PSW;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        return new HashSet<>(EnumSet.of(ServerCommands.ACK12));
    }

    @Override
    public SetGraderPasswordsAcknowledge simulateResponse() {
        return new SetGraderPasswordsAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
