/*
 * Builds task groups that put the lines' packing groups on graders. For each grader, the callback
 * walks the given lines, takes the station at the grader's index and that station's group, and
 * emits one RecallPackInstructions holding every instruction of the group by position. When
 * withInstructions is set, a save of each group instruction the grader has no checksum for is
 * queued ahead of that recall.
 */
package za.co.pelbeto.farm.server.actions.packinggroups;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.actions.packInstructions.PackInstructionMappings;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.RecallPackInstructions;

/**
 * Task groups that put the lines' packing groups on the graders of their stations: optionally the
 * groups' instructions the graders are missing first, then the group's instructions on the
 * screen (each screen reply records the group on the grader).
 */
public final class PackingGroupTasks
{
    /**
     * Private constructor: only the static builder is used.
     */
    private PackingGroupTasks()
    {
    }

    /**
     * Returns the group unstarted; callers pass it to GraderTasks.start with their own route.
     */
    public static TaskGroupRequest<?> setPackingGroups(GraderTasks graderTasks, Farm<?> farm, PackingShed<?> packingShed, UWEServerMessage message,
                                                       String title, Collection<SessionLine> lines, boolean withInstructions)
    {
        return graderTasks.forGraders(packingShed, message, title, GraderTasks.Timing.Save, grader -> {
            List<TxMessage<?, ?>> messages = new ArrayList<>();
            for (SessionLine line : lines)
            {
                // Grader numbers start at 1 and station indexes at 0, so grader 2 reads the line's
                // station 1.
                Station<?> station = line.getStation(grader.getGraderNumber() - 1);
                // Lines with no station at this index, or a station without a group id, are
                // skipped for this grader.
                PackInstructionGroup group = station == null || station.getPackInstructionGroupID() == null ? null
                                                                                                           : farm.getPackInstructionGroup(station.getPackInstructionGroupID());
                if (group == null)
                {
                    continue;
                }
                // One recall is built per line for this grader, so two lines packing on one grader
                // give two recalls.
                RecallPackInstructions recall = new RecallPackInstructions().setPackInstructionGroupId(group.getId());
                for (Map.Entry<Integer, Integer> position : group.getGroupPositionToPackInstructionFileNumberMap()
                                                                 .entrySet())
                {
                    // Positions with no file number, or a file number the farm does not know, are
                    // left out of the recall.
                    PackInstruction packInstruction = position.getValue() == null ? null : farm.getPackInstruction(position.getValue());
                    if (packInstruction == null)
                    {
                        continue;
                    }
                    // Saves are appended before the recall is added, so a grader gets any missing
                    // instruction ahead of the recall that refers to it.
                    if (withInstructions && !packInstruction.hasChecksum(grader.getGraderNumber()))
                    {
                        messages.add(PackInstructionMappings.saveCommand(packInstruction));
                    }
                    // A null checksum is sent as 0; for example, file number 12 at position 2 with
                    // no checksum becomes product 2 → (12, 0).
                    recall.setProduct(position.getKey(), packInstruction.getFileNumber(),
                                      packInstruction.getChecksum() == null ? 0 : packInstruction.getChecksum());
                }
                // The recall is added even when every position was skipped, so the grader still
                // gets the group id.
                messages.add(recall);
            }
            return messages;
        });
    }
}
