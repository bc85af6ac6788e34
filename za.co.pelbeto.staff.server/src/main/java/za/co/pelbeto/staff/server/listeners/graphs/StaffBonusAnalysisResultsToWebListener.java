/*
 * Builds staff bonus-analysis rows for a packing session and sends them to the web client. It
 * resolves the session, falling back to the shed's system session when none is given, and loads
 * that session's staff timesheets. In parallel, each distinct timesheet becomes one row per pack
 * instruction it has scale or barcode results for. Each row has times, target, staff names, and
 * the station's weighed and scanned figures for that instruction. The rows are optionally filtered
 * by a scale-or-barcode choice from the request's "sessionstorage" data and sorted. They are then
 * published, with an error toast published if the reply fails.
 */
package za.co.pelbeto.staff.server.listeners.graphs;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.staff.server.listeners.DefaultStaffListener;
import za.co.pelbeto.web.dto.ResultsDTO;
import za.co.pelbeto.web.dto.StaffResultsDTO;

@QueueDefinition("SendScaleBonusAnalysisStaffResultsToWebListener")
public class StaffBonusAnalysisResultsToWebListener extends DefaultStaffListener {

    /**
     * Carries the sorted staff rows under "data" with the bonus-analysis listener name.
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

        // Without a session id, the system session of the pack shed is used for the session, its
        // timesheets and the reply message.
        if(message.getPackingSessionId() == null){
            for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData()) {
                if(packingSessionMetaDatum.isSystem()){
                    message.setPackingSessionId(packingSessionMetaDatum.getPackingSessionId());
                }
            }
        }
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        @SuppressWarnings("unchecked")
        IStaffTimesheetService<?> staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        // Timesheets are looked up by the resolved session's own id, so the fallback to the system
        // session also decides whose timesheets are read.
        List<PackingStaffTimesheet> sessionTimeSheets = staffTimesheetService.getSessionTimeSheetsForSession(packingSession.getId());

        // Filled from a parallel stream, so access must be synchronized
        List<StaffResultsDTO> outcome = Collections.synchronizedList(new ArrayList<>());

        @SuppressWarnings("unchecked")
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);

        // distinct drops timesheets that are equal to each other, so a duplicated timesheet yields
        // its rows once; the parallel stream makes the order of rows in outcome vary, which the
        // sort below removes.
        sessionTimeSheets.parallelStream().distinct().forEach(
                sessionTimeSheet -> {
                    ResultsDTO resultsDTO = TypeMappings.INSTANCE.toResultsDTO(sessionTimeSheet);
                    Station<?> station = packingSession.getStation(sessionTimeSheet.getStationNumber());

                    // A set collapses an instruction that appears in both scale and barcode
                    // results, or several times, into one row; insertion order puts scale
                    // instructions first.
                    Set<PackInstruction> pis = new LinkedHashSet<>();

                    sessionTimeSheet.getScaleResults()
                            .forEach((key, value) -> {
                                // File numbers the farm cannot resolve add null, and all such
                                // misses share a single null entry, so they give at most one
                                // "Deleted Instruction" row per timesheet.
                                pis.add(farm.getPackInstruction(value.getPackInstructionFileNumber()));
                            });
                    sessionTimeSheet.getBarcodeResults()
                            .forEach((key, value) -> {
                                pis.add(farm.getPackInstruction(value.getPackInstructionFileNumber()));
                            });

                    for (PackInstruction pi : pis) {
                        // Each instruction gets a row of its own.
                        StaffResultsDTO staffResultsDTO = TypeMappings.INSTANCE.toStaffResultsDTO(resultsDTO);
                        staffResultsDTO.setTargetEKW(sessionTimeSheet.getWasteResult().getTarget());

                        // Only the time of day is kept, formatted as hours, minutes and seconds in
                        // 24-hour form.
                        staffResultsDTO.setStartDateTime(DateTimeFormatter.ofPattern("HH:mm:ss")
                                .format(sessionTimeSheet.getStartDateTime()));
                        staffResultsDTO.setEndDateTime(DateTimeFormatter.ofPattern("HH:mm:ss")
                                .format(sessionTimeSheet.getEndDateTime()));
                        staffResultsDTO.setStationNumber(sessionTimeSheet.getStationNumber());

                        if (pi == null) {
                            staffResultsDTO.setPackInstructionName("Deleted Instruction");
                        }
                        else {
                            staffResultsDTO.setPackInstructionName(pi.getName());
                        }

                        // The staff member is looked up again for every instruction row of the
                        // same timesheet.
                        PackingStaff packingStaff = staffService.getStaff(sessionTimeSheet.getStaffMemberNumber());
                        staffResultsDTO.setStaffFirstName(packingStaff.getFirstName());
                        staffResultsDTO.setStaffLastName(packingStaff.getLastName());
                        staffResultsDTO.setStaffNumber("" + packingStaff.getStaffID());


                       // Counts and EKW equivalents come from the station's totals for the
                       // instruction, not from the timesheet, so staff on the same station and
                       // instruction get the same figures; a deleted-instruction row keeps
                       // whatever the DTO holds by default.
                       if(pi != null) {
                           staffResultsDTO.setTotalWeighedCount((int) station.getScaleResult(pi)
                                       .getWeighedEkwCount());
                           staffResultsDTO.setTotalScannedCount((int) station.getBarcodeResult(pi)
                                   .getScannedEkwCount());

                            staffResultsDTO.setTotalWeighedEkwEquivalent(station.getScaleResult(pi)
                                    .getUnitWeighedKgEkwEquivalent());
                            staffResultsDTO.setTotalScannedEkwEquivalent(station.getBarcodeResult(pi)
                                    .getUnitWeighedKgEkwEquivalent());
                       }
                        outcome.add(staffResultsDTO);
                    }


                }
        );

        // The filter is read from the request's data before that map is replaced by the reply data
        // below.
        if (message.getData()
                   .containsKey("sessionstorage")) {
            Map<String, Object> ss = (Map<String, Object>) message.getData()
                                                                  .get("sessionstorage");
            if (ss.containsKey("scaleOrBarcode")){
                // With "Scale", rows without a positive weighed EKW equivalent are removed; any
                // other value removes rows whose scanned count is zero.
                if ("Scale".equals(ss.get("scaleOrBarcode")
                                     .toString())) {
                    outcome.removeIf(staffResult -> staffResult.getTotalWeighedEkwEquivalent() <= 0);
                }
                else {
                    outcome.removeIf(staffResult -> staffResult.getTotalScannedCount() == 0);
                }
            }
        }
        // Sorting after the parallel fill gives a stable order: station number, then instruction
        // name, then last and first name.
        outcome.sort(Comparator.comparing(StaffResultsDTO::getStationNumber)
                .thenComparing(StaffResultsDTO::getPackInstructionName)
                .thenComparing(StaffResultsDTO::getStaffLastName)
                .thenComparing(StaffResultsDTO::getStaffFirstName));

        try {
            message.setSuccess(true);
            // Replacing the data map drops the request's entries, including "sessionstorage", from
            // the reply.
            message.setData(new HashMap<>());
            message.getData()
                   .put("listener-name", "uwe-scale-bonus-analysis-staff-service");
            message.getData()
                   .put("data", outcome);


            dataToWebClient.publish(writeValueAsString(message));

        }
        catch (Exception pse) {
            message.setData(Map.of("success",
                    "false",
                     "header",
                    "Staff Scale Bonus Fetch Failed",
                     "body",
                    String.valueOf(pse.getMessage())));
            toastsUpdatePublisher.publish(writeValueAsString(message));
        }

    }
}
