/*
 * Runs as a forced system update over each system farm. For each one it asks the staff service for
 * the farm's staff and, when the farm's system packing shed has a current session, asks the
 * timesheet service for that session's timesheets. Neither result is kept, so the update relies
 * only on what those services do while answering. No service scope is entered around these calls.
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

import java.util.Map;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * The sortOrder 728 sits directly after StaffLoadUpdate's 727 among the staff updates, and like
 * that update it is forced.
 */
@SortedUpdate(sortOrder = 728,
        taskCount = 5,
        force = true
)
@Log
public class StaffTimeSheetLoadUpdate implements ISystemUpdate, IUWESystem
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
        logProgress("Staff Time Sheet Loader", "Loading Time Sheets.........");
        IStaffTimesheetService<?> staffTimesheetService = IGuiceContext.get(IStaffTimesheetService.class);
        IPackingSessionService<?> packingSessionService = IGuiceContext.get(IPackingSessionService.class);
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);

        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
        uuidStringMap.forEach((farmId, farmName) ->
        {
            // Ids come from farmIdToNameMap. An id that loads no farm is skipped by returning from
            // this lambda call only.
            Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
            if(farm == null)
            {
                return;
            }
            if(farm.isSystem())
            {
                staffService.getAllStaff(farm, system, identityToken);
                PackingShed<?> systemPackingShed = farm.getSystemPackingShed();

                // A farm with no system packing shed, or a shed with no current session metadata,
                // still has its staff requested but gets no timesheet call.
                if(systemPackingShed != null)
                {
                    PackingSessionMetaData currentSessionMetaData = systemPackingShed.getCurrentSessionMetaData();
                    if(currentSessionMetaData != null)
                    {
                        // Only the current session is requested; the shed's other sessions are not
                        // touched here.
                        staffTimesheetService.getSessionTimeSheetsMap(currentSessionMetaData.getPackingSessionId());
                    }
                }
            }
        });
        logProgress("Staff Loader", "Finished Loading Staff");
    }
}
