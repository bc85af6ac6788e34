package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader set a packing group's instructions on its screen (ACK2, the request under
 * data.originatingMessage): the group is recorded as on that grader.
 */
@QueueDefinition("SetScreenResponse")
public class SetScreenResponseListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        Object groupId = request(message).get("packInstructionGroupId");
        PackInstructionGroup group = farm == null || groupId == null ? null : farm.getPackInstructionGroup(UUID.fromString(groupId.toString()));
        if (grader == null || group == null)
        {
            return;
        }
        group.addGraderChecksum(grader.getGraderNumber(), group.getChecksum());
        saveFarm(farm);
    }
}
