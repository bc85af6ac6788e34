/*
 * Runs as a forced system update that registers staff classifications in the GraderSystem, then
 * asks the staff service about each farm that is a system farm. For each such farm it asks for all
 * of that farm's staff and for the no-staff member. Both results are discarded, so the update
 * relies only on what the staff service does while answering them. Every call uses the one system
 * and identity token looked up by name at the start.
 */
package za.co.pelbeto.staff.server.implementations;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IClassificationService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.ISystemUpdate;
import com.dradetor.activitymaster.fsdm.client.services.systems.SortedUpdate;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.Map;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * The sortOrder places this update among the other staff updates, which use 728, 732 and 740. It
 * runs at every start (force): the shared staff map that every staff lookup reads is empty once
 * every program has stopped.
 */
@SortedUpdate(sortOrder = 727, taskCount = 5, force = true)
@Log
public class StaffLoadUpdate implements ISystemUpdate , IUWESystem
{
    /**
     * Used only to create the four classifications before any farm is read.
     */
    @Inject
    private IClassificationService<?> classificationService;


    @Override
    @Transactional
    public void update(IEnterprise<?, ?> enterprise)
    {
        ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
        UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");

        logProgress("Staff Loader", "Loading Staff.........");

        //Create the classifications needed for staff time sheets
        classificationService.create(StaffClassifications.StaffMemberGraderChecksums,system, StaffClassifications.StaffMemberClassifications,new UUID[0]);

        // These three timesheet classifications go under the time sheets parent, while the
        // checksum one above goes under the staff member parent. Each call passes an empty UUID
        // array.
        classificationService.create(StaffClassifications.StaffTimesheetPackingSessionId,system, StaffClassifications.StaffTimeSheetsClassifications,new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetStaffMemberNumber,system, StaffClassifications.StaffTimeSheetsClassifications,new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetStationNumber,system, StaffClassifications.StaffTimeSheetsClassifications,new UUID[0]);

        IStaffTimesheetService<?> staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);

        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);

        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        // Only the farm ids are used; each id is reloaded as a full farm with the GraderSystem
        // token.
        Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
        uuidStringMap.forEach((farmId, farmName) ->
        {
            Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
            // The return ends only this lambda call, so an id that loads no farm is skipped and
            // the loop moves on.
            if(farm == null)
            {
                return;
            }
            if (farm.isSystem())
            {
                staffService.getAllStaff(farm, system, identityToken);
                staffService.getNoStaffMember();
            }
        });
        logProgress("Staff Loader", "Finished Loading Staff");
    }
}
