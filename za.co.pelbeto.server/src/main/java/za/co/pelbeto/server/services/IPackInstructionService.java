/*
 * Declares pack instruction operations for a farm. It covers creating, updating, finding and
 * converting instructions, and listing them for a farm or for one pack instruction group. It also
 * adds graders to an instruction or removes them, lists an instruction's graders in a packshed,
 * and reads the checksum a grader holds for an instruction. Every method takes a system and a
 * variable number of UUID tokens. An instruction can be built from its name or from an IRules
 * object.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;

public interface IPackInstructionService<J extends IPackInstructionService<J>>
{
    //<editor-fold defaultstate="collapsed" desc="Pack Instruction">

    PackInstruction createPackInstruction(String farmName,
                                          Farm<?> farm,
                                          String packInstructionName,
                                          PackInstruction packInstruction,
                                          ISystems<?, ?> system,
                                          UUID... token);

    /**
     * The instruction name is passed separately from packInstruction.
     */
    PackInstruction updatePackInstruction(String farmName,
                                          Farm<?> farm,
                                          String packInstructionName,
                                          PackInstruction packInstruction,
                                          ISystems<?, ?> system,
                                          UUID... token);
    /**
     * Lists every instruction of a farm. The overload below also takes a PackInstructionGroup.
     */
    Set<PackInstruction> getAllInstructions(Farm<?> farm,
                                         ISystems<?, ?> system,
                                         UUID... systemToken);
    Set<PackInstruction> getAllInstructions(Farm<?> farm,
                                         PackInstructionGroup packInstructionGroup,
                                         ISystems<?, ?> system,
                                         UUID... systemToken);
    
    /**
     * Looks an instruction up by farm name, farm and instruction name, with no PackInstruction
     * object.
     */
    PackInstruction findPackInstruction(String farmName,
                                        Farm<?> farm,
                                        String packInstructionName,
                                        ISystems<?, ?> system,
                                        UUID... token);


    /**
     * Takes the name arguments plus an existing PackInstruction. The overload below builds from an
     * IRules directly, without names.
     */
    PackInstruction toPackInstruction(String farmName,
                                      Farm<?> farm,
                                      String packInstructionName,
                                      PackInstruction packInstructionWithRuleLoaded,
                                      ISystems<?, ?> system,
                                      UUID... token);

    PackInstruction toPackInstruction(Farm<?> farm,
                                      IRules<?, ?> rules,
                                      ISystems<?, ?> system,
                                      UUID... token);


    /**
     * Takes the packshed both by name and as a PackingShed. The add and remove calls below take
     * only its name.
     */
    Set<Grader> getGraders(String farmName,
                           Farm<?> farm,
                           String packshedName,
                           PackingShed packingShed,
                           PackInstruction packInstruction, 
                           ISystems<?, ?> system,
                           UUID... securityToken);

    /**
     * Takes the same farm, instruction and grader that IGraderService.addPackInstructionChecksum
     * takes, and returns an Integer checksum.
     */
    Integer getPackInstructionChecksumCurrentlyOnGrader(Farm<?> farm,
                                             PackInstruction packInstruction,
                                             Grader grader,
                                             ISystems<?, ?> system,
                                             UUID... securityToken);
    /**
     * Returns the PackInstruction rather than the Grader. The packshed is given by name only.
     */
    PackInstruction addGraderToPackInstruction(String farmName,
                                               Farm<?> farm,
                                               String packshedName,
                                               PackInstruction packInstruction,
                                               Grader grader,
                                               ISystems<?, ?> system,
                                               UUID... securityToken);
    /**
     * Takes exactly the same arguments as addGraderToPackInstruction.
     */
    PackInstruction removeGraderFromPackInstruction(String farmName,
                                               Farm<?> farm,
                                               String packshedName,
                                               PackInstruction packInstruction,
                                               Grader grader,
                                               ISystems<?, ?> system,
                                               UUID... securityToken);
    //</editor-fold>

    PackInstruction updateCache(String farmName,
                                Farm<?> farm,
                                String packInstructionName,
                                PackInstruction packInstruction,
                                ISystems<?, ?> system,
                                UUID... token);
}
