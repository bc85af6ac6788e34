/*
 * Clears the recorded checksums of every pack instruction on the farm, saves the farm, then asks
 * the list listener to resend the list. A missing farm ends the call with no save and no publish.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Forgets which graders hold any pack instruction, so all are sent again.
 */
@QueueDefinition("ResetAllPackInstructionChecksum")
public class ResetAllPackInstructionChecksumListener extends DefaultFarmListener
{
    /**
     * Publishes to the queue that PackInstructionsListListener consumes; the name must match that
     * listener's queue definition.
     */
    @Inject
    @Named("PackInstructionsListDataFetch")
    private QueuePublisher packInstructionsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        if (farm == null)
        {
            return;
        }
        // Uses getPackInstructions rather than getPackInstructionsEnabled, so deleted instructions
        // are cleared as well.
        for (PackInstruction packInstruction : farm.getPackInstructions())
        {
            packInstruction.clearChecksums();
        }
        // The farm is saved before the publish, so the list fetch is only triggered once the
        // cleared state has been stored.
        saveFarm(farm);
        // The fetch carries only the farm id and the group flag, so the refreshed list goes to the
        // whole group rather than one socket.
        packInstructionsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                                .setSendToGroup(true)));
    }
}
