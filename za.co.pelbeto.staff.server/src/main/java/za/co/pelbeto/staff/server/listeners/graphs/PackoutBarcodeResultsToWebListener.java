/*
 * Turns a packing session's barcode-scan totals into per-pack-instruction packout rows for the web
 * client. It loads the farm and pack shed and, when the request names no session, picks the shed's
 * system session. Then, for each pack instruction with totals in that session, it builds an "All"
 * header row from the session totals, followed by one row per station holding that instruction's
 * share. The flat row list goes back on the same message through the data publisher. If building
 * or publishing the reply throws, an error toast is published instead.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.Totals;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;
import za.co.pelbeto.web.dto.PackInstructionPackoutDTO;

/**
 * Messages from this queue arrive at consume; the reply reuses the incoming message object, so its
 * farm, shed and session ids go back to the client.
 */
@QueueDefinition("SendBarcodePackoutResultsToWebListener")
public class PackoutBarcodeResultsToWebListener extends DefaultStaffListener {

    /**
     * Carries the successful reply: the row list under "data" with the listener name the web side
     * keys on.
     */
    @Inject
    @Named(value = "DataToWebClient")
    private QueuePublisher dataToWebClient;
    /**
     * Used only from the catch block, to report a failed reply as a toast.
     */
    @Inject
    @Named(value = "ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message) {
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, new UUID[]{identityToken});
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());
        // The system session id is filled in before packingSession is fetched, so a request
        // without an id uses the system session. If several metadata entries are marked system,
        // the last one wins.
        if(message.getPackingSessionId() == null){
            for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData()) {
                if(packingSessionMetaDatum.isSystem()){
                    message.setPackingSessionId(packingSessionMetaDatum.getPackingSessionId());
                }
            }
        }
        PackingSession<?> packingSession = getStoredSession(message.getPackingSessionId());

        List<PackInstructionPackoutDTO> outcome = new ArrayList<>();

        // Each entry is one pack instruction's scan totals for the whole session, keyed by the
        // instruction's UUID; these totals are the denominators for the station percentages below.
        for (Map.Entry<UUID, BarcodeTotalsType> entry : packingSession.getBarcodeResults().entrySet()) {
            UUID uuid = entry.getKey();
            BarcodeTotalsType packInstructionResult = entry.getValue();

            List<PackInstructionPackoutDTO> stationsOutcome = new ArrayList<>();

            PackInstructionPackoutDTO stationRowHeaderDto = new PackInstructionPackoutDTO();

            PackInstruction pi = farm.getPackInstruction(uuid);
            // Totals whose instruction the farm no longer returns produce no rows at all.
            if (pi == null) {
                continue;
            }

            stationRowHeaderDto.setPackInstructionName(pi.getName());
            stationRowHeaderDto.setPackInstructionDescription(pi.getDescription());
            stationRowHeaderDto.setPackInstructionUnitKg("" + pi.getUnitWeight());
            stationRowHeaderDto.setAllRow(true);
            stationRowHeaderDto.setStationName("All");
            // Sum and count of the station percentages that were added as rows; the header's
            // percentage is their mean.
            Double stationsTotal = 0.0;
            Integer stationCount = 0;
            stationRowHeaderDto.setStationKg(packInstructionResult.getTotalScannedWeight());
            stationRowHeaderDto.setStationUnits(((double) packInstructionResult.getScannedUnits()));
            stationRowHeaderDto.setStationBoxes(packInstructionResult.getScannedBoxes());
            stationRowHeaderDto.setStationPallets(packInstructionResult.getScannedPallets());
            // The EKW equivalent is also shown divided by 4.5, with the undivided figure kept in
            // the Kg field, e.g. 9.0 gives 2.0 and 9.0.
            stationRowHeaderDto.setStationWeighedEkwEquivalent(packInstructionResult.getScannedEkwEquivalent() / 4.5);
            stationRowHeaderDto.setStationWeighedEkwEquivalentKg(packInstructionResult.getScannedEkwEquivalent());

            List<Station<?>> stations = packingSession.getStations();
            // Stations are sorted by number so station rows appear in station order under each
            // header; the sort is repeated for every pack instruction.
            stations.sort(Comparator.comparing(Station::getStationNumber));

            for (Station<?> station : stations) {
                Map<UUID, BarcodeTotalsType> packInstructionResults = station.getBarcodeResults();

                List<BarcodeTotalsType> toSort = new ArrayList<>(packInstructionResults.values());
                toSort.sort(Comparator.comparing(Totals::getPackInstructionFileNumber));

                for (BarcodeTotalsType results : toSort) {
                    PackInstructionPackoutDTO stationDto = new PackInstructionPackoutDTO();

                    // Station totals are matched to the current instruction by file number, so
                    // only that instruction's station rows go under its header.
                    if (!pi.getFileNumber().equals(results.getPackInstructionFileNumber())) {
                        continue;
                    }

                    stationDto.setAllRow(false);
                    stationDto.setPackInstructionName("");
                    stationDto.setPackInstructionDescription("");
                    stationDto.setPackInstructionUnitKg("");
                    stationDto.setStationName(station.getStationNumberFormatted());

                    Double stationPercentageOfTotal     = ((results.getTotalScannedWeight() / packInstructionResult.getTotalScannedWeight()) * 100);

                    // When the session total for the instruction is zero, the station row is
                    // neither counted nor added, so it never reaches the output.
                    if (packInstructionResult.getTotalScannedWeight() == 0) {


                        stationPercentageOfTotal = 0.0;

                        stationDto.setStationPercentage(stationPercentageOfTotal);
                    }
                    else {
                        // Example: stations with 30 kg and 70 kg of a 100 kg total give 30 and 70,
                        // so the header shows their mean, 50.
                        stationsTotal += stationPercentageOfTotal;
                        stationCount++;
                        stationDto.setStationPercentage(stationPercentageOfTotal);
                        stationDto.setStationKg(results.getTotalScannedWeight());
                        stationDto.setStationUnits((double) results.getScannedUnits());
                        stationDto.setStationBoxes(results.getScannedBoxes());
                        stationDto.setStationPallets(results.getScannedPallets());
                        stationDto.setStationWeighedEkwEquivalent(results.getScannedEkwEquivalent() / 4.5);
                        stationDto.setStationWeighedEkwEquivalentKg(results.getScannedEkwEquivalent());
                        stationsOutcome.add(stationDto);
                    }

                }
            }

            // This division runs even when no station row was added; the header is then left out
            // of the output below, so its value is never sent.
            Double averagePercentage = stationsTotal / stationCount;
            stationRowHeaderDto.setStationPercentage(averagePercentage);

            // An instruction with no station rows is left out entirely, with no header row either.
            if (stationCount != 0) {
                outcome.add(stationRowHeaderDto);
                outcome.addAll(stationsOutcome);
            }

        }

        // Only building and publishing the reply are inside the try; exceptions thrown while
        // gathering rows above are not caught here.
        try {
            message.setSuccess(true);
            // The request's data map is replaced, so none of its entries go back with the reply.
            message.setData(new HashMap<>());
            message.getData()
                   .put("listener-name", "uwe-barcode-packout-service");
            message.getData()
                   .put("data", outcome);


            dataToWebClient.publish(writeValueAsString(message));

        }
        catch (Exception pse) {
            // The body falls back to the exception's class name when the exception has no message.
            message.setData(Map.of("success",
                    "false",
                    "header",
                    "Staff Scale Packout Fetch Failed",
                    "body",
                    pse.getMessage() != null ? pse.getMessage() : pse.getClass().getSimpleName()));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }

    }
}
