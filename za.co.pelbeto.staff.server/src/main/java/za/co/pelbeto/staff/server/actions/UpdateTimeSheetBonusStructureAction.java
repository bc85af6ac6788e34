/*
 * Applies a bonus structure sent in the message to every result in one staff member's timesheets
 * for a packing session, then saves each timesheet. The farm and session are loaded first, the
 * "bonus" JSON is read into a PackingSessionBonusStructure, and the timesheets are fetched by
 * session id and staff number. Each timesheet is handled in turn: its station and staff member are
 * resolved, its result maps are updated in place, and timesheetService.updateTimesheet persists
 * it.
 */
package za.co.pelbeto.staff.server.actions;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import java.util.UUID;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.session.PackingSessionBonusStructure;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.UpdateTimeSheetBonusStructureAction)
public class UpdateTimeSheetBonusStructureAction extends DefaultStaffAction<UpdateTimeSheetBonusStructureAction>
{
    @Override
    public void perform(UWEServerMessage message) throws Exception {
        var farm = farmService.getFarm(message.getFarmId(), system, new UUID[]{identityToken});
        farm.getPackingShed(message.getPackshedId());
        var packingSession = packingSessionService.getSession(message.getPackingSessionId());

        // The "bonus" entry must be JSON text; its toString() is parsed by the default object
        // mapper, so a missing or malformed entry throws before any timesheet is touched.
        String bonusStructureMessage = message.getData().get("bonus").toString();
        PackingSessionBonusStructure bonusStructure = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                                   .readValue(bonusStructureMessage, PackingSessionBonusStructure.class);
        var staffNumber = Integer.valueOf(this.getServerMessage().getData().get("staffNumber").toString());

        var stationStaffTimeSheets = timesheetService.getStaffTimeSheets(packingSession.getId(), staffNumber);
        // Each timesheet may name a different station, so the station is looked up per timesheet
        // rather than once.
        for (PackingStaffTimesheet staffTimeSheet : stationStaffTimeSheets)
        {
            var station = packingSession.<Station>getStation(staffTimeSheet.getStationNumber());
            IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
            var packingStaff = staffService.getStaff(staffTimeSheet.getStaffMemberNumber());
            // Scale and barcode results get the same shared bonus structure. When the farm
            // resolves their pack instruction file number, they also get that instruction; a null
            // lookup leaves the result's existing pack instruction unchanged.
            staffTimeSheet.getScaleResults()
                          .forEach((key, value) -> {
                              value.setBonusStructure(bonusStructure);
                              PackInstruction packInstruction = farm.getPackInstruction(value.getPackInstructionFileNumber());
                              if (packInstruction != null)
                                  value.setPackInstruction(packInstruction);
                          });
            staffTimeSheet.getBarcodeResults()
                          .forEach((key, value) -> {
                              value.setBonusStructure(bonusStructure);
                              PackInstruction packInstruction = farm.getPackInstruction(value.getPackInstructionFileNumber());
                              if (packInstruction != null)
                                  value.setPackInstruction(packInstruction);
                          });
            // Waste results take only the bonus structure, with no pack instruction lookup.
            staffTimeSheet.getWasteResults()
                          .forEach((key, value) -> value.setBonusStructure(bonusStructure));
            // Saving happens once per timesheet, after all three result maps have been updated,
            // with null passed for the sixth argument.
            timesheetService.updateTimesheet(farm, packingStaff,station,packingSession,staffTimeSheet,null,system, new UUID[]{identityToken});
        }
    }
}
