/*
 * Builds a bonus summary per station, staff member and pack instruction for a packing session and
 * publishes it to the web client. The session's timesheets are read in the chosen mode, scale or
 * barcode. Each timesheet's totals per pack instruction are folded into a nested map keyed by
 * station, staff member and pack instruction, so a repeated combination accumulates into one DTO.
 * Bonus EKW, cents and target are summed from the stored per-pack-instruction totals, not computed
 * here. The rows are then flattened station by station and published, with a failure sent as a
 * toast.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.session.totals.Totals;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;
import za.co.pelbeto.web.dto.StaffBonusResultsDTO;

/**
 * details the Scale Bonus being paid to each Staff Member.
 * Each staff member has a bonus based on the number of units EQUIVALENT based on target reach eqw
 */
@QueueDefinition("SendScaleBonusSummaryStaffResultsToWebListener")
public class StaffBonusSummaryResultsToWebListener
        extends DefaultStaffListener {

    @Inject
    @Named("DataToWebClient")
    private QueuePublisher dataToWebClient;

    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    @Override
    public void consume(UWEServerMessage message) {
        Farm farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());
        // Without a session id, the shed's system session is used. The last flagged one wins, and
        // the id stays null if none is flagged.
        if (message.getPackingSessionId() == null) {
            for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData()) {
                if (packingSessionMetaDatum.isSystem()) {
                    //hardcoded system session
                    message.setPackingSessionId(packingSessionMetaDatum.getPackingSessionId());
                }
            }
        }
        PackingSession packingSession = packingSessionService.getSession(message.getPackingSessionId());
        IStaffTimesheetService staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);

        // The session-wide timesheets drive this report, so staff without a timesheet in the
        // session produce no rows.
        List<PackingStaffTimesheet> sessionTimeSheets = staffTimesheetService.getSessionTimeSheetsForSession(packingSession.getId());

        // As a TreeMap, the stations are kept in the order of their numbers (Station is Comparable).
        Map<Station, Map<PackingStaff, Map<PackInstruction, StaffBonusResultsDTO>>> res = new TreeMap<>();

        // For each staff member, one measurement unit (count, kg, file number, station) is
        // recorded for every pack instruction entry processed.
        Map<PackingStaff, List<PackingMeasurementUnit>> staffTotals = new HashMap<>();

        // Running EKW per staff member, set back to 0.0 whenever that staff member first appears
        // under a station.
        Map<PackingStaff, Double> staffTotalsEkw = new HashMap<>();
        Map<PackingStaff, Double> staffTotalsCents = new HashMap<>();

        // Station totals are set to 0.0 when a station is first added to the result map.
        Map<Station, Double> stationTotalsEkw = new HashMap<>();
        Map<Station, Double> stationTotalsCents = new HashMap<>();

        boolean barcode = false;

        // Mode defaults to scale; any scaleOrBarcode text other than exactly "Scale" selects
        // barcode.
        if (message.getData().containsKey("sessionstorage")) {
            Map<String,Object> ss = (Map<String,Object>)message.getData().get("sessionstorage");
            if(ss.containsKey("scaleOrBarcode")){
                if("Scale".equals(ss.get("scaleOrBarcode").toString())){
                    barcode = false;
                }else{
                    barcode = true;
                }
            }
        }


        // Sorts by station, then start time, then staff name. The LinkedHashSet below keeps this
        // order while dropping any timesheet equal to one already seen.
        sessionTimeSheets.sort(Comparator.comparing(PackingStaffTimesheet::getStationNumber).thenComparing(PackingStaffTimesheet::getStartDateTime).thenComparing(PackingStaffTimesheet::getPackingStaffName));

        LinkedHashSet<PackingStaffTimesheet> packingStaffTimesheets = new LinkedHashSet<>(sessionTimeSheets);
        for (PackingStaffTimesheet staffTimesheet : packingStaffTimesheets) {
            ArrayList<Map.Entry<UUID, ? extends Totals<?>>> entries = null;
            if(barcode){
                entries = new ArrayList<>(staffTimesheet.getBarcodeResults().entrySet());
            }else{
                entries = new ArrayList<>(staffTimesheet.getScaleResults().entrySet());
            }
            // Entries are processed in ascending pack instruction file number; Integer.compare
            // avoids the overflow a subtraction could hit with large numbers.
            entries.sort((a, b) -> Integer.compare(a.getValue().getPackInstructionFileNumber(), b.getValue().getPackInstructionFileNumber()));

            for (Map.Entry<UUID, ? extends Totals<?>> entry : entries) {

                UUID id = entry.getKey();
                // Station and staff member are looked up for each entry from the timesheet's
                // station and staff member numbers. Both become map keys, so their equals and
                // hashCode decide the grouping.
                Station station = packingSession.getStation(staffTimesheet.getStationNumber());
                IStaffService staffService = IGuiceContext.get(IStaffService.class);
                PackingStaff packingStaff = staffService.getStaff(staffTimesheet.getStaffMemberNumber());
                PackInstruction packInstruction = farm.getPackInstruction(id);
                // Pack instructions not found on the farm are skipped before any map or total is
                // touched.
                if(packInstruction == null){
                    continue;
                }
                // The totals are fetched again from the timesheet by pack instruction, for the
                // current mode.
                Totals<?> staffPiResults = null;
                if(barcode){
                    staffPiResults = staffTimesheet.getBarcodeResult(packInstruction);
                }else{
                    staffPiResults = staffTimesheet.getScaleResult(packInstruction);
                }
                if (!res.containsKey(station)) {
                    res.put(station, new HashMap<>());

                    if (!stationTotalsEkw.containsKey(station)) {
                        stationTotalsEkw.put(station, 0.0);
                    }
                    if (!stationTotalsCents.containsKey(station)) {
                        stationTotalsCents.put(station, 0.0);
                    }

                }

                if (!staffTotals.containsKey(packingStaff)) {
                    staffTotals.put(packingStaff, new ArrayList<>());
                }

                if (!res.get(station).containsKey(packingStaff)) {

                    res.get(station).put(packingStaff, new HashMap<>());
                    staffTotalsEkw.put(packingStaff, 0.0);
                    staffTotalsCents.put(packingStaff, 0.0);
                }

                // A new DTO is stored only when the station, staff member and pack instruction
                // combination is new. Otherwise the existing one is reused, so two shifts with EKW
                // counts of 40 and 60 at the same station and pack instruction sum to 100.
                StaffBonusResultsDTO staffResultsDTO = new StaffBonusResultsDTO();
                if (res.get(station).get(packingStaff).get(packInstruction) == null) {
                    res.get(station).get(packingStaff).put(packInstruction, staffResultsDTO);
                } else {
                    staffResultsDTO = res.get(station).get(packingStaff).get(packInstruction);
                }
                // Identity fields are rewritten with the same values on each accumulation, and
                // deleted pack instructions get a " (DEL)" suffix.
                staffResultsDTO.setStaffNumber("" + packingStaff.getStaffID());
                staffResultsDTO.setStationNumber(staffTimesheet.getStationNumber());
                if(packInstruction.isDeleted())
                    staffResultsDTO.setPackInstructionName(packInstruction.getName() + " (DEL)");
                else
                    staffResultsDTO.setPackInstructionName(packInstruction.getName());
                staffResultsDTO.setStaffFirstName(packingStaff.getFirstName());
                staffResultsDTO.setStaffLastName(packingStaff.getLastName());

                if(barcode) {
                    // Station-wide totals are copied onto every row of that station, not summed.
                    staffResultsDTO.setTotalScannedCount(station.getTotalScannedCount());
                    staffResultsDTO.setTotalScannedEkwEquivalent(station.getScannedEkwEquivalent());

                    staffTotalsEkw.put(packingStaff, (staffTotalsEkw.get(packingStaff) + staffPiResults.getEkwWeighed()));
                    PackingMeasurementUnit pmu = new PackingMeasurementUnit();
                    pmu.setCount(staffPiResults.getUnitCount());
                    pmu.setKgs(staffPiResults.getUnitWeighedKg());
                    pmu.setPackInstructionFileNumber(packInstruction.getFileNumber());
                    pmu.setStationNumber(station.getStationNumber());
                    // Only barcode units set this flag; scale units never set it.
                    pmu.setBarcode(true);
                    staffTotals.get(packingStaff)
                            .add(pmu);


                    staffResultsDTO.setStaffScannedCount(staffResultsDTO.getStaffScannedCount() + staffPiResults.getEkwCount());
                    staffResultsDTO.setStaffScannedEkwEquivalent(staffResultsDTO.getStaffScannedEkwEquivalent() + staffPiResults.getEkwWeighed());
                    staffResultsDTO.setStaffScannedBonusEKW(staffResultsDTO.getStaffScannedBonusEKW() + staffPiResults.getBonusEkw());
                    staffResultsDTO.setStaffScannedBonusCents(staffResultsDTO.getStaffScannedBonusCents() + staffPiResults.getBonusCents());

                }else {
                    staffResultsDTO.setTotalWeighedCount(station.getWeighedEkwCount());
                    staffResultsDTO.setTotalWeighedEkwEquivalent(station.getWeighedEkwEquivalent());

                    staffTotalsEkw.put(packingStaff, (staffTotalsEkw.get(packingStaff) + staffPiResults.getEkwWeighed()));
                    PackingMeasurementUnit pmu = new PackingMeasurementUnit();
                    pmu.setCount(staffPiResults.getUnitCount());
                    pmu.setKgs(staffPiResults.getUnitWeighedKg());
                    pmu.setPackInstructionFileNumber(packInstruction.getFileNumber());
                    pmu.setStationNumber(station.getStationNumber());
                    staffTotals.get(packingStaff)
                            .add(pmu);

                    staffResultsDTO.setStaffWeighedCount(staffResultsDTO.getStaffWeighedCount() + staffPiResults.getEkwCount());
                    staffResultsDTO.setStaffWeighedEkwEquivalent(staffResultsDTO.getStaffWeighedEkwEquivalent() + staffPiResults.getEkwWeighed());
                    staffResultsDTO.setStaffWeighedBonusEKW(staffResultsDTO.getStaffWeighedBonusEKW() + staffPiResults.getBonusEkw());
                    staffResultsDTO.setStaffWeighedBonusCents(staffResultsDTO.getStaffWeighedBonusCents() + staffPiResults.getBonusCents());
                }
                // The target also accumulates, so a row spanning two timesheets shows the sum of
                // both targets.
                staffResultsDTO.setTargetEKW(staffResultsDTO.getTargetEKW() + staffPiResults.getTarget());
                station.getStationTargetKg(packingSession);
            }
        }
        // Output is ordered by station number; within a station, staff members and pack
        // instructions follow HashMap iteration order.
        ArrayList<Station> stations = new ArrayList<>(res.keySet());
        stations.sort(Comparator.comparing(Station::getStationNumber));

        //outcome
        Set<StaffBonusResultsDTO> outcome = new LinkedHashSet<>();
        for (Station station : stations) {
            // The LinkedHashSet keeps this order, and DTOs equal under their equals appear once.
            res.get(station).values().forEach(staffResults -> outcome.addAll(staffResults.values()));
        }

        // The incoming data, including session storage, is replaced by the listener name and the
        // rows before serializing.
        try{
            message.setSuccess(true);
            message.setData(new HashMap<>());
            message.getData().put("listener-name","uwe-scale-bonus-summary-staff-service");
            message.getData().put("data",outcome);
            dataToWebClient.publish(writeValueAsString(message));
        }catch (Exception pse){
            // On failure an immutable toast map is sent instead, and an exception without a
            // message shows as the text null.
            message.setData(Map.of(
                    "success","false",
                    "header", "Staff Scale Bonus Fetch Failed",
                    "body", String.valueOf(pse.getMessage())
            ));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }

    }

}
