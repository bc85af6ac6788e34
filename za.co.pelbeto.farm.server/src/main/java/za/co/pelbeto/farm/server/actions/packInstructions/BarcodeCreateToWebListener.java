/*
 * Answers the web's barcode creation form with the pack instruction it opened and a row for every
 * enabled grader of the message's packing shed. The farm, the shed and the instruction are
 * resolved in turn, each only when the one before it was found. If any of them is missing, nothing
 * is sent back.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.BarcodeCreateDTO;
import za.co.pelbeto.web.dto.GraderSelectDTO;

/**
 * Sends the barcode batch form its pack instruction (data.packInstructionId) and the shed's enabled
 * graders to pick from (data service barcode-create-service).
 */
@QueueDefinition("BarcodeCreateToWeb")
public class BarcodeCreateToWebListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Object id = message.getData()
                           .get("packInstructionId");
        // An id that is not a UUID makes UUID.fromString throw, so the listener stops without a
        // reply.
        PackInstruction packInstruction = packingShed == null || id == null ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        if (packInstruction == null)
        {
            return;
        }
        List<GraderSelectDTO> graders = new ArrayList<>();
        // Graders the shed does not return as enabled get no row, so they cannot be picked for a
        // batch.
        for (Grader grader : packingShed.getAllGradersEnabled())
        {
            graders.add(new GraderSelectDTO().setId(String.valueOf(grader.getId()))
                                             .setGraderNumber(grader.getGraderNumber())
                                             .setStationNumber(grader.getGraderNumber() - 1)
                                             .setStationFullName("Station " + (grader.getGraderNumber() - 1))
                                             .setEnabled(true)
                                             .setSelected(false)
                                             .setStatus(String.valueOf(grader.getStatus())));
        }
        // The instruction goes through the same mapping as the instruction form, with the shed
        // used for its image entries.
        sendToWeb(message, "barcode-create-service", new BarcodeCreateDTO().setBarcodeCount(0)
                                                                           .setPrintBarcodes(true)
                                                                           .setPackInstructionDataType(PackInstructionMappings.toDTO(packInstruction, packingShed))
                                                                           .setSelectedGraders(graders));
    }
}
