/*
 * Handles the barcode batch form. It makes sure the pack instruction has a batch for the given
 * date and resolves the form's grader numbers against the packing shed. It then publishes a
 * request to the barcode generation queue carrying the instruction's file number, the date, the
 * graders, the count and the print choice, and keeps the session and socket of the original
 * request.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * The barcode batch form (data.packInstructionId, data.graders, data.barcodeCount,
 * data.printBarcodes, data.barcodeBatchLocalDate): the instruction gets its batch for the day, and
 * the batch server numbers the new barcodes per grader and prints them
 * (GenerateNewBarcodesIntoBatch).
 */
@FarmActionable(FarmAction.AddBarcodeBatch)
public class AddBarcodeBatchAction extends DefaultFarmAction<AddBarcodeBatchAction>
{
    @Inject
    @Named("GenerateNewBarcodesIntoBatch")
    private QueuePublisher generateNewBarcodesIntoBatchPublisher;

    @Override
    public void perform() throws Exception
    {
        Map<String, Object> data = getServerMessage().getData();
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        // A missing instruction or count sends a failure toast, whereas a missing packing shed
        // returned above with no toast.
        Object id = data.get("packInstructionId");
        PackInstruction packInstruction = id == null ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        if (packInstruction == null || data.get("barcodeCount") == null)
        {
            webReplies.sendToast(getServerMessage(), false, "Barcodes Not Created", "No pack instruction or barcode count");
            return;
        }
        // The date must be ISO offset date-time text; a missing value throws NullPointerException
        // and a malformed one throws DateTimeParseException.
        OffsetDateTime batchDate = OffsetDateTime.parse(data.get("barcodeBatchLocalDate")
                                                            .toString());
        // A batch already recorded for this date is reused, so repeated submissions for a day are
        // not given a second batch. Otherwise one new id fills both id arguments, and the farm is
        // saved at once.
        if (packInstruction.getBarcodeBatch(batchDate) == null)
        {
            UUID batchId = UUID.randomUUID();
            packInstruction.addBarcodeBatch(batchDate, batchId, batchId);
            saveFarm(farm);
        }
        // The LinkedHashSet keeps graders in form order and drops repeated numbers. Numbers with
        // no grader in this shed are skipped, and a non-list value leaves the set empty.
        Set<Grader> graders = new LinkedHashSet<>();
        if (data.get("graders") instanceof List<?> numbers)
        {
            for (Object number : numbers)
            {
                Grader grader = packingShed.getGrader(Integer.parseInt(number.toString()));
                if (grader != null)
                {
                    graders.add(grader);
                }
            }
        }
        UWEServerMessage generate = new UWEServerMessage().setFarmId(farm.getId())
                                                          .setPackshedId(packingShed.getId())
                                                          .setPackingSessionId(getServerMessage().getPackingSessionId())
                                                          .setSocketId(getServerMessage().getSocketId());
        generate.getData()
                .put("packInstructionFileNumber", packInstruction.getFileNumber());
        generate.getData()
                .put("barcodeBatchLocalDate", data.get("barcodeBatchLocalDate"));
        generate.getData()
                .put("gradersSet", graders);
        // The count is parsed from its text, so "25" and 25 both give 25; non-numeric text throws
        // NumberFormatException.
        generate.getData()
                .put("barcodeCount", Integer.valueOf(data.get("barcodeCount")
                                                         .toString()));
        // A missing printBarcodes value defaults to printing; any value other than "true" in any
        // letter case, such as "false" or "no", sets dontPrint.
        if (!Boolean.parseBoolean(String.valueOf(data.getOrDefault("printBarcodes", "true"))))
        {
            generate.getData()
                    .put("dontPrint", true);
        }
        generateNewBarcodesIntoBatchPublisher.publish(writeValueAsString(generate));
    }
}
