/*
 * Handles one scanned barcode: it finds the farm's pack instruction for the given file number,
 * reuses or creates the barcode batch for the scan's local date, and marks the barcode scanned in
 * the current packing session. It then builds a packing measurement unit for the barcode's station
 * and adds it to that station. The incoming message's data map is enriched in place and becomes
 * the payload of the farm update and session update actions it publishes. When a batch was
 * created, the serialized message is held in newBatchMessage until consumeAfter, which the base
 * class runs after the transactional consume returns, sends it to WriteNewBatchToDB.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.client.barcodes.BarcodeBatch;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.ISessionLineService;

/**
 * With one consumer, messages are taken one at a time, so newBatchMessage is set and sent for a
 * single message before the next one starts.
 */
@QueueDefinition(value = "BarcodeMeasurementsListener", options = @QueueOptions(consumerCount = 1))
@Log
public class BarcodeMeasurementUnitProcessListener extends DefaultBarcodeBatchListener
{
    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdatePublisher;
    @Inject
    @Named("SessionUpdate")
    private QueuePublisher sessionUpdatePublisher;
    @Inject
    @Named("WriteNewBatchToDB")
    private QueuePublisher writeNewBatchToDbPublisher;
    /**
     * A new batch's message, sent to WriteNewBatchToDB once this message's transaction has stored the batch.
     */
    private String newBatchMessage;

    @Override
    public void consume(UWEServerMessage serverMessage)
    {
        var data = serverMessage.getData();

        Barcode barcode = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(data.get("barcode"), Barcode.class);

        // Both values must be present in the data map; a missing key fails on toString, and a
        // non-numeric file number throws NumberFormatException.
        Integer packInstructionFileNumber = Integer.valueOf(serverMessage.getData().get("packInstructionFileNumber").toString());
        String barcodeBatchDate = serverMessage.getData().get("barcodeBatchDate").toString();


        //Check if it's a first time barcode
        Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        PackInstruction packInstruction = farm.getPackInstruction(packInstructionFileNumber);
        // The WriteNewBatchToDB listener later reads this key to reload the pack instruction by
        // id.
        serverMessage.getData().put("packInstructionId", packInstruction.getId());

        // Time of day and offset are dropped here, so every scan whose barcodeBatchDate falls on
        // the same calendar date in its own offset maps to one batch.
        LocalDate localDate = OffsetDateTime.parse(barcodeBatchDate).toLocalDate();



        // The pack instruction keeps one batch id per local date; a hit reuses it, and a miss
        // creates a batch below.
        if (packInstruction.getBarcodeBatchesMap().containsKey(localDate))
        {
            var barcodeBatchId = packInstruction.getBarcodeBatchesMap().get(localDate);
            serverMessage.getData().put("barcodeBatchId", barcodeBatchId);


        }
        else
        {
            BarcodeBatch barcodeBatch = new BarcodeBatch();
            barcodeBatch.setId(UUID.randomUUID());
            barcodeBatch.setBarcodesStateId(UUID.randomUUID());
            // withOffsetSameLocal keeps the wall-clock time and only relabels the offset, so
            // 10:00+02:00 becomes 10:00Z rather than 08:00Z.
            barcodeBatch.setGeneratedDateTime(barcode.getGeneratedDateTime().withOffsetSameLocal(ZoneOffset.UTC));
            barcodeBatch.setPackInstruction(packInstruction);
            barcodeBatch.setPackInstructionId(packInstruction.getId());
            // The day's next scans of this pack instruction join this batch.
            packInstruction.addBarcodeBatch(OffsetDateTime.parse(barcodeBatchDate), barcodeBatch.getId(), barcodeBatch.getId());
            serverMessage.getData().put("barcodeBatchId", barcodeBatch.getId());
            // The barcodeBatch, barcodeCount and packInstructionId entries are the inputs
            // WriteBarcodeBatchToDbListener reads; the presence of barcodeBatch is also what sets
            // newBatchMessage at the end.
            serverMessage.getData().put("barcodeBatch", barcodeBatch);
            serverMessage.getData().put("barcodeCount", barcode.getBarcodeBatchNumber());
            serverMessage.getData().put("barcode", barcode);
            // The grader list holds the station number plus one, so station 3 gives [4],
            // serialized as a JSON string.
            serverMessage.getData().put("graders", writeValueAsString(List.of(barcode.getStationNumber() + 1)));
            serverMessage.getData().put("barcodeBatchLocalDate", barcode.getGeneratedDateTime().format(DateTimeFormatter.ISO_DATE_TIME));

        }
        // This reads from data, the map fetched at the start, so it relies on getData returning
        // the same map into which either branch above put barcodeBatchId.
        UUID barcodeBatchId = UUID.fromString(data.get("barcodeBatchId").toString());


        farm.getPackingShed(serverMessage.getPackshedId());

        PackingSession<?> packingSession = packingSessionService.getSession(serverMessage.getPackingSessionId());

        barcode.setScanned(true);
        barcode.setScannedSessionId(packingSession.getId());
        barcode.setScannedDateTime(OffsetDateTime.now());
        try
        {
            serverMessage.getData().put("barcode", barcode);

        } catch (Exception e)
        {
            log.log(Level.SEVERE, "Cannot place the barcode in the server message", e);
        }

        // When the stored batch has no generated time, it is filled from the barcode, the pack
        // instruction and the current session before its generated session id is copied onto the
        // barcode.
        BarcodeBatch barcodeBatch = barcodeService.getBarcodeBatch(barcodeBatchId);
        if (barcodeBatch.getGeneratedDateTime() == null)
        {
            barcodeBatch.setGeneratedDateTime(barcode.getGeneratedDateTime());
            barcodeBatch.setPackInstruction(packInstruction);
            barcodeBatch.setGeneratedSession(packingSession);
        }
        barcode.setGeneratedSessionId(barcodeBatch.getGeneratedSessionId());


        //Check if it's on the current packing session
        PackingSession<?> sessionLine = packingSession;
        Station<?> station = sessionLine.getStation(barcode.getStationNumber());
        // Returning here comes before every publish, so neither update goes out and
        // newBatchMessage is not set for this message.
        if (station == null)
        {
            log.log(Level.SEVERE, "Barcode on a station that is not assigned to a line - Station specified is - " + barcode.getStationNumber() + ". Cannot process this.");
            return;
        }
        PackingMeasurementUnit measurement = getPackingMeasurementUnit(farm.getId(), barcode.getGeneratedString(), packInstruction.getFileNumber(), barcode, farm, station, packingSession);
        measurement.setPackInstructionFileNumber(packInstruction.getFileNumber());


        // The session line service is looked up from the injector on each message instead of being
        // injected.
        var sessionLineService = (ISessionLineService<?>) IGuiceContext.get(ISessionLineService.class);

        sessionLineService.addMeasurementUnitToStation(farm, packingSession, station, measurement, system, identityToken);

        serverMessage.getData().put("stationId", station.getId());
        serverMessage.getData().put("stationNumber", station.getStationNumber());
        serverMessage.getData().put("packingMeasurementUnit", measurement);
        serverMessage.getData().put("graderNumber", station.getGraderNumber());


        // The farm and session actions both wrap the same enriched message, which now carries
        // station, measurement and grader entries.
        var fia = new FarmIdentifiableAction<>(serverMessage);
        fia.setFarmAction(FarmAction.AddBarcodeToPackInstructionAction);
        farmUpdatePublisher.publish(writeValueAsString(fia));

        PackingSessionIdentifiableAction<?> psi = new PackingSessionIdentifiableAction<>(serverMessage);
        psi.setSessionAction(SessionAction.AddMeasurementUnitToSessionAction);


        sessionUpdatePublisher.publish(writeValueAsString(psi));
        if (serverMessage.getData().containsKey("barcodeBatch"))
        {
            // Only the message's serialized form is kept, so later changes to the data map do not
            // reach the WriteNewBatchToDB payload.
            newBatchMessage = writeValueAsString(serverMessage);
        }
    }

    @Override
    public void consumeAfter()
    {
        // The field is cleared after publishing, so a later message that reuses an existing batch
        // does not resend the previous batch.
        if (newBatchMessage != null)
        {
            writeNewBatchToDbPublisher.publish(newBatchMessage);
            newBatchMessage = null;
        }
    }

    /**
     * Builds a barcode measurement of one full box: count is the pack instruction's units per box
     * and kgs is unit weight times that count. The ekw count divides those kgs by 4.5; for
     * example, a unit weight of 1.5 and 12 units per box give 18 kg and an ekw count of 4.0. The
     * second lookup uses the file number set just above, so it finds the same pack instruction as
     * the first.
     */
    private PackingMeasurementUnit getPackingMeasurementUnit(UUID farmId, String message, Integer packInstructionNumber, Barcode barcode, Farm<?> farm, Station<?> station, PackingSession<?> packingSession)
    {
        PackingMeasurementUnit measurement = new PackingMeasurementUnit(message);
        if (station != null)
        {
            measurement.setStationNumber(station.getStationNumber());

        }
        measurement.setCreatedDate(OffsetDateTime.now());
        measurement.setPackInstructionFileNumber(packInstructionNumber);
        measurement.setBarcode(true);
        measurement.setWaste(false);

        PackInstruction pi = farm.getPackInstruction(packInstructionNumber);
        measurement.setCount(pi.getUnitsPerBox());
        measurement.setKgs(pi.getUnitWeight() * pi.getUnitsPerBox());

        PackInstruction packInstruction = farm.getPackInstruction(measurement.getPackInstructionFileNumber());

        double unitWeight = packInstruction.getUnitWeight();

        int countWeighed = measurement.getCount();

        double ekwKg = (unitWeight * countWeighed);
        double ekwCount = ekwKg / 4.5d;

        measurement.setEkwCount(ekwCount);

        return measurement;
    }
}
