/*
 * Stores a new barcode batch from the message that BarcodeMeasurementUnitProcessListener sends
 * after its own transaction. It decodes the batch, count and pack instruction id from the data map
 * and loads the farm, the current packing session and the pack instruction. It then creates the
 * batch through barcodeService within the base class's transaction and writes the result back into
 * the message data.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;

import java.util.UUID;

import za.co.pelbeto.client.barcodes.BarcodeBatch;
import za.co.pelbeto.client.barcodes.BarcodeTemplate;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("WriteNewBatchToDB")
public class WriteBarcodeBatchToDbListener extends DefaultBarcodeBatchListener
{
    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        BarcodeBatch barcodeBatch = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(message.getData().get("barcodeBatch"), BarcodeBatch.class);
        // The count is the scanned barcode's batch number, which the measurement listener put
        // under "barcodeCount".
        Integer barcodeCount = Integer.valueOf(message.getData().get("barcodeCount").toString());
        UUID packInstructionId = UUID.fromString(message.getData().get("packInstructionId").toString());

        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        // The pack instruction is looked up by its UUID here, while the file number passed on is
        // read back from the instance that lookup returns.
        PackInstruction packInstruction = farm.getPackInstruction(packInstructionId);


        // The created batch replaces the decoded one; an empty BarcodeTemplate is passed along
        // with the batch's generated time string.
        barcodeBatch = barcodeService.createBarcodeBatch(
                farm.getName(),
                packInstruction.getFileNumber(),
                barcodeBatch.getGeneratedTimeString(),
                barcodeBatch,
                barcodeCount,
                new BarcodeTemplate(),
                packingSession,
                packInstruction,
                system, identityToken);
        message.getData().put("barcodeBatchId", barcodeBatch.getId());
        message.getData().put("barcodeBatch", barcodeBatch);
        System.out.println("Created Barcode Batch - " + barcodeBatch);
    }
}
