/*
 * Clears the checksums of the single pack instruction named in data.packInstructionId, saves the
 * farm and publishes a list fetch so the group's web view is refreshed. A missing farm, id or
 * instruction ends the call silently, with nothing saved or sent.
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
 * Forgets which graders hold one pack instruction (data.packInstructionId), so it is sent to all
 * of them again.
 */
@QueueDefinition("ResetPackInstructionChecksum")
public class ResetPackInstructionChecksumListener extends DefaultFarmListener
{
    /**
     * Publishes to PackInstructionsListListener's queue; the name must match its queue definition.
     */
    @Inject
    @Named("PackInstructionsListDataFetch")
    private QueuePublisher packInstructionsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // The id may arrive as a string or any object; only its toString form is used below.
        Object id = message.getData()
                           .get("packInstructionId");
        // A null farm or missing id short-circuits to null before parsing, but a value that is not
        // a UUID makes UUID.fromString throw IllegalArgumentException.
        PackInstruction packInstruction = farm == null || id == null ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        // An unknown instruction returns without a toast, unlike SetPackInstructionListener.
        if (packInstruction == null)
        {
            return;
        }
        packInstruction.clearChecksums();
        // Saving comes before the publish, so the list fetch is triggered only after the cleared
        // checksums are stored.
        saveFarm(farm);
        packInstructionsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                                .setSendToGroup(true)));
    }
}
