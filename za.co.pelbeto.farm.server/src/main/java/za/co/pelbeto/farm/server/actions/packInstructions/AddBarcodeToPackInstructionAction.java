/*
 * Counts one scanned barcode on its pack instruction, both in the instruction's running summary
 * and in the summary for the server's current day. When the scan carries the day's batch, the
 * batch is kept as well. A message with no file number, or one whose file number matches no
 * instruction, changes nothing and saves nothing.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.barcodes.BarcodeBatchSummary;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * A barcode of an instruction (data.packInstructionFileNumber) was scanned at a station: the
 * instruction counts it, overall and for the day.
 */
@FarmActionable(FarmAction.AddBarcodeToPackInstructionAction)
public class AddBarcodeToPackInstructionAction extends DefaultFarmAction<AddBarcodeToPackInstructionAction>
{
    @Override
    public void perform() throws Exception
    {
        Map<String, Object> data = getServerMessage().getData();
        if (data.get("packInstructionFileNumber") == null)
        {
            return;
        }
        Farm<?> farm = getFarm();
        PackInstruction packInstruction = farm.getPackInstruction(Integer.parseInt(data.get("packInstructionFileNumber")
                                                                                       .toString()));
        if (packInstruction == null)
        {
            return;
        }
        // The scan that started the day's batch carries it (data.barcodeBatch), so the instruction keeps it.
        if (data.get("barcodeBatch") != null)
        {
            UUID batchId = UUID.fromString(data.get("barcodeBatchId")
                                               .toString());
            packInstruction.addBarcodeBatch(OffsetDateTime.parse(data.get("barcodeBatchLocalDate")
                                                                     .toString()), batchId, batchId);
        }
        // Both summaries rise by one for each message, so a message delivered twice counts twice.
        BarcodeBatchSummary summary = packInstruction.summary();
        summary.setBarcodesScanned(summary.getBarcodesScanned() + 1);
        // The day comes from the server's clock and default zone, not from the batch date. The
        // first scan of a day creates that day's summary.
        BarcodeBatchSummary today = packInstruction.getDailySummaries()
                                                   .computeIfAbsent(LocalDate.now(), date -> new BarcodeBatchSummary());
        today.setBarcodesScanned(today.getBarcodesScanned() + 1);
        // One save covers the batch and both counters.
        saveFarm(farm);
    }
}
