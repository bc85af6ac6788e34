/*
 * Handles a grader's reply that its pack instructions are cleared. The grader's number is removed
 * from the checksums of every pack instruction and every pack instruction group on the farm, and
 * the farm is saved once at the end.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader cleared its pack instructions (CLS 1): no instruction or group is on it any more.
 */
@QueueDefinition("ClearPackInstructionsSuccess")
public class ClearPackInstructionsSuccessListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        // When no grader is returned, nothing is changed and nothing is saved.
        if (grader == null)
        {
            return;
        }
        for (PackInstruction packInstruction : farm.getPackInstructions())
        {
            packInstruction.getGraderChecksums()
                           .remove(grader.getGraderNumber());
        }
        for (PackInstructionGroup group : farm.getPackInstructionGroupMap()
                                              .values())
        {
            // Groups are cleared as well, because the grader holds no instruction group after the
            // clear either.
            group.getGraderChecksums()
                 .remove(grader.getGraderNumber());
        }
        saveFarm(farm);
    }
}
