/*
 * Handles a grader's reply that its session is cleared. The grader is dropped from the checksums
 * of every pack instruction group, its last-cleared time is set to now, and the farm is saved.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.time.LocalDateTime;

import za.co.pelbeto.client.packinstruction.PackInstructionGroup;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader cleared its session (CLS 11): no packing group is set on it any more and its statistics
 * are cleared.
 */
@QueueDefinition("ClearSessionSuccess")
public class ClearSessionSuccessListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        if (grader == null)
        {
            return;
        }
        // Only the groups are touched here; the pack instructions keep their checksum entries for
        // this grader.
        for (PackInstructionGroup group : farm.getPackInstructionGroupMap()
                                              .values())
        {
            group.getGraderChecksums()
                 .remove(grader.getGraderNumber());
        }
        // This is the same time stamp that the statistics-clear reply sets.
        grader.setLastClearedTime(LocalDateTime.now());
        saveFarm(farm);
    }
}
