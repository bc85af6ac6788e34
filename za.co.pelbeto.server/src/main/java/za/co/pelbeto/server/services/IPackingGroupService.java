/*
 * Declares operations on pack instruction groups. It lists a farm's groups, or those tied to a
 * given instruction, and creates, updates, finds and converts groups. It also lists the stations
 * of a group within a packing session and adds instructions to a group or removes them. Every
 * method takes a system and a variable number of UUID tokens. Groups convert from IRulesType,
 * while IPackInstructionService converts instructions from IRules.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.session.PackingSession;

public interface IPackingGroupService<J extends IPackingGroupService<J>> {
    /**
     * Lists a farm's groups. The overload below also takes a PackInstruction.
     */
    Set<PackInstructionGroup> getAllGroups(Farm farm,
                                           ISystems<?, ?> system,
                                           UUID... securityToken);
    Set<PackInstructionGroup> getAllGroups(Farm farm,
                                           PackInstruction packInstruction,
                                           ISystems<?, ?> system,
                                           UUID... securityToken);

    /**
     * Groups are named per farm, and the name is passed separately from group.
     */
    PackInstructionGroup createPackGroup(String farmName,
                                         Farm farm,
                                         String packGroupName,
                                         PackInstructionGroup group,
                                         ISystems<?, ?> system,
                                         UUID... token);

    /**
     * Takes exactly the same parameters as createPackGroup.
     */
    PackInstructionGroup updatePackGroup(String farmName,
                                         Farm farm,
                                         String packGroupName,
                                         PackInstructionGroup group,
                                         ISystems<?, ?> system,
                                         UUID... token);


    /**
     * Looks a group up by farm name, farm and group name, with no group object.
     */
    PackInstructionGroup findPackGroup(String farmName,
                                       Farm farm,
                                       String packGroupName,
                                       ISystems<?, ?> system,
                                       UUID... token);

    /**
     * Takes the name arguments plus an IRulesType. The overload below takes the IRulesType with no
     * farm name or group name.
     */
    PackInstructionGroup toPackInstructionGroup(String farmName,
                                                Farm farm,
                                                String packGroupName,
                                                IRulesType<?, ?> rulesType,
                                                ISystems<?, ?> system,
                                                UUID... token);


    PackInstructionGroup toPackInstructionGroup(Farm farm,
                                                IRulesType<?, ?> rulesType,
                                                ISystems<?, ?> system,
                                                UUID... token);


    /**
     * Returns Station objects, not Grader objects, and needs a PackingSession as well.
     * StationLIOs.getStation also gets its stations from a PackingSession.
     */
    Set<Station> getAllGraders(Farm farm,
                               PackInstructionGroup group,
                               PackingSession session,
                               ISystems<?, ?> system,
                               UUID... securityToken);

    /**
     * Returns the PackInstruction rather than the group, and takes the instruction both by name
     * and as an object.
     */
    PackInstruction addPackInstructionToGroup(String farmName,
                                              Farm farm,
                                              PackInstructionGroup group,
                                              String packInstructionName,
                                              PackInstruction packInstruction,
                                              ISystems<?, ?> system,
                                              UUID... securityToken);
    /**
     * Takes exactly the same arguments as addPackInstructionToGroup.
     */
    PackInstruction removePackInstructionFromGroup(String farmName,
                                              Farm farm,
                                              PackInstructionGroup group,
                                              String packInstructionName,
                                              PackInstruction packInstruction,
                                              ISystems<?, ?> system,
                                              UUID... securityToken);

    /**
     * Takes the same farm name, farm, group name and group as createPackGroup, and returns a
     * PackInstructionGroup.
     */
    PackInstructionGroup updateCache(String farmName,
                                     Farm farm,
                                     String packGroupName,
                                     PackInstructionGroup group,
                                     ISystems<?, ?> system,
                                     UUID... token);
}
