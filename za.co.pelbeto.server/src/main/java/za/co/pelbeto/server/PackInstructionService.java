/*
 * Maps pack instructions to rule records linked to a farm's involved party, with each numeric
 * setting stored as a classification on the rule. Reads go through toPackInstruction, which pivots
 * the fifteen classifications into one row and parses positions 1 to 15 back into fields. Create
 * and update write the same classifications in a transaction on a Vert.x worker, and return before
 * those writes finish. Graders are linked to a rule as resource items whose relationship value
 * holds the instruction's generated checksum, which getGraders, the checksum lookup and removal
 * all read back.
 */
package za.co.pelbeto.server;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Vertx;

import jakarta.inject.Inject;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.dbfields.PackRulesTypes;
import za.co.pelbeto.server.dbfields.PackingInstructionsClassifications;
import za.co.pelbeto.server.services.IGraderService;
import za.co.pelbeto.server.services.IPackInstructionService;

@Log
public class PackInstructionService implements IPackInstructionService<PackInstructionService>
{
    /**
     * Runs the classification writes of create and update off the calling thread; no other method
     * uses it.
     */
    @Inject
    private Vertx vertx;

    /**
     * Lists every rule linked to the farm's involved party under the PackInstruction
     * classification and converts each one through toPackInstruction. The LinkedHashSet keeps the
     * order in which the rules were returned.
     */
    @Override
    public Set<PackInstruction> getAllInstructions(Farm<?> farm, ISystems<?, ?> system, UUID... identityToken)
    {
        Set<PackInstruction> packInstructions = new LinkedHashSet<>();
        List<? extends IRelationshipValue<? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, IRules<?, ?>, ?>> rulesAll =
                farm.getInvolvedParty().findRulesAll(PackingInstructionsClassifications.PackInstruction.toString(), null, system, false, identityToken);

        for (IRelationshipValue<? extends IInvolvedParty<?, ? extends IInvolvedPartyQueryBuilder<?, ?>>, IRules<?, ?>, ?> rule : rulesAll)
        {
            // A failure while converting one rule is caught here, so that rule is left out and the
            // remaining rules are still returned. Such a failure can be a non-numeric
            // classification value or an empty pivot.
            try
            {
                PackInstruction pi = new PackInstruction();
                pi.setDb((IRules<?, ?>) rule.getSecondary());
                pi.setName(rule.getSecondary()
                        .getName());
                // The conversion builds a new PackInstruction from pi's rule alone, so the name
                // set on pi is passed along but not read.
                packInstructions.add(toPackInstruction(farm.getName(), farm, pi.getName(), pi, system, identityToken));
            } catch (Throwable T)
            {
                // Only a fixed message is printed; the caught Throwable and the rule it came from
                // are not reported.
                System.out.println("Exception in get all instructions");
            }
        }
        return packInstructions;
    }

    /**
     * Same conversion as the farm-wide overload, but the rules come from the group's rules type,
     * looked up through IRulesService. There is no per-rule catch here, so one failing rule ends
     * the whole call with an exception.
     */
    @Override
    public Set<PackInstruction> getAllInstructions(Farm<?> farm, PackInstructionGroup packInstructionGroup, ISystems<?, ?> system, UUID... identityToken)
    {
        Set<PackInstruction> packInstructions = new LinkedHashSet<>();
        IRulesType<?, ?> rulesType = packInstructionGroup.getDb();
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        List<IRules<?, ?>> byRulesTypes = rulesService.findByRulesTypes(rulesType, PackingInstructionsClassifications.PackInstruction.toString(), null, system, identityToken);
        for (IRules<?, ?> byRulesType : byRulesTypes)
        {
            PackInstruction pi = new PackInstruction();
            pi.setDb(byRulesType);
            pi.setName(byRulesType.getName());
            packInstructions.add(pi = toPackInstruction(farm.getName(), farm, pi.getName(), pi, system, identityToken));
        }
        return packInstructions;
    }

    /**
     * Assigns a new id and asks the rules service to create the rule, then returns the same object
     * at once. The classifications and the farm link are written later, when creation completes,
     * so a lookup made immediately after may find the rule without them. Failures are only logged
     * and never reach the caller.
     */
    @Override
    public PackInstruction createPackInstruction(String farmName, Farm<?> farm, String packInstructionName, PackInstruction packInstruction, ISystems<?, ?> system, UUID... identityToken)
    {
        IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);

        // The id must be set before createRules, because its text is passed as that call's second
        // argument. Any id the caller set is replaced.
        packInstruction.setId(UUID.randomUUID());
        CompletableFuture<IRules<?, ?>> ts = rulesService.createRules(PackRulesTypes.PackInstruction.toString(), packInstruction.getId()
                .toString(), packInstruction.getName(), packInstruction.getDescription(), system, identityToken);

        // Runs when the rule future completes; the writes are then queued as a transactional
        // blocking task. The false argument lets Vert.x run the task unordered relative to other
        // blocking tasks from the same context.
        ts.thenAccept(response -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IRules<?, ?> rulesIP = (IRules<?, ?>) response;
                // Each value is stored as text through string concatenation. A berry weight of 2.5
                // is stored as "2.5", which Double.parseDouble in toPackInstruction reads back as
                // 2.5.
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBerryWeight, packInstruction.getBerryWeight() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionLowLimit, packInstruction.getLowLimit() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionHighLimit, packInstruction.getHighLimit() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionTareLowLimit, packInstruction.getTareLowLimit() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionTareHighLimit, packInstruction.getTareHighLimit() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionLockoutLowLimit, packInstruction.getLockoutLowLimit() + "", system, identityToken);
                // The LockoutHighLimit classification holds the lockout delay. toPackInstruction
                // reads that same slot back into setLockoutDelay, so the mapping holds in both
                // directions.
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionLockoutHighLimit, packInstruction.getLockoutDelay() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionUnitWeight, packInstruction.getUnitWeight() + "", system, identityToken);

                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBerrySizeLow, packInstruction.getBerrySizeLow() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBerrySizeHigh, packInstruction.getBerrySizeHigh() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionUnitsPerPallet, packInstruction.getUnitsPerPallet() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionUnitsPerBox, packInstruction.getUnitsPerBox() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBonusCentsPerStaffMemberPerUnit, packInstruction.getCentsBonusPerStaffMember() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionChkSum, packInstruction.getChecksum() + "", system, identityToken);
                rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionFileNumber, packInstruction.getFileNumber() + "", system, identityToken);

                // The farm link is made last, inside the same transactional callable as the
                // classification writes.
                farmIp.addOrReuseRules(PackingInstructionsClassifications.PackInstruction.toString(), rulesIP, packInstruction.getName(), system, identityToken);
                return null;
            }, true), false).onFailure(e -> log.log(Level.SEVERE, "Unable to store pack instruction " + packInstruction.getName(), e));
        }).exceptionally(e -> {
            log.log(Level.SEVERE, "Unable to create pack instruction " + packInstruction.getName(), e);
            return null;
        });
        return packInstruction;
    }

    /**
     * Rewrites all fifteen classifications on the rule already held by packInstruction.getDb(),
     * then updates the farm link, passing the instruction name as both name arguments. The task's
     * result is discarded and no failure handler is attached, so errors in these writes are not
     * reported here. The method returns the unchanged input before the writes run.
     */
    @Override
    public PackInstruction updatePackInstruction(String farmName, Farm<?> farm, String packInstructionName, PackInstruction packInstruction, ISystems<?, ?> system, UUID... identityToken)
    {
        IInvolvedParty<?, ?> farmIp = farm.getInvolvedParty();
        // Read once on the calling thread. If getDb() is null, the failure surfaces inside the
        // blocking task, not in this method.
        IRules<?, ?> rulesIP = (IRules<?, ?>) packInstruction.getDb();
        vertx.executeBlocking(TransactionalCallable.of(() -> {
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBerryWeight, packInstruction.getBerryWeight() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionLowLimit, packInstruction.getLowLimit() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionHighLimit, packInstruction.getHighLimit() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionTareLowLimit, packInstruction.getTareLowLimit() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionTareHighLimit, packInstruction.getTareHighLimit() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionLockoutLowLimit, packInstruction.getLockoutLowLimit() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionLockoutHighLimit, packInstruction.getLockoutDelay() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionUnitWeight, packInstruction.getUnitWeight() + "", system, identityToken);

            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBerrySizeLow, packInstruction.getBerrySizeLow() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBerrySizeHigh, packInstruction.getBerrySizeHigh() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionUnitsPerPallet, packInstruction.getUnitsPerPallet() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionUnitsPerBox, packInstruction.getUnitsPerBox() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionBonusCentsPerStaffMemberPerUnit, packInstruction.getCentsBonusPerStaffMember() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionChkSum, packInstruction.getChecksum() + "", system, identityToken);
            rulesIP.addOrUpdateClassification(PackingInstructionsClassifications.PackInstructionFileNumber, packInstruction.getFileNumber() + "", system, identityToken);

            farmIp.addOrUpdateRules(PackingInstructionsClassifications.PackInstruction.toString(), rulesIP, packInstruction.getName(), packInstruction.getName(), system, identityToken);
            return rulesIP;
        }, true), false);

        return packInstruction;
    }

    /**
     * Looks the rule up by name across the system's enterprise; farmName and farm play no part in
     * the lookup. If findRules yields null, the null guard in toPackInstruction makes the result
     * null.
     */
    @Override
    public PackInstruction findPackInstruction(String farmName, Farm<?> farm, String packInstructionName, ISystems<?, ?> system, UUID... identityToken)
    {
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        IRules<?, ?> rules = rulesService.findRules(packInstructionName, system.getEnterprise(), identityToken);
        PackInstruction packInstruction = new PackInstruction();
        packInstruction.setDb(rules);
        return toPackInstruction(farmName, farm, packInstructionName, packInstruction, system, identityToken);
    }

    /**
     * Reads only the rule on packInstructionWithRuleLoaded; farmName and packInstructionName are
     * ignored.
     */
    @Override
    public PackInstruction toPackInstruction(String farmName, Farm<?> farm, String packInstructionName, PackInstruction packInstructionWithRuleLoaded, ISystems<?, ?> system, UUID... identityToken)
    {
        return toPackInstruction(farm, packInstructionWithRuleLoaded.getDb(), system, identityToken);
    }

    @Override
    public PackInstruction toPackInstruction(Farm<?> farm, IRules<?, ?> rules, ISystems<?, ?> system, UUID... identityToken)
    {
        // A missing rule gives null rather than an exception, which findPackInstruction relies on.
        if (rules == null)
        {
            return null;
        }
        // Pivots this rule's classifications into rows, keyed by its id. BerryWeight is named
        // first and the other fourteen follow as varargs. The parsing below expects the values at
        // indices 1 to 15 in exactly this order and never reads index 0. Adding or reordering a
        // classification means changing these names and the indices together.
        List<Object[]> values = rules.builder()
                .getClassificationsValuePivot(PackingInstructionsClassifications.PackInstructionBerryWeight.toString(), rules.getId()
                                .toString(),
                        system, identityToken, PackingInstructionsClassifications.PackInstructionLowLimit.toString(),
                        PackingInstructionsClassifications.PackInstructionHighLimit.toString(),
                        PackingInstructionsClassifications.PackInstructionTareLowLimit.toString(),
                        PackingInstructionsClassifications.PackInstructionTareHighLimit.toString(),
                        PackingInstructionsClassifications.PackInstructionLockoutLowLimit.toString(),
                        PackingInstructionsClassifications.PackInstructionLockoutHighLimit.toString(),
                        PackingInstructionsClassifications.PackInstructionUnitWeight.toString(),
                        PackingInstructionsClassifications.PackInstructionBerrySizeLow.toString(),
                        PackingInstructionsClassifications.PackInstructionBerrySizeHigh.toString(),
                        PackingInstructionsClassifications.PackInstructionUnitsPerPallet.toString(),
                        PackingInstructionsClassifications.PackInstructionUnitsPerBox.toString(),
                        PackingInstructionsClassifications.PackInstructionBonusCentsPerStaffMemberPerUnit.toString(),
                        PackingInstructionsClassifications.PackInstructionChkSum.toString(),
                        PackingInstructionsClassifications.PackInstructionFileNumber.toString());

        // Only the first row is used. If the pivot returns no rows, orElseThrow throws
        // NoSuchElementException.
        Object[] row = values.stream()
                .findFirst()
                .orElseThrow();

        PackInstruction pack = new PackInstruction();
        pack.setDb(rules);
        // The rule id is expected to be UUID text, as createPackInstruction stores it; any other
        // text makes UUID.fromString throw IllegalArgumentException.
        pack.setId(UUID.fromString(rules.getId()));
        pack.setName(rules.getName());
        pack.setDescription(rules.getDescription());

        // A null cell fails on toString with NullPointerException, and text that is not a number
        // fails with NumberFormatException.
        pack.setBerryWeight(Double.parseDouble(row[1].toString()));
        pack.setLowLimit(Double.parseDouble(row[2].toString()));
        pack.setHighLimit(Double.parseDouble(row[3].toString()));
        pack.setTareLowLimit(Double.parseDouble(row[4].toString()));
        pack.setTareHighLimit(Double.parseDouble(row[5].toString()));
        pack.setLockoutLowLimit(Double.parseDouble(row[6].toString()));
        // Index 7 is the LockoutHighLimit slot, which the write paths fill from getLockoutDelay.
        pack.setLockoutDelay(Double.parseDouble(row[7].toString()));
        pack.setUnitWeight(Double.parseDouble(row[8].toString()));
        pack.setBerrySizeLow(Double.parseDouble(row[9].toString()));
        pack.setBerrySizeHigh(Double.parseDouble(row[10].toString()));
        // Indices 11, 12, 14 and 15 are parsed as integers. Stored text such as "120" parses to
        // 120, but "120.0" makes Integer.parseInt throw.
        pack.setUnitsPerPallet(Integer.parseInt(row[11].toString()));
        pack.setUnitsPerBox(Integer.parseInt(row[12].toString()));
        pack.setCentsBonusPerStaffMember(Double.parseDouble(row[13].toString()));
        pack.setChecksum(Integer.parseInt(row[14].toString()));
        pack.setFileNumber(Integer.parseInt(row[15].toString()));
        return pack;
    }

    /**
     * Builds one Grader for each resource item linked to the rule under the Grader classification.
     * Each link's numeric value, the checksum written by addGraderToPackInstruction, is handed to
     * toGrader together with the shed and farm.
     */
    @Override
    public Set<Grader> getGraders(String farmName, Farm<?> farm, String packshedName, PackingShed packingShed, PackInstruction packInstruction, ISystems<?, ?> system, UUID... identityToken)
    {
        Set<Grader> graders = new LinkedHashSet<>();
        IRules<?, ?> rules = packInstruction.getDb();
        List<? extends IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, IResourceItem<?, ?>, ?>> allResourceItems = rules
                .findResourceItemsAll(GraderClassifications.Grader.toString(), null, system, false, identityToken);
        for (IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, IResourceItem<?, ?>, ?> allResourceItem : allResourceItems)
        {
            IGraderService<?> graderService = IGuiceContext.get(IGraderService.class);
            // setDb returns the Grader, so the linked resource item is attached inline before
            // conversion.
            Grader grader = graderService.toGrader(farmName, farm, packshedName, packingShed, null, allResourceItem.getValueAsNumber(), new Grader().setDb(allResourceItem.getSecondary()), system, identityToken);
            graders.add(grader);
        }
        return graders;
    }

    /**
     * Returns the number stored on the given grader's link to the rule, or 0 when that grader has
     * no link.
     */
    @Override
    public Integer getPackInstructionChecksumCurrentlyOnGrader(Farm<?> farm, PackInstruction packInstruction, Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        // The value filter is null, so the grader's link is found whatever checksum it holds.
        // Links are matched to the grader by comparing resource item ids.
        IRules<?, ?> rules = packInstruction.getDb();
        IResourceItem<?, ?> resourceItem = grader.getDb();
        Optional<? extends IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, IResourceItem<?, ?>, ?>> resourceItem1 = rules.findResourceItemsAll(GraderClassifications.Grader.toString(), null, system, false, identityToken)
                .stream()
                .filter(link -> link.getSecondary().getId().equals(resourceItem.getId()))
                .findFirst();
        if (resourceItem1.isPresent())
        {
            return resourceItem1.get()
                    .getValueAsNumber();
        }
        return 0;
    }

    /**
     * Links the grader to the rule, with the instruction's current generateChecksum() as the link
     * value. A grader added before a later edit keeps its older checksum, which
     * getPackInstructionChecksumCurrentlyOnGrader returns.
     */
    @Override
    public PackInstruction addGraderToPackInstruction(String farmName, Farm<?> farm, String packshedName, PackInstruction packInstruction, Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        IRules<?, ?> rules = packInstruction.getDb();
        IResourceItem<?, ?> resourceItem = grader.getDb();
        rules.addOrReuseResourceItem(GraderClassifications.Grader.toString(), resourceItem, packInstruction.generateChecksum() + "", system, identityToken);
        return packInstruction;
    }

    /**
     * Looks for the grader's link, passing the current generateChecksum() text as the value
     * argument where the other lookups pass null. It then keeps the first link whose resource item
     * id matches the grader.
     */
    @Override
    public PackInstruction removeGraderFromPackInstruction(String farmName, Farm<?> farm, String packshedName, PackInstruction packInstruction, Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        IRules<?, ?> rules = packInstruction.getDb();
        Optional<? extends IRelationshipValue<? extends IRules<?, ? extends IRulesQueryBuilder<?, ?>>, IResourceItem<?, ?>,
                ?>> resourceItem1 = rules.findResourceItemsAll(GraderClassifications.Grader.toString(), packInstruction.generateChecksum() + "", system, false, identityToken)
                .stream()
                .filter(link -> link.getSecondary().getId().equals(grader.getDb().getId()))
                .findFirst();
        // If no link matched, orElseThrow throws NoSuchElementException and nothing is expired;
        // otherwise only the one matched link is expired.
        resourceItem1.orElseThrow()
                .expire();

        return packInstruction;
    }

    /**
     * Performs no work and returns the given instruction unchanged.
     */
    @Override
    public PackInstruction updateCache(String farmName, Farm<?> farm, String packInstructionName, PackInstruction packInstruction, ISystems<?, ?> system, UUID... identityToken)
    {
        return packInstruction;
    }
}
