/*
 * Removes the pack instruction named by id from the farm, saves the farm, confirms with a toast,
 * and asks the farm's group to reload its instruction lists.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Deletes (marks deleted, keeping its file number taken) the pack instruction
 * data.packInstructionId
 * names, then refreshes the instruction lists.
 */
@QueueDefinition("DeletePackInstruction")
public class DeletePackInstructionListener extends DefaultFarmListener
{
    @Inject
    @Named("PackInstructionsListDataFetch")
    private QueuePublisher packInstructionsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Object id = message.getData()
                           .get("packInstructionId");
        // A missing farm, a missing id or an id the farm does not know all end in the not-deleted
        // toast. An id that is not a UUID throws instead.
        PackInstruction packInstruction = farm == null || id == null ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        if (packInstruction == null)
        {
            // When the id is missing, the toast text reads "No pack instruction null".
            sendToast(message, false, "Pack Instruction Not Deleted", "No pack instruction " + id);
            return;
        }
        farm.removePackInstruction(packInstruction);
        saveFarm(farm);
        sendToast(message, true, "Pack Instruction Deleted", packInstruction.getName() + " has been deleted");
        // The list refresh is published after the save and carries only the farm id and the group
        // flag.
        packInstructionsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                                .setSendToGroup(true)));
    }
}
