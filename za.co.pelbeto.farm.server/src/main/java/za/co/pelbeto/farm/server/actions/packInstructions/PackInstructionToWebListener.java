/*
 * Answers the instruction form with the instruction the message names. When no id is sent, or the
 * id matches nothing, it sends a blank instruction carrying the farm's next file number instead.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends one pack instruction (data.packInstructionId), or a blank one with the next file number,
 * to the instruction form (data service pack-instruction-create-service).
 */
@QueueDefinition("PackInstructionToWeb")
public class PackInstructionToWebListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        if (farm == null)
        {
            // Without a farm, nothing is sent back.
            return;
        }
        // The shed may be null here; toDTO still fills the image entries, but their required
        // counts are 0.
        PackingShed<?> packingShed = getPackingShed(farm, message);
        Object id = message.getData()
                           .get("packInstructionId");
        PackInstruction packInstruction = id == null ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        if (packInstruction == null)
        {
            // The blank instruction is neither added to the farm nor saved here.
            packInstruction = new PackInstruction().setFileNumber(farm.getNextInstructionFileNumber());
        }
        sendToWeb(message, "pack-instruction-create-service", PackInstructionMappings.toDTO(packInstruction, packingShed));
    }
}
