/*
 * Builds one resource item per farm that holds the farm's staff list as JSON, and records the new
 * item's id on the farm. It first registers the classification and the resource item type under
 * the grader system, because each per-farm item is filed under that classification's name. The
 * farm id-to-name map drives the loop. Each farm is reloaded by id and is skipped if it cannot be
 * loaded or already has a staff resource item id, so a rerun leaves linked farms alone.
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
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * The sort order of 800 sits below the 810 used by the session timesheet update in the same
 * package. The task count and force settings are the same in both.
 */
@SortedUpdate(sortOrder = 800,taskCount = 5,force = false)
public class UWE2024FarmStaffResourceItemUpdate implements ISystemUpdate , IUWESystem
{

    @Inject
    private IResourceItemService<?> resourceItemService;
    @Inject
    private IClassificationService<?> classificationService;
    @Inject
    ServiceScoper scope;

    @Override
    @Transactional
    public void update(IEnterprise<?,?> enterprise)
    {
        // The system and its identity token are both looked up by the same name, and both are
        // passed to every service call below.
        ISystems<?,?> system = IActivityMasterService.getISystem("GraderSystem");
        UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");

        logProgress("Staff Update", "Create Staff Resource Item.....");

        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);


            // The classification and type are created once, before the loop. Every per-farm item
            // created below names this classification.
            classificationService.create(StaffClassifications.FarmStaffResourceItem, system, StaffClassifications.StaffTimeSheetsClassifications);
            resourceItemService.createType(StaffClassifications.FarmStaffResourceItem, "Staff Resource Item for a Farm", system, identityToken);

            uuidStringMap.forEach((farmId, farmName) -> {
                Farm<?> farm = farmService.getFarm(farmId, system, identityToken);

                // A farm linked on an earlier run already has a non-null id, so it is never given
                // a second item.
                if(farm != null && farm.getStaffResourceItemId() == null) {
                    logProgress("Staff Update", "Farm [" + farm.getName() + "] Needs Staff Resource Item.....");
                    Set<PackingStaff> allStaff = staffService.getAllStaff(farm, system, identityToken);
                    try
                    {
                        // The whole staff set becomes one JSON array. It is stored as UTF-8 bytes
                        // under the label SetOfStaff.
                        String json = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).writeValueAsString(allStaff);
                        // One random id names the stored item and is then written onto the farm,
                        // which links the two.
                        UUID staffResourceItemId = UUID.randomUUID();
                        resourceItemService.create(StaffClassifications.FarmStaffResourceItem.toString(), staffResourceItemId.toString(), "SetOfStaff", json.getBytes(StandardCharsets.UTF_8), system, identityToken);
                        farm.setStaffResourceItemId(staffResourceItemId);
                        // The farm is saved inside a scope entered with this farm's id, and the
                        // scope is exited after the save.
                        scope.enter(farmId, null, null, null, 2025);
                        farmService.updateFarm(farm.getId(), farm, system, identityToken);
                        System.out.println("Saved staff resource item into the farm");
                        scope.exit();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        System.exit(1);
                    }
                }
            });

        logProgress("Staff Update", "Finished caching the farms staff members into a resource item");
    }
}
