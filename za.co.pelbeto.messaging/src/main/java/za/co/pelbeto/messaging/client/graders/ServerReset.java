/*
 * Builds the SRF server reset request, listed only for firmware V1_1_09, for which no
 * acknowledgement is expected: both the annotation and getAckCommand name $NO, and the response
 * type is NoResponse. It adds no content of its own beyond what TxMessage supplies.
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
        name = "Server Reset",
        command = ServerCommands.SRF,
        option = 0,
        ackCommand = ServerCommands.$NO,
        firmware = {
                GraderFirmwareVersions.V1_1_09
        }
)
public class ServerReset extends TxMessage<ServerReset, NoResponse> {

    public ServerReset() {
        super();
    }

    public ServerReset(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.SRF;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // A new set per call holding only $NO, the marker this request pairs with NoResponse.
        return new HashSet<>(EnumSet.of(ServerCommands.$NO));
    }

    @Override
    public NoResponse simulateResponse() {
        // The NoResponse is returned after copying the grader number, without calling its
        // simulateResponse.
        return new NoResponse(null, this).setGraderNumber(this.getGraderNumber());
    }
}
