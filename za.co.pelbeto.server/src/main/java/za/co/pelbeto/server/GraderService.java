/*
 * Stores each grader as a resource item that hangs under its server's item, with every grader
 * attribute kept as a named classification holding its value as text, and rebuilds Grader objects
 * from those values. createGrader and updateGrader write each attribute through a Vert.x blocking
 * transactional task, skipping the four timestamps when they are null. toGrader reads everything
 * back in one pivot query whose column positions must match the names array it passes. Reading a
 * grader also loads its checksum relationships to products and rules, and copies the
 * pack-instruction checksums onto the matching PackInstruction held by the farm.
 */
package za.co.pelbeto.server;

import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IProductService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRuleTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Vertx;

import jakarta.inject.Inject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.dbfields.GraderMasterResourceItemTypes;
import za.co.pelbeto.server.services.IGraderService;

/**
 * Its only state is the injected Vertx; every other service is fetched from IGuiceContext at call
 * time, so changes to bindings take effect without rebuilding this object.
 */
@Log
public class GraderService implements IGraderService<GraderService>
{
    /**
     * createGrader and updateGrader both dereference this field, so the instance must come from
     * the injector rather than a plain new before either is called.
     */
    @Inject
    private Vertx vertx;

    /**
     * A public no-argument constructor lets the injector build the instance and then fill vertx by
     * field injection.
     */
    public GraderService()
    {
    }


    /**
     * Finds the server item's children under the Grader classification and converts each one with
     * toGrader. The LinkedHashSet keeps the order findChildren returns, subject to Grader
     * equality. A grader whose stored values fail to convert is printed and left out, so one bad
     * record does not fail the whole listing; a child with no pivot row yields null, which the set
     * accepts once.
     */
    @Override
    public Set<Grader> getAllGraders(Farm farm, Server server, ISystems<?, ?> system, UUID... identityToken)
    {
        Set<Grader> graders = new LinkedHashSet<>();
        // server.getConnection() must already carry the server's resource item, since grader items
        // are found as its children.
        IResourceItem<?, ?> serverResource = server.getConnection().getResourceItem();
        String graderClassification = GraderClassifications.Grader.toString();
        List<? extends IRelationshipValue<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ?>> currentGraders = serverResource.findChildren(graderClassification, null, system, identityToken);
        for (IRelationshipValue<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ?> currentGrader : currentGraders)
        {
            Grader grader = new Grader();
            // The secondary end of the relationship is the grader's own item; the primary end is
            // the server item.
            grader.setDb(currentGrader.getSecondary());
            // Catching Throwable also traps parse exceptions and errors raised inside toGrader,
            // such as a stored "abc" in a weight column.
            try
            {
                graders.add((toGrader(farm, server, grader.getDb(), system, identityToken)));
            }catch (Throwable T){
                System.out.println("Invalid grader? - " + currentGrader.getValue() + " - " + currentGrader);
            }
        }
        return graders;
    }

    /**
     * Creates the grader's item, then writes its classifications later, once the create future
     * completes, inside a transactional blocking task. The method returns the same grader object
     * right after scheduling, so a caller that reads the item back at once may not see the
     * classifications yet. The farm, shed, server and name arguments are not read here.
     */
    @Override
    public Grader createGrader(String farmName, Farm farm, String packshedName, PackingShed packingShed, Server server, Integer graderNumber, Grader grader,  ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItemService<?> service = IGuiceContext.get(IResourceItemService.class);
        // Setting the number first makes the create call and the station-number classification
        // both carry it; number 4 is stored as the text "4".
        grader.setGraderNumber(graderNumber);
        // grader.getId() must be non-null before this call, since its string form is passed to the
        // create.
        CompletableFuture<IResourceItem<?, ?>> graderRI = service.create(GraderMasterResourceItemTypes.Grader.toString(),
                grader.getId()
                        .toString(),
                "" + grader.getGraderNumber(),
                system,
                identityToken);

        // thenAccept runs only when the create succeeds; a failed create writes no classifications
        // and nothing here waits on or reports the failure.
        graderRI.thenAccept(resourceItem -> {
            // executeBlocking with ordered set to false lets the classification writes of separate
            // creates run on worker threads in parallel.
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStationNumber, "" + grader.getGraderNumber(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStatus, "" + grader.getStatus(), system, identityToken);

                // Null times are skipped rather than stored; toGrader turns an absent or empty
                // time cell back into null.
                if (grader.getLastClearedTime() != null)
                {
                    // ISO_DATE_TIME on a LocalDateTime gives text with no offset, which is the
                    // form toGrader's LocalDateTime.parse accepts.
                    resourceItem.addOrReuseClassification(GraderClassifications.GraderLastClearedTime, "" + grader.getLastClearedTime()
                                    .format(DateTimeFormatter.ISO_DATE_TIME),
                            system,
                            identityToken);
                }
                if (grader.getLastStatsTime() != null)
                {
                    resourceItem.addOrReuseClassification(GraderClassifications.GraderLastStatsTime, "" + grader.getLastStatsTime()
                                    .format(DateTimeFormatter.ISO_DATE_TIME),
                            system,
                            identityToken);
                }

                if (grader.getLastAckTime() != null)
                {
                    resourceItem.addOrReuseClassification(GraderClassifications.GraderLastAckTime, "" + grader.getLastAckTime()
                                    .format(DateTimeFormatter.ISO_DATE_TIME),
                            system,
                            identityToken);
                }
                if (grader.getIdleSinceTime() != null)
                {
                    resourceItem.addOrReuseClassification(GraderClassifications.GraderIdleSinceTime, "" + grader.getIdleSinceTime()
                                    .format(DateTimeFormatter.ISO_DATE_TIME),
                            system,
                            identityToken);
                }
                // Numbers are stored through string concatenation, so a weight of 2.5 becomes
                // "2.5"; should a getter return a null wrapper, the stored text is "null", which
                // Double.parseDouble in toGrader rejects.
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight1, "" + grader.getStandardWeight1(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight2, "" + grader.getStandardWeight2(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight3, "" + grader.getStandardWeight3(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight4, "" + grader.getStandardWeight4(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight5, "" + grader.getStandardWeight5(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight6, "" + grader.getStandardWeight6(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStandardWeight7, "" + grader.getStandardWeight7(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderFilter, "" + grader.getFilter(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStatsDisplay, "" + grader.getStatsDisplayMode(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderStyleDisplay, "" + grader.getStyle(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderWasteTare, "" + grader.getWasteTare(), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderSignalStrength, "" + grader.getSignal(), system, identityToken);
                // nullToEmpty makes a missing serial, module or firmware stored as "" instead of
                // "null"; toGrader reads these three back as plain strings.
                resourceItem.addOrReuseClassification(GraderClassifications.GraderSerial, "" + Strings.nullToEmpty(grader.getSerial()), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderModule, "" + Strings.nullToEmpty(grader.getModule()), system, identityToken);
                resourceItem.addOrReuseClassification(GraderClassifications.GraderFirmware, "" + Strings.nullToEmpty(grader.getFirmware()), system, identityToken);
                // Stored as "true" or "false", matching what Boolean.parseBoolean in toGrader
                // expects.
                resourceItem.addOrReuseClassification(GraderClassifications.GraderEnabled, "" + grader.isEnabled(), system, identityToken);
                return null;
            }, true), false);
        });
        grader.setId(grader.getId());
        return grader;
    }

    /**
     * Overwrites every classification on the grader's existing item. grader.getDb() must be set,
     * as it is on any grader built by toGrader. The writes run in a blocking transactional task
     * with ordered set to true, so updates submitted from the same context apply in submission
     * order. The method returns before they finish, and updateCache is called right after the task
     * is scheduled.
     */
    @Override
    public Grader updateGrader(String farmName, Farm farm, String packshedName, PackingShed packingShed, Server server, Integer graderNumber, Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItemService<?> service = IGuiceContext.get(IResourceItemService.class);

        // Captured once so the lambda writes to the item the grader held at call time.
        IResourceItem<?, ?> graderRI = grader.getDb();
        vertx.executeBlocking(TransactionalCallable.of(() -> {
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStationNumber, null, "" + grader.getGraderNumber(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStatus, null, "" + grader.getStatus(), system, identityToken);

            if (grader.getLastClearedTime() != null)
            {
                graderRI.addOrUpdateClassification(GraderClassifications.GraderLastClearedTime, null, "" + grader.getLastClearedTime()
                                .format(DateTimeFormatter.ISO_DATE_TIME),
                        system,
                        identityToken);
            }
            if (grader.getLastStatsTime() != null)
            {
                graderRI.addOrUpdateClassification(GraderClassifications.GraderLastStatsTime, null, "" + grader.getLastStatsTime()
                                .format(DateTimeFormatter.ISO_DATE_TIME),
                        system,
                        identityToken);
            }

            if (grader.getLastAckTime() != null)
            {
                graderRI.addOrUpdateClassification(GraderClassifications.GraderLastAckTime, null, "" + grader.getLastAckTime()
                                .format(DateTimeFormatter.ISO_DATE_TIME),
                        system,
                        identityToken);
            }
            if (grader.getIdleSinceTime() != null)
            {
                graderRI.addOrUpdateClassification(GraderClassifications.GraderIdleSinceTime, null, "" + grader.getIdleSinceTime()
                                .format(DateTimeFormatter.ISO_DATE_TIME),
                        system,
                        identityToken);
            }
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight1, null, "" + grader.getStandardWeight1(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight2, null, "" + grader.getStandardWeight2(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight3, null, "" + grader.getStandardWeight3(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight4, null, "" + grader.getStandardWeight4(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight5, null, "" + grader.getStandardWeight5(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight6, null, "" + grader.getStandardWeight6(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStandardWeight7, null, "" + grader.getStandardWeight7(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderFilter, null, "" + grader.getFilter(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStatsDisplay, null, "" + grader.getStatsDisplayMode(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderStyleDisplay, null, "" + grader.getStyle(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderWasteTare, null, "" + grader.getWasteTare(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderSignalStrength, null, "" + grader.getSignal(), system, identityToken);
            // Unlike createGrader, these three fields are concatenated without nullToEmpty, so a
            // null value is stored as the text "null" and toGrader reads it back as that string.
            graderRI.addOrUpdateClassification(GraderClassifications.GraderSerial, null, "" + grader.getSerial(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderModule, null, "" + grader.getModule(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderFirmware, null, "" + grader.getFirmware(), system, identityToken);
            graderRI.addOrUpdateClassification(GraderClassifications.GraderEnabled, null, "" + grader.isEnabled(), system, identityToken);
            // The returned grader becomes the task's result, which this method does not read.
            return grader;
        }, true), true);
        updateCache(farmName, farm, packshedName, graderNumber, grader, system, identityToken);
        return grader;
    }

    /**
     * Looks the grader up by type and station-number value, so grader number 7 searches for the
     * text "7", and converts whichever single item findByClassification returns.
     */
    @Override
    public Grader findGrader(String farmName, Farm farm, String packshedName, PackingShed packingShed, Server server, Integer graderNumber, ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
        IResourceItem<?, ?> byClassification = resourceItemService.findByClassification(GraderMasterResourceItemTypes.Grader.toString(),
                GraderClassifications.GraderStationNumber.toString(),
                "" + graderNumber,
                system,
                identityToken);
        Grader graderWithRI = new Grader();
        graderWithRI.setDb(byClassification);
        // Delegates to the overload that uses only the item held by graderWithRI.
        return toGrader(farmName, farm, packshedName, packingShed, server, graderNumber, graderWithRI, system, identityToken);
    }

    /**
     * Only the resource item carried by graderWithRI is used; the names, packing shed and grader
     * number arguments are ignored.
     */
    @Override
    public Grader toGrader(String farmName, Farm farm, String packshedName, PackingShed packingShed, Server server, Integer graderNumber, Grader graderWithRI, ISystems<?, ?> system, UUID... identityToken)
    {
         return toGrader(farm, server,graderWithRI.getDb(), system, identityToken);
    }
    /**
     * Reads every stored attribute in one pivot query and uses only the first row; an empty result
     * returns null. row[1] holds the station-number value named by the first argument, and row[2]
     * onward follow the names array in order, so status is row[2] and enabled is row[22]; row[0]
     * is not read here. Adding or reordering names means shifting every index below.
     */
    @Override
    public Grader toGrader(Farm farm, Server server, IResourceItem<?, ?> graderRI, ISystems<?, ?> system, UUID... identityToken)
    {
        List<Object[]> values = graderRI.builder()
                .getClassificationsValuePivot(GraderClassifications.GraderStationNumber.toString(),
                        graderRI.getId()
                                .toString(),
                        system,
                        identityToken,
                        new String[]{GraderClassifications.GraderStatus.toString(),
                                GraderClassifications.GraderLastClearedTime.toString(),
                                GraderClassifications.GraderLastStatsTime.toString(),
                                GraderClassifications.GraderLastAckTime.toString(),
                                GraderClassifications.GraderIdleSinceTime.toString(),
                                GraderClassifications.GraderStandardWeight1.toString(),
                                GraderClassifications.GraderStandardWeight2.toString(),
                                GraderClassifications.GraderStandardWeight3.toString(),
                                GraderClassifications.GraderStandardWeight4.toString(),
                                GraderClassifications.GraderStandardWeight5.toString(),
                                GraderClassifications.GraderStandardWeight6.toString(),
                                GraderClassifications.GraderStandardWeight7.toString(),
                                GraderClassifications.GraderFilter.toString(),
                                GraderClassifications.GraderStatsDisplay.toString(),
                                GraderClassifications.GraderStyleDisplay.toString(),
                                GraderClassifications.GraderWasteTare.toString(),
                                GraderClassifications.GraderSignalStrength.toString(),
                                GraderClassifications.GraderSerial.toString(),
                                GraderClassifications.GraderModule.toString(),
                                GraderClassifications.GraderFirmware.toString(),
                                GraderClassifications.GraderEnabled.toString()
                        });

        // No pivot row means the item has no station-number value for this system, and callers
        // receive null.
        if (values.isEmpty())
        {
            return null;
        }

        Grader grader = new Grader();
        Object[] row = values.get(0);
        grader.setGraderNumber(Integer.parseInt(row[1].toString()));
        // valueOf needs the exact constant name, so this reads back what createGrader stored only
        // while GraderStatus prints its constant names.
        grader.setStatus(GraderStatus.valueOf(row[2].toString()),true);
        // Each column other than the four times must be present and parseable, or a
        // NullPointerException or parse exception escapes. The four times, which create and update
        // skip when they are null, are read back as null when missing or empty.
        // The times are written with ISO_DATE_TIME, which for a LocalDateTime has no offset, so
        // LocalDateTime.parse with its default ISO local format reads them back.
        grader.setLastClearedTime(timeOrNull(row[3]));
        grader.setLastStatsTime(timeOrNull(row[4]));
        grader.setLastAckTime(timeOrNull(row[5]));
        grader.setIdleSinceTime(timeOrNull(row[6]));

        grader.setStandardWeight1(Double.parseDouble(row[7].toString()));
        grader.setStandardWeight2(Double.parseDouble(row[8].toString()));
        grader.setStandardWeight3(Double.parseDouble(row[9].toString()));
        grader.setStandardWeight4(Double.parseDouble(row[10].toString()));
        grader.setStandardWeight5(Double.parseDouble(row[11].toString()));
        grader.setStandardWeight6(Double.parseDouble(row[12].toString()));
        grader.setStandardWeight7(Double.parseDouble(row[13].toString()));
        // parseInt rejects decimal text such as "3.0", so the filter, display, style and signal
        // columns must hold whole-number text.
        grader.setFilter(Integer.parseInt(row[14].toString()));
        grader.setStatsDisplayMode(Integer.parseInt(row[15].toString()));
        grader.setStyle(Integer.parseInt(row[16].toString()));
        grader.setWasteTare(Double.parseDouble(row[17].toString()));
        grader.setSignal(Integer.parseInt(row[18].toString()));
        grader.setSerial(row[19].toString());
        grader.setModule(row[20].toString());
        grader.setFirmware(row[21].toString());
        // parseBoolean never throws; any text other than "true", ignoring case, reads as false.
        grader.setEnabled(Boolean.parseBoolean(row[22].toString()));

        // The item must be attached before the checksum lookups below, which read it back through
        // grader.getDb().
        grader.setDb(graderRI);
        // The item's id must be in UUID form, or fromString throws IllegalArgumentException.
        grader.setId(UUID.fromString(graderRI.getId()));

        Map<UUID, Integer> graderMaterialChecksums = getGraderMaterialChecksums(grader, system, identityToken);
        graderMaterialChecksums.forEach((key, value) -> {
            graderMaterialChecksums.put(key, value);
        });

        // Each key is a rule id, and the farm must already hold a PackInstruction for it; a null
        // lookup result throws on the next line. The checksum is filed under the grader number set
        // earlier from row[1].
        Map<UUID, Integer> graderPackInstructionChecksums = getGraderPackInstructionChecksums(grader, system, identityToken);
        graderPackInstructionChecksums.forEach((key, value) -> {
            PackInstruction pi = farm.getPackInstruction(key);
            pi.addGraderChecksum(grader.getGraderNumber(), value);
        });

        return grader;
    }

    /**
     * A stored time cell as a LocalDateTime, or null when the cell is missing or empty.
     */
    private static LocalDateTime timeOrNull(Object cell)
    {
        // The cast throws ClassCastException if the pivot hands back a non-String cell; an empty
        // string, like null, gives null.
        return Strings.isNullOrEmpty((String) cell) ? null : LocalDateTime.parse(cell.toString());
    }

    /**
     * Collects the products linked to the grader's item by the material-checksum classification
     * and maps each product id to the relationship's numeric value. If two links share a product,
     * the one met later in the list wins in the HashMap. An empty result gives an empty map.
     */
    public Map<UUID, Integer> getGraderMaterialChecksums(Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItem<?, ?> graderRI = grader.getDb();
        IProductService<?> productService = IGuiceContext.get(IProductService.class);
        Map<UUID, Integer> materialChecksums = new HashMap<>();
        List<IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?>> productChecksums = productService.findProductByResourceItem(graderRI, GraderClassifications.GraderMaterialChecksum.toString(), null, system, identityToken);
        for (IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?> productChecksum : productChecksums)
        {
            materialChecksums.put(UUID.fromString(productChecksum.getPrimary().getId()), productChecksum.getValueAsNumber());
        }
        return materialChecksums;
    }


    /**
     * Same mapping for rules linked by the pack-instruction checksum classification, the
     * relationship that addPackInstructionChecksum writes; keys are rule ids and values the stored
     * checksums.
     */
    public Map<UUID, Integer> getGraderPackInstructionChecksums(Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItem<?, ?> graderRI = grader.getDb();
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        List<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> productChecksums = rulesService.findRulesByResourceItem(graderRI, GraderClassifications.GraderPackInstructionChecksum.toString(), null, system, identityToken);
        Map<UUID, Integer> packInstructionChecksums = new HashMap<>();
        for (IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?> productChecksum : productChecksums)
        {
            packInstructionChecksums.put(UUID.fromString(productChecksum.getPrimary().getId()), productChecksum.getValueAsNumber());
        }
        return packInstructionChecksums;
    }

    /**
     * Same mapping for rules linked by the pack-group checksum classification, which
     * addPackGroupChecksum writes; toGrader does not call it.
     */
    public Map<UUID, Integer> getGraderPackGroupInstructionChecksums(Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        IResourceItem<?, ?> graderRI = grader.getDb();
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        List<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> productChecksums = rulesService.findRulesByResourceItem(graderRI, GraderClassifications.GraderPackGroupChecksum.toString(), null, system, identityToken);
        Map<UUID, Integer> packInstructionChecksums = new HashMap<>();
        for (IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?> productChecksum : productChecksums)
        {
            packInstructionChecksums.put(UUID.fromString(productChecksum.getPrimary().getId()), productChecksum.getValueAsNumber());
        }
        return packInstructionChecksums;
    }

    @Override
    public Grader addMaterialChecksum(Farm farm, Grader grader, Material material, Integer checksum, ISystems<?, ?> system, UUID... identityToken)
    {
        return grader;
    }

    /**
     * Swaps the passed grader for the one the context's PackingShed holds under the same number,
     * so the returned object may differ from the argument. It then links the group's rule type to
     * that grader's item with the checksum as text, so 42 is stored as "42". No
     * PackInstructionGroup in memory is changed here.
     */
    @Override
    public Grader addPackGroupChecksum(Farm farm, Grader grader, PackInstructionGroup group, Integer checksum, ISystems<?, ?> system, UUID... identityToken)
    {
        PackingShed ps = IGuiceContext.get(PackingShed.class);
        // If the shed holds no grader with this number, the next line throws on the null result.
        grader = ps.getGrader(grader.getGraderNumber());
        IResourceItem<?, ?> resourceItem = grader.getDb();
        IRulesType<? extends IRulesType<?, ? extends IRuleTypeQueryBuilder<?, ?>>, ? extends IRuleTypeQueryBuilder<?, ? extends IRulesType<?, ?>>> materialProduction = group.getDb();

        materialProduction.addOrUpdateResourceItem(GraderClassifications.GraderPackGroupChecksum.toString(),
                resourceItem,
                null,
                "" + checksum,
                system,
                identityToken);

        return grader;
    }

    /**
     * Links the pack instruction's rule to the grader's item with the checksum, mirrors the
     * checksum onto the PackInstruction object the same way toGrader does, and then passes the
     * grader to updateCache.
     */
    @Override
    public Grader addPackInstructionChecksum(Farm farm, Grader grader, PackInstruction packInstruction, Integer checksum, ISystems<?, ?> system, UUID... identityToken)
    {
        // A pack instruction carrying only an id has its rule loaded first; when both the rule and
        // the id are null, piRules is null and the write below throws.
        if(packInstruction.getDb() == null && packInstruction.getId() != null)
        {
            IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
            packInstruction.setDb(rulesService.find(packInstruction.getId().toString()));
        }

        IRules<?,?> piRules = packInstruction.getDb();
        IResourceItem<?, ?> graderRI = grader.getDb();
        piRules.addOrUpdateResourceItem(GraderClassifications.GraderPackInstructionChecksum.toString(),
                graderRI,
                null,
                "" + checksum,
                system,
                identityToken);
        // Keeps the in-memory pack instruction in step with the stored link under this grader's
        // number, so no reload is needed.
        packInstruction.addGraderChecksum(grader.getGraderNumber(),checksum);
        PackingShed ps = IGuiceContext.get(PackingShed.class);
        // The shed name comes from the PackingShed in the context, not from the grader or the
        // farm.
        updateCache(farm.getName(), farm, ps.getName(), grader.getGraderNumber(), grader, system, identityToken);
        return grader;
    }

    @Override
    public void removeFromCache(String farmName, Farm farm, String packshedName, Integer graderNumber, ISystems<?, ?> system, UUID... identityToken)
    {
    }

    /**
     * Hands back the same grader it receives; updateGrader and addPackInstructionChecksum call it
     * after scheduling or making their writes.
     */
    @Override
    public Grader updateCache(String farmName, Farm farm, String packshedName, Integer graderNumber, Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        return grader;
    }
}
