/*
 * Builds one bonus row per enabled staff member for a packing session, plus one row per pack
 * instruction that staff member worked, and publishes the set to the web client. The farm, shed
 * and session are resolved from the message, and the scale or barcode mode is read from its
 * session storage. Each staff member's timesheets are merged into a single Totals of the matching
 * type. The session's bonus structure then turns the merged weighed kilograms into EKW units, a
 * bonus above target and a bonus in cents. If building or publishing the success message throws, a
 * failure toast is sent instead.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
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
@QueueDefinition("SendScaleBonusStaffResultsToWebListener")
@Log
public class StaffBonusResultsToWebListener
        extends DefaultStaffListener {

    /**
     * Receives the finished report as serialized JSON; the listener-name entry in the data tells
     * the web side which report it is.
     */
    @Inject
    @Named("DataToWebClient")
    private QueuePublisher dataToWebClient;

    /**
     * Receives a short failure toast when building or publishing the success message throws.
     */
    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;


    @Override
    public void consume(UWEServerMessage message) {
        Farm farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(message.getPackshedId());
        // With no session id in the message, the shed's session metadata is scanned and the system
        // session is used. If several are flagged as system the last one wins, and if none is, the
        // id stays null when it reaches the session service.
        if (message.getPackingSessionId() == null) {
            for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData()) {
                if (packingSessionMetaDatum.isSystem()) {
                    //hardcoded system session
                    message.setPackingSessionId(packingSessionMetaDatum.getPackingSessionId());
                }
            }
        }
        PackingSession packingSession = packingSessionService.getSession(message.getPackingSessionId());

        //All Staff Members
        IStaffTimesheetService staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        List<PackingStaffTimesheet> sessionTimeSheets = staffTimesheetService.getSessionTimeSheetsForSession(packingSession.getId());

        boolean barcode = false;
        // Mode defaults to scale. It switches to barcode only when session storage holds a
        // scaleOrBarcode value whose text is anything other than exactly "Scale", so "scale" in
        // lower case also selects barcode.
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

        IStaffService staffService = IGuiceContext.get(IStaffService.class);

        sessionTimeSheets.sort(Comparator.comparing(PackingStaffTimesheet::getStationNumber)
                .thenComparing(PackingStaffTimesheet::getPackingStaffName)
                .thenComparing(PackingStaffTimesheet::getStartDateTime)
        );
        List<Station> stations = packingSession.getStations();
        stations.sort(Comparator.comparing(Station::getStationNumber));

        //outcome
        Set<StaffBonusResultsDTO> outcome = new LinkedHashSet<>();


        // Only enabled staff are reported, and each one's timesheets are fetched separately for
        // this session by staff ID.
        Set<PackingStaff> staffEnabled = staffService.getStaffEnabled();
        for (PackingStaff staff : staffEnabled) {
            List<PackingStaffTimesheet> staffTimeSheets = staffTimesheetService.getStaffTimeSheets(packingSession.getId(),
                    staff.getStaffID(), true, true);
            // The Totals subtype matches the mode so that merge receives that mode's
            // per-pack-instruction totals; the session's bonus structure is attached before
            // merging.
            Totals staffTotals = null;
            if(barcode) {
                staffTotals = new BarcodeTotalsType();
                staffTotals.setBonusStructure(packingSession.getBonusStructure());
            }else{
                staffTotals = new ScaleTotalsType();
                staffTotals.setBonusStructure(packingSession.getBonusStructure());
            }
            // Every pack instruction entry of every timesheet is merged into the one Totals, so
            // the result spans the whole session whatever the station or pack instruction.
            for (PackingStaffTimesheet staffTimeSheet : staffTimeSheets) {

                if(barcode) {
                    for (Map.Entry<UUID, BarcodeTotalsType> barcodeTotalsTypeEntry : staffTimeSheet.getBarcodeResults().entrySet()) {
                        UUID k = barcodeTotalsTypeEntry.getKey();
                        BarcodeTotalsType v = barcodeTotalsTypeEntry.getValue();
                        staffTotals.merge(v);
                    }
                }else {
                    if (staffTimeSheet != null) {
                        for (Map.Entry<UUID, ScaleTotalsType> scaleTotalsTypeEntry : staffTimeSheet.getScaleResults().entrySet()) {
                            UUID k = scaleTotalsTypeEntry.getKey();
                            ScaleTotalsType v = scaleTotalsTypeEntry.getValue();
                            staffTotals.merge(v);
                        }
                    }
                }
            }
            // Both modes use the merged weighed kilograms. A staff member with exactly zero gets
            // no rows at all, not even per pack instruction.
            double totalWeighedKg = staffTotals.getUnitWeighedKg();
            if(totalWeighedKg == 0.0 ){
                continue;
            }
            // Worked example: 1200 kg with a target reach of 4 kg per EKW gives 300 EKW. Against a
            // target of 250 units that is 50 bonus EKW, and at 10 cents per EKW thereafter it is
            // 500 cents. Below target, the max clamps both to zero.
            double ekwCount = (totalWeighedKg / packingSession.getBonusStructure().getTargetReachEKW());
            double target = (packingSession.getBonusStructure().getNumberOfUnitsOfTargetReachEKW());
            double bonusEkw = Math.max(0.0, ekwCount - target);
            double bonusCents = Math.max(0.0, (bonusEkw * packingSession.getBonusStructure().getPayTheStaffMemberCentsPerEKWThereafter()));

            // The overall row is labelled "All" and uses the staff ID for both the ID and the
            // staff number.
            StaffBonusResultsDTO staffResultsDTO = new StaffBonusResultsDTO();
            staffResultsDTO.setStaffId(String.valueOf(staff.getStaffID()));
            staffResultsDTO.setTargetEKW((double) packingSession.getBonusStructure().getNumberOfUnitsOfTargetReachEKW());
            staffResultsDTO.setStaffFirstName(staff.getFirstName());
            staffResultsDTO.setStaffLastName(staff.getLastName());
            staffResultsDTO.setPackInstructionName("All");
            staffResultsDTO.setStaffNumber(String.valueOf(staff.getStaffID()));
            if(barcode) {
                staffResultsDTO.setStaffScannedCount(ekwCount);
                staffResultsDTO.setStaffScannedBonusEKW(bonusEkw);
                staffResultsDTO.setStaffScannedBonusCents(bonusCents);
                // Multiplying back by the target reach returns the merged kilograms, e.g. 300 EKW
                // times 4 gives 1200.
                staffResultsDTO.setStaffScannedEkwEquivalent(ekwCount * packingSession.getBonusStructure().getTargetReachEKW());
            }else {
                staffResultsDTO.setStaffWeighedCount(ekwCount);
                staffResultsDTO.setStaffWeighedBonusEKW(bonusEkw);
                staffResultsDTO.setStaffWeighedBonusCents(bonusCents);
                staffResultsDTO.setStaffWeighedEkwEquivalent(ekwCount * packingSession.getBonusStructure().getTargetReachEKW());
            }

            // Rows go into a LinkedHashSet, so output keeps insertion order: each staff member's
            // "All" row comes first, followed by their per-pack-instruction rows. Rows the DTO
            // treats as equal appear once.
            outcome.add(staffResultsDTO);


            // A second pass over the same timesheets emits one row per timesheet and pack
            // instruction without merging, so a pack instruction worked on two timesheets yields
            // two rows.
            for (PackingStaffTimesheet staffTimeSheet : staffTimeSheets) {

                if(staffTimeSheet == null){
                    log.warning("Invalid timesheet in staff bonus results");
                    continue;
                }
                if(barcode) {
                    for (Map.Entry<UUID, BarcodeTotalsType> barcodeTotalsTypeEntry : staffTimeSheet.getBarcodeResults().entrySet()) {
                        UUID k = barcodeTotalsTypeEntry.getKey();
                        BarcodeTotalsType v = barcodeTotalsTypeEntry.getValue();
                        StaffBonusResultsDTO staffPiResults = new StaffBonusResultsDTO();
                        PackInstruction pi = farm.getPackInstruction(k);
                        // Entries whose pack instruction is not found on the farm are skipped.
                        if (pi == null) {
                            continue;
                        }
                        staffPiResults.setStaffId(String.valueOf(staff.getStaffID()));
                        staffPiResults.setTargetEKW((double) packingSession.getBonusStructure().getNumberOfUnitsOfTargetReachEKW());
                        staffPiResults.setStaffFirstName(staff.getFirstName());
                        staffPiResults.setStaffLastName(staff.getLastName());
                        staffPiResults.setPackInstructionName(pi.getName());
                        staffPiResults.setStaffNumber(String.valueOf(staff.getStaffID()));
                        staffPiResults.setStaffScannedCount(v.getScannedEkwCount());
                        // Per-pack-instruction barcode rows carry the scanned EKW count but no
                        // bonus; in barcode mode the bonus appears only on the "All" row.
                        staffPiResults.setStaffScannedBonusEKW(0.0);
                        staffPiResults.setStaffScannedBonusCents(0.0);
                        staffPiResults.setStaffScannedEkwEquivalent(v.getScannedEkwCount() * packingSession.getBonusStructure().getTargetReachEKW());


                        outcome.add(staffPiResults);

                    }
                }else {
                    for (Map.Entry<UUID, ScaleTotalsType> scaleTotalsTypeEntry : staffTimeSheet.getScaleResults().entrySet()) {
                        UUID k = scaleTotalsTypeEntry.getKey();
                        ScaleTotalsType v = scaleTotalsTypeEntry.getValue();
                        StaffBonusResultsDTO staffPiResults = new StaffBonusResultsDTO();
                        PackInstruction pi = farm.getPackInstruction(k);
                        if (pi == null) {
                            continue;
                        }
                        staffPiResults.setStaffId(String.valueOf(staff.getStaffID()));
                        staffPiResults.setTargetEKW((double) packingSession.getBonusStructure().getNumberOfUnitsOfTargetReachEKW());
                        staffPiResults.setStaffFirstName(staff.getFirstName());
                        staffPiResults.setStaffLastName(staff.getLastName());
                        staffPiResults.setPackInstructionName(pi.getName());
                        staffPiResults.setStaffNumber(String.valueOf(staff.getStaffID()));
                        staffPiResults.setStaffWeighedCount(v.getWeighedEkwCount());
                        staffPiResults.setStaffWeighedBonusEKW(0.0);
                        // Scale rows keep bonus EKW at zero but carry the bonus cents already held
                        // in that pack instruction's scale totals.
                        staffPiResults.setStaffWeighedBonusCents(v.getWeighedBonusCents());
                        staffPiResults.setStaffWeighedEkwEquivalent(v.getWeighedEkwCount() * packingSession.getBonusStructure().getTargetReachEKW());


                        outcome.add(staffPiResults);


                    }
                }
            }
        }

        // The message's data map, including the session storage read earlier, is replaced, so the
        // published JSON holds only the listener name and the rows.
        try{
            message.setSuccess(true);
            message.setData(new HashMap<>());
            message.getData().put("listener-name","uwe-scale-bonus-staff-service");
            message.getData().put("data",outcome);
            dataToWebClient.publish(writeValueAsString(message));
        }catch (Exception pse){
            // The toast body uses String.valueOf, so an exception without a message shows as the
            // text null; Map.of gives an immutable map.
            message.setData(Map.of(
                    "success","false",
                    "header", "Staff Scale Bonus Fetch Failed",
                    "body", String.valueOf(pse.getMessage())
            ));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }

    }
}
