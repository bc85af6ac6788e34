/*
 * Records a barcode batch from the batch server on a pack instruction, which is found by its file
 * number. When a batch id is sent, it is stored under the batch's date and time. The barcode count
 * is then added once for each grader in the sent set, against that date. The farm is saved only at
 * the end, so an unknown instruction leaves nothing changed.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.time.OffsetDateTime;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * The batch server numbered new barcodes into a batch (data.barcodeBatchId,
 * data.packInstructionFileNumber, data.barcodeBatchLocalDate, data.gradersSet, data.barcodeCount):
 * the instruction keeps the batch for that day and counts the barcodes made per grader, so the
 * next batch numbers on from them.
 */
@FarmActionable(FarmAction.AddBarcodeBatchIntoPackInstruction)
public class AddBarcodeBatchIntoPackInstructionAction extends DefaultFarmAction<AddBarcodeBatchIntoPackInstructionAction>
{
    @Override
    public void perform() throws Exception
    {
        Map<String, Object> data = getServerMessage().getData();
        Farm<?> farm = getFarm();
        // The file number is read through its text, so a message without this key throws before
        // any lookup.
        PackInstruction packInstruction = farm.getPackInstruction(Integer.parseInt(data.get("packInstructionFileNumber")
                                                                                       .toString()));
        if (packInstruction == null)
        {
            // An unknown file number ends the action quietly, with no save.
            return;
        }
        // The text must carry an offset. Its date part in that offset is the day the grader counts
        // are booked to.
        OffsetDateTime batchDate = OffsetDateTime.parse(data.get("barcodeBatchLocalDate")
                                                            .toString());
        // Without a batch id, only the grader counts are added.
        if (data.get("barcodeBatchId") != null)
        {
            UUID batchId = UUID.fromString(data.get("barcodeBatchId")
                                               .toString());
            packInstruction.addBarcodeBatch(batchDate, batchId, batchId);
        }
        int barcodeCount = Integer.parseInt(data.get("barcodeCount")
                                                .toString());
        Set<Grader> graders = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                           .convertValue(data.get("gradersSet"), new TypeReference<Set<Grader>>() {});
        // Every grader gets the whole count: with a count of 50 and two graders, each grader's
        // tally for that day rises by 50.
        for (Grader grader : graders)
        {
            packInstruction.addBarcodeGenerated(batchDate.toLocalDate(), barcodeCount, grader.getGraderNumber());
        }
        saveFarm(farm);
    }
}
