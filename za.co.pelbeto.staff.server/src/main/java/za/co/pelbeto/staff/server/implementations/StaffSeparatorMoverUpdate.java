/*
 * Registers the staff classifications and the grader checksum resource type, then visits each
 * system farm that has a system packing shed. For each such farm it merges the staff returned by
 * the staff service with the staff held in the farm's own serialised staffMap, and writes each
 * member back through updateStaffMember. The writes run inside a service scope entered for the
 * farm and its system shed, and the scope is exited in a finally block. A failure in one farm is
 * logged with its name and id, and the remaining farms still run.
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

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * This system update runs and performs the following.
 *
 * 1. Get all staff members from the database and from the staff map held on each system farm
 * 2. Update every one of those staff members within the scope of the farm's system packing shed
 *
 */

@SortedUpdate(sortOrder = 732,
        taskCount = 5,
        force = false
)
@Log
public class StaffSeparatorMoverUpdate implements ISystemUpdate , IUWESystem
{
    /**
     * Used to register the grader checksum resource type once the classifications exist.
     */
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
        logProgress("Staff System", "Checking for new classifications...");

        //Create the classifications
        classificationService.create(StaffClassifications.StaffMemberGraderChecksums, system, StaffClassifications.StaffMemberClassifications, new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetPackingSessionId, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetStaffMemberNumber, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);
        classificationService.create(StaffClassifications.StaffTimesheetStationNumber, system, StaffClassifications.StaffTimeSheetsClassifications, new UUID[0]);

        // Unlike the classification calls, which pass an empty UUID array, the type is created
        // with the system identity token.
        resourceItemService.createType(StaffClassifications.StaffMemberGraderChecksums, "The graders checksum map for a staff member", system, new UUID[]{identityToken});

        logProgress("Staff System", "Loading System Farm");
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Map<UUID, String> uuidStringMap = farmService.farmIdToNameMap();
        uuidStringMap.forEach((farmId, farmName) ->
        {
            Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
            if (farm == null)
            {
                return;
            }
            if (farm.isSystem())
            {

                logProgress("Staff Updater", "Checking if staff must be moved out of the farm state");

                // Farms without a system packing shed are skipped entirely, with no scope entered
                // and no staff written.
                if(farm.getSystemPackingShed() != null)
                {
                    try
                    {
                        // The try starts before enter, so the finally block calls exit even when
                        // entering the scope throws.
                        scope.enter(farm.getId(), farm.getSystemPackingShed().getId(), null, null, 2025);

                        // The farm is turned into a generic map with the default object mapper so
                        // its staffMap property can be read as plain values.
                        Map<String, Object> map = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(farm, Map.class);

                        // If the map has no staffMap entry, staffList is null and the size call
                        // below throws, which the catch logs for this farm.
                        LinkedHashMap<String, Object> staffList = (LinkedHashMap) map.get("staffMap");
                        //Get all staff
                        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
                        Set<PackingStaff> allStaff = staffService.getAllStaff(farm, system, identityToken);

                        //Update packings staff
                        log.info("========================================= Staff =============================================================");
                        log.info("Staff found on db - " + allStaff.size());
                        log.info("Staff found on farm - " + staffList.size());
                        log.info("========================================= Staff =============================================================");

                        // Database staff are added first, and add never replaces an element
                        // already present. So when a farm entry equals a database entry under
                        // PackingStaff's equals and hashCode, the database copy is the one
                        // written. The update order is unspecified.
                        Set<PackingStaff> staffs = new HashSet<>();
                        staffs.addAll(allStaff);
                        staffList.forEach((key, staffObjectMap) ->
                                          {
                                              // Map keys are ignored; each value is converted back
                                              // into a PackingStaff.
                                              PackingStaff packingStaff1 = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(staffObjectMap, PackingStaff.class);
                                              staffs.add(packingStaff1);
                                          }
                                         );

                        for (PackingStaff packingStaff : staffs)
                        {
                            logProgress("Staff Updater", "Migrating Staff Member : " + packingStaff.getFullName());

                            // Each member is written under its user name, with the farm name and
                            // the farm passed alongside.
                            staffService.updateStaffMember(farm.getName(), farm, packingStaff.getUserName(), packingStaff, system, identityToken);

                        }
                    }
                    catch (Throwable T){
                        // Catching Throwable keeps one farm's failure, errors included, from
                        // stopping the other farms.
                        log.log(Level.SEVERE, "Unable to migrate staff for farm " + farmName + " (" + farmId + ")", T);
                    }
                    finally {
                        scope.exit();
                    }
                }

            }
        });
        logProgress("System Update", "Finished Staff Separator Information...");
    }


}
