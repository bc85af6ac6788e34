/*
 * Stores pack instruction groups as rules types in the activity-master warehouse and rebuilds
 * group objects from them. createPackGroup and updatePackGroup name the group, request a rules
 * type, and then write the name, icon and default-block classifications in transactional callbacks
 * on Vert.x worker threads. Reading works the other way: toPackInstructionGroup pivots those
 * classifications back into a PackInstructionGroup, and the getAllGroups overloads and
 * findPackGroup go through it. getAllGraders follows the arrangements linked to a group's rules
 * type to build Station objects. Each service is looked up from IGuiceContext at call time, except
 * the injected Vertx instance.
 */
package za.co.pelbeto.server;

import com.google.common.base.Strings;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRuleTypeQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Vertx;

import jakarta.inject.Inject;

import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.Block;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.server.dbfields.BlockClassifications;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.services.IBlockService;
import za.co.pelbeto.server.services.IPackingGroupService;
import za.co.pelbeto.server.services.IStationService;

/**
 * Implements the pack-group service over rules types, so a PackInstructionGroup's id matches its
 * rules type id and its db handle is that rules type.
 */
@Log
public class PackingGroupService
        implements IPackingGroupService<PackingGroupService> {

    /**
     * Runs the blocking transactional classification writes that follow rules type creation in
     * createPackGroup and updatePackGroup.
     */
    @Inject
    private Vertx vertx;

    @Override
    public Set<PackInstructionGroup> getAllGroups(Farm farm,
                                                  ISystems<?, ?> system,
                                                  UUID... identityToken) {
        // A LinkedHashSet keeps the groups in the order the rules service returned their rules
        // types.
        Set<PackInstructionGroup> packInstructionGroups = new LinkedHashSet<>();
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        // Looks up every rules type that carries the pack-instruction-group classification for
        // this system; the null argument leaves the classification value unconstrained in this
        // call.
        List<IRulesType<?, ?>> rulesTypes = rulesService.findRulesTypes(BlockClassifications.PackInstructionGroupClassifications.toString(), null, system, identityToken);
        for (IRulesType<?, ?> rulesType : rulesTypes) {
            // A rules type with no classification row converts to null and is skipped.
            PackInstructionGroup packInstructionGroup = toPackInstructionGroup(farm.getName(), farm, null, rulesType, system, identityToken);
            if (packInstructionGroup != null)
                packInstructionGroups.add(packInstructionGroup);
        }
        return packInstructionGroups;
    }

    @Override
    public PackInstructionGroup createPackGroup(String farmName,
                                                Farm farm,
                                                String packGroupName,
                                                PackInstructionGroup group,
                                                ISystems<?, ?> system,
                                                UUID... identityToken) {
        // The id must exist before createRulesType, because its string form is passed there as the
        // rules type's key.
        if (group.getId() == null)
            group.setId(UUID.randomUUID());
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        group.setName(packGroupName);
        // The rules type is created asynchronously, and both callbacks below hang off this one
        // future.
        CompletableFuture<IRulesType<?, ?>> rtCreated = rulesService.createRulesType(group.getName(), group.getId().toString(), group.getDescription(),
                system, identityToken);
        // This first callback writes the name and icon classifications and then tags the farm's
        // involved party with the new rules type id. executeBlocking with false is unordered, so
        // this callback and the next may run at the same time on worker threads.
        rtCreated.thenAccept(response -> vertx.executeBlocking(TransactionalCallable.of(() -> {
            IRulesType<?, ?> rulesType = response;
            rulesType.addOrReuseClassification(BlockClassifications.PackInstructionGroupClassifications.toString(),
                    group.getName(), system, identityToken);
            rulesType.addOrReuseClassification(BlockClassifications.PackInstructionGroupIcon.toString(),
                    group.getIconClass(), system, identityToken);
            farm.getInvolvedParty().addOrReuseClassification(BlockClassifications.PackInstructionGroupClassifications, rulesType.getId().toString(),
                    system, identityToken);
            return null;
        }, true), false));
        // This second callback records the default block's number, or an empty value when there is
        // none. toPackInstructionGroup treats that empty value as "no default block". For example,
        // a default block numbered 7 is stored as "7".
        rtCreated.thenAccept(response -> vertx.executeBlocking(TransactionalCallable.of(() -> {
            IRulesType<?, ?> rulesType = response;
            if (group.getDefaultBlock() != null) {
                Block block = group.getDefaultBlock();
                rulesType.addOrReuseClassification(BlockClassifications.PackInstructionGroupDefaultBlock.toString(), group.getDefaultBlock().getBlockNumber() + "", system, identityToken);
                group.setDefaultBlock(block);
                // Links the block back to the group so both sides reference each other in memory.
                block.addGroup(group);

            } else {
                rulesType.addOrReuseClassification(BlockClassifications.PackInstructionGroupDefaultBlock.toString(), "", system, identityToken);
            }
            return null;
        }, true), false));
        // This runs straight away, so the farm holds the group and the method returns before
        // either callback has written its classifications.
        farm.addPackInstructionGroup(group);
        return group;
    }

    @Override
    public PackInstructionGroup updatePackGroup(String farmName,
                                                Farm farm,
                                                String packGroupName,
                                                PackInstructionGroup group,
                                                ISystems<?, ?> system,
                                                UUID... identityToken) {
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        group.setName(packGroupName);
        // Requests a rules type for the group's name and description; the classification callback
        // runs once the future completes.
        CompletableFuture<IRulesType<?, ?>> rulesTypeCT = rulesService.createRulesType(group.getName(), group.getDescription(), system, identityToken);
        // executeBlocking is called here without the ordered flag, so Vert.x's default ordering
        // applies.
        rulesTypeCT.thenAccept(response -> vertx.executeBlocking(TransactionalCallable.of(() -> {
            IRulesType<?, ?> rulesType = response;

            // addOrUpdateClassification replaces values already stored under these classification
            // names, where createPackGroup uses addOrReuseClassification.
            rulesType.addOrUpdateClassification(BlockClassifications.PackInstructionGroupClassifications.toString(),
                    group.getName(), system, identityToken);
            rulesType.addOrUpdateClassification(BlockClassifications.PackInstructionGroupIcon.toString(),
                    group.getIconClass(), system, identityToken);
            if (group.getDefaultBlock() != null) {
                Block block = group.getDefaultBlock();
                rulesType.addOrUpdateClassification(BlockClassifications.PackInstructionGroupDefaultBlock.toString(), group.getDefaultBlock().getBlockNumber() + "", system, identityToken);
                group.setDefaultBlock(block);
                block.addGroup(group);
            } else {
                rulesType.addOrUpdateClassification(BlockClassifications.PackInstructionGroupDefaultBlock.toString(), "", system, identityToken);
            }
            return null;
        })));
        // As in createPackGroup, this runs before the asynchronous classification writes finish.
        farm.addPackInstructionGroup(group);
        return group;
    }

    @Override
    public PackInstructionGroup findPackGroup(String farmName,
                                              Farm farm,
                                              String packGroupName,
                                              ISystems<?, ?> system,
                                              UUID... identityToken) {
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);
        // Resolves a single rules type by the group name, then converts it; the farmName and
        // packGroupName arguments do not affect the conversion.
        IRulesType<?, ?> rulesType = rulesService.findRulesTypes(packGroupName, system, identityToken);
        {
            return toPackInstructionGroup(farmName, farm, packGroupName, rulesType, system, identityToken);
        }

    }

    @Override
    public PackInstructionGroup toPackInstructionGroup(String farmName,
                                                       Farm farm,
                                                       String packGroupName,
                                                       IRulesType<?, ?> rulesType,
                                                       ISystems<?, ?> system,
                                                       UUID... identityToken) {
        // Drops farmName and packGroupName and converts from the farm and rules type alone.
        return toPackInstructionGroup(farm, rulesType, system, identityToken);
    }

    @Override
    public PackInstructionGroup toPackInstructionGroup(Farm farm,
                                                       IRulesType<?, ?> rulesType,
                                                       ISystems<?, ?> system,
                                                       UUID... identityToken) {
        PackInstructionGroup group = new PackInstructionGroup();
        group.setId(UUID.fromString(rulesType.getId().toString()));
        group.setDb(rulesType);
        // Pivots three classifications of this rules type into columns. The code reads row[1] as
        // the icon class, row[2] as the default-block value and row[3] as the name.
        List<Object[]> values = ((IRuleTypeQueryBuilder) rulesType.builder())
                .getClassificationsValuePivot(BlockClassifications.PackInstructionGroupIcon.toString(),
                        rulesType.getId().toString(), system, identityToken, BlockClassifications.PackInstructionGroupDefaultBlock.toString(),
                        BlockClassifications.PackInstructionGroupClassifications.toString());
        // With no classification rows, the method returns null, and callers such as getAllGroups
        // skip that result.
        if (values.isEmpty())
            return null;
        // Only the first pivot row is used, even if the query returns more than one.
        Object[] row = values.stream().findFirst().orElseThrow();
        group.setId(UUID.fromString(rulesType.getId().toString()));
        //icon class
        group.setIconClass(row[1].toString());
        // The creation date comes from the rules type's warehouse timestamp, converted to a
        // LocalDateTime.
        group.setCreatedDate(rulesType.getWarehouseCreatedTimestamp().toLocalDateTime());
        // An empty default-block value, as written by createPackGroup when no block was given,
        // skips the block lookup and leaves the default block unset.
        if (!Strings.isNullOrEmpty(row[2].toString())) {
            IInvolvedPartyService<?> involvedPartyService = IGuiceContext.get(IInvolvedPartyService.class);
            // Finds involved parties that carry a default-block classification whose value is this
            // rules type's id, then converts the first match into a Block through IBlockService.
            // If none match, the group gets no default block.
            List<IInvolvedParty<?, ?>> byRulesClassification = involvedPartyService.findByRulesClassification(BlockClassifications.PackInstructionGroupDefaultBlock.toString(), rulesType.getId().toString(), system, identityToken);
            if (!byRulesClassification.isEmpty()) {
                IInvolvedParty<?, ?> iInvolvedParty = byRulesClassification.stream().findFirst().orElseThrow();
                IBlockService<?> blockService = IGuiceContext.get(IBlockService.class);
                Block block = blockService.toBlock(farm, iInvolvedParty, system, identityToken);
                group.setDefaultBlock(block);
                // Links the block back to the group, matching the links set by createPackGroup and
                // updatePackGroup.
                block.addGroup(group);
            }

        }
        //name
        group.setName(row[3].toString());
        group.setDb(rulesType);
        return group;
    }

    @Override
    public Set<PackInstructionGroup> getAllGroups(Farm farm,
                                                  PackInstruction packInstruction,
                                                  ISystems<?, ?> system,
                                                  UUID... identityToken) {
        // The groups come back ordered by their relationship value, because the list is sorted
        // before the set is filled.
        Set<PackInstructionGroup> packInstructionGroups = new LinkedHashSet<>();
        IRulesService<?> rulesService = IGuiceContext.get(IRulesService.class);

        // Reads the rules types linked to the pack instruction's rules record under the group
        // classification. The cast assumes packInstruction.getDb() holds an IRules.
        List<IRelationshipValue<IRules<?, ?>, IRulesType<?, ?>, ?>> ruleTypeValuesByRules = rulesService.findRuleTypeValuesByRules((IRules) packInstruction.getDb(), BlockClassifications.PackInstructionGroupClassifications.toString(), null, system, identityToken);
        // This sorts the returned list in place by numeric value. For example, relationships
        // valued 3, 1 and 2 yield their groups in the order 1, 2, 3.
        ruleTypeValuesByRules.sort(Comparator.comparing(IRelationshipValue::getValueAsNumber));
        for (IRelationshipValue<IRules<?, ?>, IRulesType<?, ?>, ?> ruleTypesByRule : ruleTypeValuesByRules) {
            // Each relationship's secondary side is the group's rules type; conversions that
            // return null are left out.
            PackInstructionGroup packInstructionGroup = toPackInstructionGroup(farm.getName(),
                    farm, packInstruction.getName(),
                    ruleTypesByRule.getSecondary(), system,
                    identityToken);
            if (packInstructionGroup != null)
                packInstructionGroups.add(packInstructionGroup);
        }

        return packInstructionGroups;
    }

    @Override
    public Set<Station> getAllGraders(Farm farm,
                                      PackInstructionGroup group,
                                      PackingSession session,
                                      ISystems<?, ?> system,
                                      UUID... identityToken) {
        // A LinkedHashSet keeps the stations in the order the arrangements were returned.
        Set<Station> graders = new LinkedHashSet<>();
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
        // The packing shed comes from the Guice context rather than a parameter, and only its name
        // is passed on to toStation.
        PackingShed ps = IGuiceContext.get(PackingShed.class);
        // Finds the arrangements tied to the group's rules type through the group classification;
        // group.getDb() is expected to hold that rules type.
        List<IArrangement<?, ?>> graderSessions = arrangementsService
                .findArrangementsByRulesType((IRulesType<?, ?>) group.getDb(),
                        BlockClassifications.PackInstructionGroupClassifications.toString(), null, system, identityToken);
        for (IArrangement<?, ?> graderSessionAR : graderSessions) {
            IStationService<?> graderSessionService = IGuiceContext.get(IStationService.class);
            // Each arrangement must have a resource item classified as a grader. If it has none,
            // orElseThrow raises NoSuchElementException and the whole call fails.
            Optional<? extends IRelationshipValue<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, IResourceItem<?, ?>, ?>> resourceItem = graderSessionAR
                    .findResourceItem(GraderClassifications.Grader.toString(),
                            null, system, false, false, identityToken);
            // Builds a station whose id is the arrangement's id, passing the grader resource's
            // numeric value and the session into the station service.
            Station station = graderSessionService.toStation(farm.getName(), farm, ps.getName(),
                    session,
                    null, resourceItem.orElseThrow().getValueAsNumber(),
                    new Station().setId(UUID.fromString(graderSessionAR.getId().toString())),
                    system, identityToken);
            graders.add(station);
            // Tags the station with the group id so callers can tell which group it was found
            // through.
            station.setPackInstructionGroupID(group.getId());
        }
        return graders;
    }

    @Override
    public PackInstruction addPackInstructionToGroup(String farmName,
                                                     Farm farm,
                                                     PackInstructionGroup group,
                                                     String packInstructionName,
                                                     PackInstruction packInstruction,
                                                     ISystems<?, ?> system,
                                                     UUID... identityToken) {
        group.getDb();
        packInstruction.getDb();

        // Returns the pack instruction it was given; the only other work here is reading the two
        // db handles.
        return packInstruction;
    }

    @Override
    public PackInstruction removePackInstructionFromGroup(String farmName,
                                                          Farm farm,
                                                          PackInstructionGroup group,
                                                          String packInstructionName,
                                                          PackInstruction packInstruction,
                                                          ISystems<?, ?> system,
                                                          UUID... identityToken) {
        // Returns the pack instruction as passed in, with no warehouse call.
        return packInstruction;
    }

    @Override
    public PackInstructionGroup updateCache(String farmName,
                                      Farm farm,
                                      String packGroupName,
                                      PackInstructionGroup group,
                                      ISystems<?, ?> system,
                                      UUID... identityToken){
        // Returns the group as passed in, with no cache or warehouse work.
        return group;
    }
}
