/*
 * Adds a single measurement unit to a staff member's timesheet at a station. The unit is converted
 * from the "packingMeasurementUnit" map, and the timesheet is found by session, staff number,
 * station and the unit's created date. Waste units go straight into the waste result. A scale or
 * barcode unit first gets its own bonus EKW and cents, worked out by a totals object that holds
 * only that unit, and is then added to the timesheet's result for its pack instruction. The
 * timesheet is saved at the end.
 */
package za.co.pelbeto.staff.server.actions;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.Totals;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.AddMeasurementUnitToStaffStationAction)
public class AddMeasurementUnitToStaffStationAction extends DefaultStaffAction<AddMeasurementUnitToStaffStationAction> {

    @Override
    public void perform(UWEServerMessage message) throws Exception
    {
        Farm<?> farm = farmService.getFarm(message.getFarmId(), system, identityToken);
        farm.getPackingShed(message.getPackshedId());
        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());

        Integer stationNumber = Integer.valueOf(getServerMessage().getData().get("stationNumber").toString());
        // The unchecked cast requires the data value to be a map; any other type throws
        // ClassCastException.
        @SuppressWarnings("unchecked") Map<String, Object> packingMeasurementUnitMap = (Map<String, Object>) message.getData().get("packingMeasurementUnit");
        PackingMeasurementUnit pmu = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(packingMeasurementUnitMap, PackingMeasurementUnit.class);

        Station<?> station = packingSession.getStation(stationNumber);

        // Unlike the bulk action, a staffNumber in the message always replaces any staff number
        // already set.
        if (message.getData()
                .containsKey("staffNumber"))
            setStaffMemberNumber(Integer.valueOf(message.getData()
                    .get("staffNumber")
                    .toString()));

        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        PackingStaff packingStaff = staffService.getStaff(getStaffMemberNumber());

        PackInstruction packInstruction = null;
        Totals<?> totalsType = null;
        // Waste units get no pack instruction lookup, so packInstruction stays null for them.
        if (!pmu.isWaste())
        {
            packInstruction = farm.getPackInstruction(pmu.getPackInstructionFileNumber());
        }

        List<PackingStaffTimesheet> staffTimeSheets = timesheetService.getStaffTimeSheets(packingSession.getId(), getStaffMemberNumber(), station.getStationNumber(), pmu.getCreatedDate());
        // When no timesheet matches, the unit is dropped and nothing is saved.
        if (staffTimeSheets.isEmpty())
        {
            System.out.println("received a timesheet but timesheets are empty");
            return;
        }
        // Of the returned timesheets, only one whose staff number equals the action's is used; if
        // none matches, the RuntimeException aborts before any save.
        PackingStaffTimesheet staffTimeSheet = staffTimeSheets.stream().filter(timesheet -> timesheet.getStaffMemberNumber()
                .equals(getStaffMemberNumber()))
                .findFirst()
                .orElseThrow(()->new RuntimeException("Here with timesheets"));

        if (!pmu.isBarcode()) {
            if (pmu.isWaste()) {
                totalsType = new WasteTotalsType().setBonusStructure(packingSession.getBonusStructure()).setUnitCount(pmu.getCount())
                        .setUnitWeighedKg(pmu.getKgs());
                // The session's bonus structure is set on the waste result each time, before the
                // unit is added.
                staffTimeSheet.getWasteResult().setBonusStructure(packingSession.getBonusStructure());
                staffTimeSheet.getWasteResult().addMeasurementUnit(pmu);
            } else {
                packInstruction = farm.getPackInstruction(pmu.getPackInstructionFileNumber());
                // This ScaleTotalsType holds only this unit's count and kilograms and is never
                // stored; it exists to work out the bonus for this one unit, which is copied onto
                // the unit before the unit joins the running total.
                totalsType = new ScaleTotalsType().setPackInstruction(packInstruction)
                        .setBonusStructure(packingSession.getBonusStructure())
                        .setUnitCount(pmu.getCount())
                        .setUnitWeighedKg(pmu.getKgs());
                pmu.setBonusEkw(totalsType.getBonusEkw());
                pmu.setBonusCents(totalsType.getBonusCents());
                // The pack instruction and bonus structure are set on this instruction's scale
                // result before the unit is added to it.
                staffTimeSheet.getScaleResult(packInstruction).setPackInstruction(packInstruction);
                staffTimeSheet.getScaleResult(packInstruction).setBonusStructure(packingSession.getBonusStructure());
                staffTimeSheet.getScaleResult(packInstruction).addMeasurementUnit(pmu);
            }
        } else {
            packInstruction = farm.getPackInstruction(pmu.getPackInstructionFileNumber());
            // Barcode units follow the same pattern as scale units: bonus values are worked out
            // from a totals object holding only this unit, then the unit is added to the barcode
            // result for its pack instruction.
            totalsType = new BarcodeTotalsType().setPackInstruction(packInstruction)
                    .setBonusStructure(packingSession.getBonusStructure())
                    .setUnitCount(pmu.getCount())
                    .setUnitWeighedKg(pmu.getKgs());
            pmu.setBonusEkw(totalsType.getBonusEkw());
            pmu.setBonusCents(totalsType.getBonusCents());
            staffTimeSheet.getBarcodeResult(packInstruction).setPackInstruction(packInstruction);
            staffTimeSheet.getBarcodeResult(packInstruction).setBonusStructure(packingSession.getBonusStructure());
            staffTimeSheet.getBarcodeResult(packInstruction).addMeasurementUnit(pmu);
        }
        // This save runs only when a matching timesheet was found.
        timesheetService.updateTimesheet(farm, packingStaff, station, packingSession, staffTimeSheet,
                null, system, identityToken);
    }

}
