/*
 * Answers a fetch on its queue with the farm's enabled pack instructions, mapped to list DTOs
 * against the message's packing shed, sorted by file number and sent to the
 * PackInstructionsListWebUpdates web group. Both checksum reset listeners publish to this queue
 * after saving, so the list is refreshed after every reset.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.PackInstructionListDTO;

/**
 * Lists the farm's pack instructions that are not deleted, by file number, with the graders still
 * missing them (data service PackInstructionsListWebUpdates).
 */
@QueueDefinition("PackInstructionsListDataFetch")
public class PackInstructionsListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // The shed is looked up only when a farm exists, and it may still be null; it is passed
        // unchecked to toListDTO.
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        List<PackInstructionListDTO> instructions = new ArrayList<>();
        // With no farm, the empty list is still sorted and sent, so the web view gets an empty
        // reply rather than none.
        if (farm != null)
        {
            for (PackInstruction packInstruction : farm.getPackInstructionsEnabled())
            {
                instructions.add(PackInstructionMappings.toListDTO(packInstruction, packingShed));
            }
        }
        // Sorting happens once, after every instruction is mapped, so the order the farm returns
        // them in does not matter.
        instructions.sort(Comparator.comparing(PackInstructionListDTO::getFileNumber));
        sendToWeb(message, UWEWebSocketGroups.PackInstructionsListWebUpdates.toString(), instructions);
    }
}
