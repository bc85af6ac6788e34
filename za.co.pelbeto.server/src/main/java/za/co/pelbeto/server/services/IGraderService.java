/*
 * Declares grader operations. It covers creating, updating, finding and converting graders, and
 * listing a farm's graders on a server. It records checksums for materials, pack groups and pack
 * instructions against a grader, and removes or updates grader cache entries. Every method takes a
 * system and a variable number of UUID tokens, and every method except removeFromCache returns a
 * Grader or a set of them.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;

public interface IGraderService<J extends IGraderService<J>>
{
    String GraderSystemName = "GraderSystem";

    /**
     * Create, update, find and the name-based toGrader all identify a grader by farm, packshed
     * name, packing shed, server and grader number.
     */
    Grader createGrader(String farmName,
                        Farm farm,
                        String packshedName,
                        PackingShed packingShed,
                        Server server,
                        Integer graderNumber,
                        Grader grader,
                        ISystems<?, ?> system,
                        UUID... securityToken);

    /**
     * Takes exactly the same parameters as createGrader.
     */
    Grader updateGrader(String farmName,
                        Farm farm,
                        String packshedName,
                        PackingShed packingShed,
                        Server server,
                        Integer graderNumber,
                        Grader grader,
                        ISystems<?, ?> system,
                        UUID... securityToken);

    /**
     * Lists graders by farm and server only, with no packshed name or packing shed.
     */
    Set<Grader> getAllGraders(Farm farm,
                              Server server,
                              ISystems<?, ?> system,
                              UUID... securityToken);

    /**
     * Takes the same identifying arguments as createGrader, without the Grader object.
     */
    Grader findGrader(String farmName,
                      Farm farm,
                      String packshedName,
                      PackingShed packingShed,
                      Server server,
                      Integer graderNumber,
                      ISystems<?, ?> system,
                      UUID... securityToken);


    /**
     * Takes the full identifying arguments plus an existing Grader. The overload below needs only
     * a farm, a server and a resource item.
     */
    Grader toGrader(String farmName,
                    Farm farm,
                    String packshedName,
                    PackingShed packingShed,
                    Server server,
                    Integer graderNumber,
                    Grader graderWithRI,
                    ISystems<?, ?> system,
                    UUID... securityToken);


    /**
     * Builds a Grader from an IResourceItem, with no farm name, packshed or grader number.
     */
    Grader toGrader(Farm farm,
                    Server server,
                    IResourceItem<?, ?> graderRI,
                    ISystems<?, ?> system,
                    UUID... securityToken);


    /**
     * The three checksum calls share one shape: farm, grader, the item the checksum belongs to, an
     * Integer checksum, then system and tokens.
     */
    Grader addMaterialChecksum(Farm farm,
                               Grader grader,
                               Material material,
                               Integer checksum,
                               ISystems<?, ?> system,
                               UUID... securityToken);

    /**
     * Records a checksum against a grader for a PackInstructionGroup rather than a Material.
     */
    Grader addPackGroupChecksum(Farm farm,
                                Grader grader,
                                PackInstructionGroup group,
                                Integer checksum,
                                ISystems<?, ?> system,
                                UUID... securityToken);


    /**
     * IPackInstructionService.getPackInstructionChecksumCurrentlyOnGrader takes the same farm,
     * instruction and grader and returns an Integer.
     */
    Grader addPackInstructionChecksum(Farm farm,
                                      Grader grader,
                                      PackInstruction packInstruction,
                                      Integer checksum,
                                      ISystems<?, ?> system,
                                      UUID... securityToken);


    /**
     * Cache entries are identified by farm, packshed name and grader number, not by packing shed or
     * server.
     */
    void removeFromCache(String farmName,
                         Farm farm,
                         String packshedName,
                         Integer graderNumber,
                         ISystems<?, ?> system,
                         UUID... token);


    /**
     * Takes the same cache key arguments as removeFromCache plus a Grader, and returns a Grader
     * instead of nothing.
     */
    Grader updateCache(String farmName,
                       Farm farm,
                       String packshedName,
                       Integer graderNumber,
                       Grader grader,
                       ISystems<?, ?> system,
                       UUID... token);
}
