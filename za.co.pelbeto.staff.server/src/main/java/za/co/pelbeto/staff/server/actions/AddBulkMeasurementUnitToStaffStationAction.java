/*
 * Rebuilds one staff member's totals on the timesheet for a station from a whole list of
 * measurement units sent in the message. The farm, session, station and staff member are loaded
 * first, and the "pmus" data is converted into typed units. The first unit that finds a timesheet
 * clears that timesheet's scale, barcode and waste results. Each unit is then added to the waste
 * result, or to a barcode or scale total kept per pack instruction id. The single rebuilt
 * timesheet is saved through updateTimesheet at the end.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.List;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.AddBulkMeasurementUnitToStaffStationAction)
public class AddBulkMeasurementUnitToStaffStationAction
        extends DefaultStaffAction<AddBulkMeasurementUnitToStaffStationAction> {
    @Override
    public void perform(UWEServerMessage message) throws Exception {
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());
        // The value goes through toString before parsing, so either a number or a numeric string
        // is accepted; a missing key throws NullPointerException and a value like "12.0" throws
        // NumberFormatException.
        Integer stationNumber = Integer.valueOf(getServerMessage().getData().get("stationNumber").toString());

        // The anonymous subclass keeps the generic element type, so Jackson builds
        // PackingMeasurementUnit objects instead of leaving each element as a map.
        TypeReference<List<PackingMeasurementUnit>> typeReference = new TypeReference<>() {
        };
        List<PackingMeasurementUnit> measurementUnits = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(message.getData().get("pmus"), typeReference);

        Station<?> station = packingSession.getStation(stationNumber);
        // The staffNumber from the message is used only when no staff number has already been set
        // on the action.
        if (getStaffMemberNumber() == null && message.getData().containsKey("staffNumber"))
            setStaffMemberNumber(Integer.valueOf(message.getData().get("staffNumber").toString()));
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        PackingStaff packingStaff = staffService.getStaff(getStaffMemberNumber());

        int staffCount = Integer.parseInt(message.getData().get("staffCount").toString());
        if (getStaffMemberNumber() == null && message.getData().containsKey("staffNumber"))
            setStaffMemberNumber(Integer.valueOf(message.getData().get("staffNumber").toString()));
        PackingStaffTimesheet staffTimeSheet = null;

        for (PackingMeasurementUnit pmu : measurementUnits) {
            // The timesheet is looked up once, using the created date of the first unit that finds
            // one; earlier units that find none are skipped by the continue and never counted.
            if (staffTimeSheet == null) {
                List<PackingStaffTimesheet> staffTimeSheets = timesheetService.getStaffTimeSheets(packingSession.getId(), getStaffMemberNumber(), station.getStationNumber(), pmu.getCreatedDate());
                if (staffTimeSheets.isEmpty()) {
                    System.out.println("received a timesheet but timesheets are empty");
                    continue;
                }
                // Results are rebuilt from the full bulk list
                staffTimeSheet = staffTimeSheets.stream().findFirst().orElseThrow();
                // The clearing runs only once, so every later unit adds to the same emptied
                // results.
                staffTimeSheet.getScaleResults().clear();
                staffTimeSheet.getBarcodeResults().clear();
                staffTimeSheet.getWasteResult().clear();
            }
            if (pmu.isWaste()) {
                staffTimeSheet.getWasteResult()
                        .addMeasurementUnit(pmu);
            } else {
                if (pmu.isBarcode()) {
                    PackInstruction packInstruction = farm.getPackInstruction(pmu.getPackInstructionFileNumber());
                    // putIfAbsent keeps one total per pack instruction id: three barcode units for
                    // instruction A fill one BarcodeTotalsType, and a fourth unit for instruction
                    // B starts a second one.
                    staffTimeSheet.getBarcodeResults().putIfAbsent(packInstruction.getId(), new BarcodeTotalsType()
                            .setPackInstruction(packInstruction)
                            .setBonusStructure(packingSession.getBonusStructure()));
                    staffTimeSheet.getBarcodeResults().get(packInstruction.getId()).addMeasurementUnit(pmu);
                } else {
                    PackInstruction packInstruction = farm.getPackInstruction(pmu.getPackInstructionFileNumber());

                    staffTimeSheet.getScaleResults().putIfAbsent(packInstruction.getId(), new ScaleTotalsType()
                            .setPackInstruction(packInstruction)
                            .setBonusStructure(packingSession.getBonusStructure()));
                    staffTimeSheet.getScaleResults().get(packInstruction.getId()).addMeasurementUnit(pmu);
                }
            }
        }
        // If the list is empty or no unit found a timesheet, staffTimeSheet is still null when it
        // is passed here.
        timesheetService.updateTimesheet(farm, packingStaff, station, packingSession, staffTimeSheet,
                null, system, identityToken);
    }

}
