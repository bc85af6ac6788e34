/*
 * Registers four timesheet classifications and matching resource types, then walks every session
 * of every packing shed on each system farm. Any station in those sessions that has no timesheet
 * gets an "Unallocated" timesheet tied to the staff service's no-staff member. All session work
 * for a farm runs inside one service scope entered for the farm's system packing shed and exited
 * in a finally block. A failure is logged once and abandons the rest of that farm's sheds and
 * sessions, while later farms still run.
 */
package za.co.pelbeto.staff.server.implementations;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

@SortedUpdate(sortOrder = 740,
        taskCount = 5,
        force = false
)
@Log
public class StaffTimeSheetsUpdater implements ISystemUpdate , IUWESystem
{
    @Inject
    private IResourceItemService<?> resourceItemService;
    @Inject
    private IClassificationService<?> classificationService;
    @Inject
    protected ServiceScoper scope;


    @Override
    @Transactional
    public void update(IEnterprise<?, ?> enterprise)
    {
        ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
        UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
        logProgress("Staff TimeSheets System", "Running V7 Update...");

        //Create the classifications
        classificationService.create(StaffClassifications.StaffTimesheetStationSnapshot, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetScaleResults, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetBarcodeResults, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetWasteResults, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);

        // Each resource type reuses a classification name created just above and is created with
        // the system identity token.
        resourceItemService.createType(StaffClassifications.StaffTimesheetStationSnapshot, "Timesheet Station Snapshot", system, new UUID[]{identityToken});
        resourceItemService.createType(StaffClassifications.StaffTimesheetScaleResults, "Scale results for a Timesheet Entry", system, new UUID[]{identityToken});
        resourceItemService.createType(StaffClassifications.StaffTimesheetBarcodeResults, "Barcode results for a timesheet entry", system, new UUID[]{identityToken});
        resourceItemService.createType(StaffClassifications.StaffTimesheetWasteResults, "The waste allocation for a timesheet entry", system, new UUID[]{identityToken});

        IStaffTimesheetService<?> staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);

        logProgress("Staff TimeSheets System", "Loading System Farm");
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
        // Only farm ids are used. An id that loads no farm returns from this lambda call, and the
        // loop goes on.
        uuidStringMap.forEach((farmId, farmName) ->
        {
            Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
            if (farm == null)
            {
                return;
            }
            if (farm.isSystem())
            {
                // Fetched once per farm, before the scope is entered, and shared by every
                // unallocated timesheet created for that farm.
                PackingStaff noStaffMember = staffService.getNoStaffMember();
                try
                {
                    // If the farm has no system packing shed, getId throws here inside the try, so
                    // the catch logs it and the finally block still calls exit.
                    scope.enter(farm.getId(), farm.getSystemPackingShed().getId(), null, null, 2025);
                    // The scope names the system shed, yet every packing shed of the farm is
                    // walked under it.
                    for (PackingShed<?> packingShed : farm.getPackingSheds())
                    {
                        for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData())
                        {
                            // Each metadata entry is resolved to its full session, which supplies
                            // the stations, dates and active flag used below.
                            PackingSession<?> session = packingSessionService.getSession(packingSessionMetaDatum.getPackingSessionId());
                            List<PackingStaffTimesheet> sessionTimeSheetsMap = staffTimesheetService.getSessionTimeSheetsMap(session.getId());
                            //Update stations to include the no staff member if required
                            logProgress("Staff TimeSheets System", "Checking stations for unallocated on session " + session.getReportName());
                            for (Station<?> station : session.getStations())
                            {

                                // Timesheets are looked up per station, by session id and station
                                // number.
                                List<PackingStaffTimesheet> staffTimeSheets = staffTimesheetService.getStaffTimeSheets(session.getId(), station
                                        .getStationNumber(), true);

                                // Only a station with no timesheet gets one, so a station that
                                // already has any timesheet is left alone.
                                if (staffTimeSheets.isEmpty())
                                {
                                    log.info("Station " + station.getStationNumber() + " requires unallocated timesheet");
                                    PackingStaffTimesheet pst = new PackingStaffTimesheet();
                                    pst.setName("Unallocated");
                                    pst.setStationNumber(station.getStationNumber());
                                    // An ended session caps the entry at the session's end date.
                                    // An active session gets the planning date plus one year, so
                                    // the entry stays open for a year past planning.
                                    if(!session.isSessionActive()){
                                        pst.setEndDateTime(session.getEndDate());
                                    }
                                    else {
                                        pst.setEndDateTime(session.getPlanningDate().plusYears(1));
                                    }
                                    // The start is the planning date in both cases, so the entry
                                    // covers the station from planning onward.
                                    pst.setStartDateTime(session.getPlanningDate());
                                    pst.setPackingStaffName("Unallocated");
                                    pst.setStaffMemberNumber(-10111);

                                    // Created against the farm, the shared no-staff member, the
                                    // station and the session, using the GraderSystem token.
                                    staffTimesheetService.createTimesheet(farm, noStaffMember, station, session, pst, null,  system, identityToken);
                                }

                                logProgress("Staff TimeSheets System", "Migrating station [" + station.getStationNumber() + "]time sheets into new V7 Structure on  " + session.getReportName());
                                sessionTimeSheetsMap
                                        .stream()
                                        .forEach(timesheet -> {});

                            }
                            session.getStaffSessionsToStateMapRaw()
                                    .forEach((staffTimesheetId, staffState)->{});
                        }
                    }

                } catch (Throwable T)
                {
                    // Catching Throwable stops one farm's failure, such as a session that fails to
                    // load, from ending the whole update.
                    log.log(java.util.logging.Level.SEVERE, "Unable to run time sheets update", T);
                }
                finally
                {
                    scope.exit();
                }
            }
        });
        logProgress("System Update", "Finished Updating Staff Timesheets Information...");
    }


}
