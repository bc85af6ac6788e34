/*
 * Consumes requests to generate barcodes into a pack instruction's batch for one day. It loads the
 * farm, packing session and pack instruction named in the message, finds the batch for the parsed
 * date and creates the requested count of barcodes for each grader. It then publishes the message
 * with the barcodes to the print queue, and publishes a farm update asking that the batch be added
 * to the pack instruction. The barcode map and the per-grader counts travel in the message's data
 * map, which is changed in place between the two publishes.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.barcodes.BarcodeBatch;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition("GenerateNewBarcodesIntoBatch")
public class AddNewBarcodesToBarcodeBatchQueueListener extends DefaultBarcodeBatchListener {

    @Inject
    @Named("PrintBatchQueue")
    private QueuePublisher printBatchQueuePublisher;

    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message) throws Exception {
        int packInstructionFileNumber = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(message.getData().get("packInstructionFileNumber"), Integer.class);

        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        PackInstruction packInstruction = farm.getPackInstruction(packInstructionFileNumber);

        // Parsed as an OffsetDateTime, so the value needs an offset; the date part in that offset
        // is the key into the pack instruction's batch map.
        LocalDate batchLocalDate = OffsetDateTime.parse(message.getData().get("barcodeBatchLocalDate").toString()).toLocalDate();
        BarcodeBatch barcodeBatch = barcodeService.getBarcodeBatch(
                packInstruction.getBarcodeBatchesMap().get(batchLocalDate));
        Set<Grader> graderSet = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(message.getData()
                                .get("gradersSet"),
                        new TypeReference<Set<Grader>>(){});
        int barcodeCount = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(	message.getData().get("barcodeCount"), Integer.class);

        // Records which packing session generated the batch before any barcodes are made.
        barcodeBatch.setGeneratedSessionId(packingSession.getId());

        Map<Double,Barcode> newBarcodesNeeded = calculateNewBarcodes(message, batchLocalDate, graderSet, barcodeCount, barcodeBatch, packingSession, packInstruction);

        message.getData()
                .put("barcodes", writeValueAsString(newBarcodesNeeded));
        // The message is serialised here, before barcodeBatchId is added, so only the farm update
        // below carries the batch id.
        printBatchQueuePublisher.publish(writeValueAsString(message));
        message.getData().put("barcodeBatchId",barcodeBatch.getId());

        FarmIdentifiableAction<?> fia = new FarmIdentifiableAction<>(message);
        fia.setFarmAction(FarmAction.AddBarcodeBatchIntoPackInstruction);
        farmUpdatePublisher.publish(writeValueAsString(fia));



    }

    /**
     * Each grader gets numberOfBarcodes attempts because total stays 0, so two graders and a count
     * of 3 give six attempts. Every attempt takes the next number and adds one to the pack
     * instruction's generated count before the limit check, so numbers above 99999 are used up
     * without a barcode. gradersNewBarcodeCounts counts only the barcodes actually created, keyed
     * by grader number.
     */
    private Map<Double, Barcode> calculateNewBarcodes(UWEServerMessage serverMessage, LocalDate batchLocalDate, Set<Grader> graders, int numberOfBarcodes, BarcodeBatch batch, PackingSession<?> generatedSession, PackInstruction packInstruction) {

        Map<Double, Barcode> out = new HashMap<>();
        int total;
        Map<Integer, Integer> graderNewGenerated = new HashMap<>();
        total = 0;
        for (Grader grader : graders)
        {
            int highestCurrentBatchNumberForGrader = 0;
            for (int i = total; i < numberOfBarcodes; i++)
            {
                highestCurrentBatchNumberForGrader = packInstruction.getNextBarcodeNumber(batchLocalDate, grader.getGraderNumber());

                packInstruction.addBarcodeGenerated(batchLocalDate, 1, grader.getGraderNumber());
                // Makes sure a grader appears in the counts with 0 even if all its numbers exceed
                // the limit.
                graderNewGenerated.putIfAbsent(grader.getGraderNumber(), 0);
                // Barcode numbers are limited to five digits per grader
                if (highestCurrentBatchNumberForGrader > 99999) continue;
                graderNewGenerated.put(grader.getGraderNumber(), graderNewGenerated.get(grader.getGraderNumber()) + 1);
                // The batch's generation time is set once, at its first created barcode, and kept
                // for all later ones.
                if (batch.getGeneratedDateTime() == null)
                    batch.setGeneratedDateTime(OffsetDateTime.now());
                Barcode barcode = batch.createBarcode(grader.getGraderNumber(), highestCurrentBatchNumberForGrader,
                        generatedSession, packInstruction);
                Double barcodeIdentifier = barcode.getIdentifier();
                // Keyed by identifier, so a repeated identifier replaces the earlier barcode in
                // the map.
                out.put(barcodeIdentifier, barcode);
            }
        }
        serverMessage.getData().put("gradersNewBarcodeCounts", graderNewGenerated);
        return out;
    }
}
