/*
 * Builds the REL request, named Set Defaults in its annotation and listed only for firmware
 * V1_1_09, which sends no content of its own and expects ACK18 back.
 */
package za.co.pelbeto.messaging.client.graders;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.SendMessageDefinition;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;
import za.co.pelbeto.messaging.client.responses.SetGraderToDefaultsAcknowledge;

@SendMessageDefinition(
        name = "Set Defaults",
        command = ServerCommands.REL,
        option = 0,
        ackCommand = ServerCommands.ACK18,
        firmware = {
                GraderFirmwareVersions.V1_1_09
        }
)
public class SetGraderToDefaults extends TxMessage<SetGraderToDefaults, SetGraderToDefaultsAcknowledge> {

    public SetGraderToDefaults() {
        super();
    }

    public SetGraderToDefaults(Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort, Integer serverNumber) {
        super(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, serverNumber);
    }

    @Override
    public ServerCommands getCommand() {
        return ServerCommands.REL;
    }

    @Override
    public Set<ServerCommands> getAckCommand() {
        // New set per call with ACK18 as the only accepted reply, matching the annotation.
        return new HashSet<>(EnumSet.of(ServerCommands.ACK18));
    }

    @Override
    public SetGraderToDefaultsAcknowledge simulateResponse() {
        // The simulated acknowledge is tied to this request, given its grader number, and then
        // fills in its own simulated content.
        return new SetGraderToDefaultsAcknowledge(null, this).setGraderNumber(this.getGraderNumber()).simulateResponse();
    }
}
