/*
 * Builds the MNU menu mode request for firmware V1_1_09. It sends no content of its own and
 * expects no reply, with both the annotation and getAckCommand naming $NO.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.NoResponse;

@SendMessageDefinition(
        name = "Set Menu Mode",
        command = ServerCommands.MNU,
        option = 0,
        ackCommand = ServerCommands.$NO,
        firmware = {
                GraderFirmwareVersions.V1_1_09
        }
)
public class SetGraderToMenuMode extends TxMessage<SetGraderToMenuMode, NoResponse> {

    public SetGraderToMenuMode() {
        super();
    }

    public SetGraderToMenuMode(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.MNU;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // New set per call containing only $NO.
        return new HashSet<>(EnumSet.of(ServerCommands.$NO));
    }

    @Override
    public NoResponse simulateResponse() {
        // Built from this request alone, without the grader number and without calling the
        // NoResponse's simulateResponse.
        return new NoResponse(null, this);
    }
}
