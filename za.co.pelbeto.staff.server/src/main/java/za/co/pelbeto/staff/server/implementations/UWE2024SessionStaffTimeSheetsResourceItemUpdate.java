/*
 * Gives each system packing session a resource item that holds its staff timesheets as JSON, and
 * stores the item's id on the session. After registering the classification and resource item
 * type, it walks every farm in the id-to-name map, each packing shed of that farm, and each
 * session metadata entry in the shed. It loads a session only when the metadata entry is flagged
 * as system. A session that already has a timesheets resource id is left unchanged, so a rerun
 * adds items only for sessions that still lack one. A failure on one session is printed, and the
 * walk carries on with the next session.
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
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import jakarta.transaction.Transactional;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * Sort order 810 is ten above the 800 used by the farm staff update. The task count and force
 * settings match that update.
 */
@SortedUpdate(sortOrder = 810,taskCount = 5,force = false)
public class UWE2024SessionStaffTimeSheetsResourceItemUpdate implements ISystemUpdate, IUWESystem
{

    @Inject
    private IResourceItemService<?> resourceItemService;
    @Inject
    private IClassificationService<?> classificationService;
    /**
     * Loads each session by id. The updated session is saved back through this service's cache
     * update.
     */
    @Inject
    private IPackingSessionService<?> packingSessionService;
    /**
     * Supplies the list of timesheets for a session id. That list becomes the JSON payload.
     */
    @Inject
    private IStaffTimesheetService<?> timesheetService;

    @Inject
    ServiceScoper scope;

    @Override
    @Transactional
    public void update(IEnterprise<?,?> enterprise)
    {
        ISystems<?,?> system = IActivityMasterService.getISystem("GraderSystem");
        UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");

        logProgress("Staff Update", "Create Timesheets Resource Item.....");

        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);


            // The classification and type must exist before the loop, because every session item
            // below is created under this classification's name.
            classificationService.create(StaffClassifications.SessionStaffTimesheetsResourceItem, system, StaffClassifications.StaffTimeSheetsClassifications);
            resourceItemService.createType(StaffClassifications.SessionStaffTimesheetsResourceItem, "Time Sheet Resource Item for a Session", system, identityToken);

            uuidStringMap.forEach((farmId, farmName) -> {
                Farm<?> farm = farmService.getFarm(farmId, system, identityToken);

                // Farms for which getFarm returns null are skipped entirely, including their sheds
                // and sessions.
                if(farm != null) {
                    for (PackingShed<?> packingShed : farm.getPackingSheds())
                    {
                        for (PackingSessionMetaData packingSessionMetaDatum : packingShed.getPackingSessionMetaData())
                        {
                            // Only metadata entries flagged as system lead to a session load. All
                            // other entries are passed over without loading anything.
                            if(packingSessionMetaDatum.isSystem())
                            {
                                System.out.println("Loading session for creating time sheets resources");
                                PackingSession<?> session = packingSessionService.getSession(packingSessionMetaDatum.getPackingSessionId());
                                try
                                {
                                    // A session already linked to a timesheets item is skipped,
                                    // which keeps a rerun from making duplicate items.
                                    if (session.getTimeSheetsResourceId() == null)
                                    {

                                        List<PackingStaffTimesheet> sessionTimeSheetsMap = timesheetService.getSessionTimeSheetsMap(session.getId());

                                        // The timesheet list is written as one JSON array. It is
                                        // stored as UTF-8 bytes labelled SessionTimesheetsList.
                                        String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(sessionTimeSheetsMap);
                                        UUID uuid = UUID.randomUUID();
                                        resourceItemService.create(StaffClassifications.SessionStaffTimesheetsResourceItem.toString(), uuid.toString(), "SessionTimesheetsList", json.getBytes(StandardCharsets.UTF_8), system, identityToken);
                                        // The new id is set on the in-memory session before the
                                        // scoped cache update is called with that session.
                                        session.setTimeSheetsResourceId(uuid);
                                        try{
                                            // The scope carries the farm, shed and session ids.
                                            // The finally block exits the scope even when the
                                            // cache update throws, so the scope never carries over
                                            // to the next session.
                                            scope.enter(farmId, packingShed.getId(), session.getId(), null, 2025);
                                            packingSessionService.updateCache(session.getId(), session, system, identityToken);
                                        } finally
                                        {
                                            scope.exit();
                                        }

                                    }
                                } catch (Exception e){
                                    // Catching here confines a failure to this one session. Its id
                                    // and name are printed, and the loops continue.
                                    System.out.println("Failed to update session - " + session.getId() + " / " + session.getName());
                                    e.printStackTrace();
                                }


                            }
                        }
                    }

                }
            });

        logProgress("Staff Update", "Finished caching the farms staff members into a resource item");
    }

}
