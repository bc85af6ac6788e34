/*
 * Saves a pack instruction from the web's form. A message with no id, a blank id, or an id the
 * farm does not know creates a new instruction with the farm's next file number; a known id
 * updates that instruction. Either way, the service's result gets a fresh checksum, is added to
 * the farm and saved. Every session of the farm's group is then asked to reload its instruction
 * lists.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.services.IPackInstructionService;

/**
 * Creates a pack instruction from the web's instruction form, or updates the one its id names,
 * then refreshes the instruction lists.
 */
@QueueDefinition("CreatePackInstruction")
public class CreatePackInstructionListener extends DefaultFarmListener
{
    /**
     * Publishes to the list fetch queue, so that listener rebuilds and sends the instruction
     * lists.
     */
    @Inject
    @Named("PackInstructionsListDataFetch")
    private QueuePublisher packInstructionsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Object name = message.getData()
                             .get("name");
        // A missing farm is reported with the same missing-name toast, and nothing is saved.
        if (farm == null || name == null || Strings.isNullOrEmpty(name.toString()))
        {
            sendToast(message, false, "Pack Instruction Not Saved", "A pack instruction needs a name");
            return;
        }
        IPackInstructionService<?> packInstructionService = IGuiceContext.get(IPackInstructionService.class);
        Object id = message.getData()
                           .get("id");
        // An id that is not a UUID makes UUID.fromString throw, and the listener stops before any
        // change.
        PackInstruction existing = id == null || id.toString()
                                                   .isBlank() ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        PackInstruction packInstruction;
        if (existing == null)
        {
            // Only a new instruction takes a file number; an updated one keeps the number it had.
            packInstruction = PackInstructionMappings.fromForm(message.getData(), new PackInstruction(), farm)
                                                     .setFileNumber(farm.getNextInstructionFileNumber());
            // The instruction the service returns replaces the mapped one, so the checksum, the
            // add and the save all work on what it gave back.
            packInstruction = packInstructionService.createPackInstruction(farm.getName(), farm, packInstruction.getName(), packInstruction,
                                                                          system, identityToken);
        }
        else
        {
            packInstruction = PackInstructionMappings.fromForm(message.getData(), existing, farm);
            // The instruction changed, so no grader holds it as it now is.
            packInstruction.getGraderChecksums()
                           .clear();
            packInstruction = packInstructionService.updatePackInstruction(farm.getName(), farm, packInstruction.getName(), packInstruction,
                                                                          system, identityToken);
        }
        // The checksum of the instruction as it now is, kept so that a restarted server sends it too.
        packInstruction.generateChecksum();
        // The farm gets the instruction before the save, so the stored farm holds the new
        // checksum.
        farm.addPackInstruction(packInstruction);
        saveFarm(farm);
        sendToast(message, true, "Pack Instruction Saved", packInstruction.getName() + " has been saved");
        // The refresh message carries only the farm id and the group flag.
        packInstructionsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                                .setSendToGroup(true)));
    }
}
