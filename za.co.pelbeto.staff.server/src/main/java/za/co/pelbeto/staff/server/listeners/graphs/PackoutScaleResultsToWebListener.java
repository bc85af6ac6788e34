/*
 * Turns a packing session's scale-weighing totals into per-pack-instruction packout rows for the
 * web client. It follows the same steps as the barcode packout listener: it finds the session,
 * falling back to the shed's system session when none is given. For each pack instruction with
 * scale totals, it then builds an "All" header row from the session totals, followed by station
 * rows showing each station's share of the weighed weight. The rows are published on the data
 * queue, and a toast is published if building or sending the reply throws.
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
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.Totals;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;
import za.co.pelbeto.web.dto.PackInstructionPackoutDTO;

/**
 * Replies reuse the incoming message, so the client gets back the ids it sent along with the rows.
 */
@QueueDefinition("SendScalePackoutResultsToWebListener")
public class PackoutScaleResultsToWebListener extends DefaultStaffListener {

    /**
     * Carries the row list under "data", tagged with the scale packout listener name.
     */
    @Inject
    @Named(value = "DataToWebClient")
    private QueuePublisher dataToWebClient;

    /**
     * Used only when building or publishing the reply throws.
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

        // Each entry is one pack instruction's weighed totals for the whole session; these totals
        // are the denominators for the station percentages.
        for (Map.Entry<UUID, ScaleTotalsType> entry : packingSession.getScaleResults()
                                                                   .entrySet()) {
            UUID uuid = entry.getKey();
            ScaleTotalsType packInstructionResult = entry.getValue();
            List<PackInstructionPackoutDTO> stationsOutcome = new ArrayList<>();

            PackInstructionPackoutDTO stationRowHeaderDto = new PackInstructionPackoutDTO();

            PackInstruction pi = farm.getPackInstruction(uuid);
            // An instruction key the farm cannot resolve produces no header and no station rows.
            if (pi == null) {
                continue;
            }

            stationRowHeaderDto.setPackInstructionName(pi.getName());
            stationRowHeaderDto.setPackInstructionDescription(pi.getDescription());
            stationRowHeaderDto.setPackInstructionUnitKg("" + pi.getUnitWeight());
            stationRowHeaderDto.setAllRow(true);
            stationRowHeaderDto.setStationName("All");
            // These accumulate over the station rows that are actually added, for the header's
            // average percentage.
            Double stationsTotal = 0.0;
            Integer stationCount = 0;
            stationRowHeaderDto.setStationKg(packInstructionResult.getTotalWeighedWeight());
            stationRowHeaderDto.setStationUnits(((double) packInstructionResult.getWeighedUnits()));
            stationRowHeaderDto.setStationBoxes(packInstructionResult.getWeighedBoxes());
            stationRowHeaderDto.setStationPallets(packInstructionResult.getWeighedPallets());
            // The weighed EKW equivalent is shown divided by 4.5, with the raw value in the Kg
            // field, e.g. 13.5 gives 3.0 and 13.5.
            stationRowHeaderDto.setStationWeighedEkwEquivalent(packInstructionResult.getWeighedEkwEquivalent() / 4.5);
            stationRowHeaderDto.setStationWeighedEkwEquivalentKg(packInstructionResult.getWeighedEkwEquivalent());

            List<Station<?>> stations = packingSession.getStations();
            // Sorting by station number fixes the order of station rows under each header; it runs
            // again for each pack instruction.
            stations.sort(Comparator.comparing(Station::getStationNumber));

            for (Station<?> station : stations) {
                Map<UUID, ScaleTotalsType> packInstructionResults = station.getScaleResults();

                List<ScaleTotalsType> toSort = new ArrayList<>(packInstructionResults.values());
                toSort.sort(Comparator.comparing(Totals::getPackInstructionFileNumber));

                for (ScaleTotalsType results : toSort) {
                    // The station total's file number is resolved to a pack instruction and
                    // compared by file number, so a total whose instruction the farm cannot find
                    // is skipped rather than matched.
                    PackInstruction packInstruction = farm.getPackInstruction(results.getPackInstructionFileNumber());
                    if (packInstruction == null || !pi.getFileNumber()
                           .equals(packInstruction.getFileNumber())) {
                        continue;
                    }

                    PackInstructionPackoutDTO stationDto = new PackInstructionPackoutDTO();

                    stationDto.setAllRow(false);
                    stationDto.setPackInstructionName("");
                    stationDto.setPackInstructionDescription("");
                    stationDto.setPackInstructionUnitKg("");
                    stationDto.setStationName(station.getStationNumberFormatted());

                    Double stationPercentageOfTotal     = ((results.getTotalWeighedWeight() / packInstructionResult.getTotalWeighedWeight()) * 100);
                    // A zero session total for the instruction means the station row gets a zero
                    // percentage but is not counted or added, so it is dropped.
                    if (packInstructionResult.getTotalWeighedWeight() == 0) {
                        stationPercentageOfTotal = 0.0;
                        stationDto.setStationPercentage(stationPercentageOfTotal);
                    }
                    else {

                        // Example: with 200 kg weighed in the session, a station with 50 kg gets
                        // 25; with another at 150 kg (75), the header shows 50.
                        stationsTotal += stationPercentageOfTotal;
                        stationCount++;
                        stationDto.setStationPercentage(stationPercentageOfTotal);

                        stationDto.setStationKg(results.getTotalWeighedWeight());
                        stationDto.setStationUnits((double) results.getWeighedUnits());
                        stationDto.setStationBoxes(results.getWeighedBoxes());
                        stationDto.setStationPallets(results.getWeighedPallets());
                        stationDto.setStationWeighedEkwEquivalent(results.getWeighedEkwEquivalent() / 4.5);

                        stationDto.setStationWeighedEkwEquivalentKg(results.getWeighedEkwEquivalent());
                        stationsOutcome.add(stationDto);
                    }


                }
           }

            // When no station row was added this value is never sent, because the header is then
            // left out below.
            Double averagePercentage = stationsTotal / stationCount;
            stationRowHeaderDto.setStationPercentage(averagePercentage);

            // Instructions with no station rows are omitted completely, keeping every header
            // followed by at least one station row.
            if(stationCount != 0){
                outcome.add(stationRowHeaderDto);
                outcome.addAll(stationsOutcome);
            }

        }


        try {
            message.setSuccess(true);
            // The request's data map is discarded, so the reply holds only the listener name and
            // the rows.
            message.setData(new HashMap<>());
            message.getData()
                   .put("listener-name", "uwe-scale-packout-service");
            message.getData()
                   .put("data", outcome);


            dataToWebClient.publish(writeValueAsString(message));

        }
        catch (Exception pse) {
            // String.valueOf turns a missing exception message into the text "null" in the toast
            // body.
            message.setData(Map.of("success",
                    "false",
                     "header",
                    "Staff Scale Packout Fetch Failed",
                     "body",
                    String.valueOf(pse.getMessage())));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }

    }
}
