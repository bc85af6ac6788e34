/*
 * Stores packing-line stations as activity-master warehouse arrangements, reloads them, and lists
 * the pack-instruction groups tied to a station. createStation creates a station's arrangement,
 * then several callbacks on that one future queue tasks on a shared Vert.x worker pool; these
 * tasks attach the grader, settings, bonus figures and three results resource items (scale,
 * barcode, waste). updateStation rewrites the totals, counts, flags, bonus figures and results
 * data of a station that already has an arrangement, and falls back to createStation when it has
 * none. The find methods locate a station's arrangement under a line or under the injector's
 * current packing session and pass it to toStation. toStation rebuilds a Station from one pivoted
 * row of classification values plus the three results items. Values are written as text or JSON
 * and read back through the default Jackson object mapper, so the writers and toStation must agree
 * on classification names and formats.
 */
package za.co.pelbeto.server;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.google.inject.persist.Transactional;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.dradetor.guicedpersistence.lambda.TransactionalConsumer;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;

import jakarta.inject.Named;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.BlockClassifications;
import za.co.pelbeto.server.dbfields.GraderArrangementTypes;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.services.IPackingGroupService;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStationService;

@Log
public class StationService implements IStationService<StationService>,
        IUWESystem
{
    /**
     * Creates and looks up the resource items that hold each station's scale, barcode and waste
     * results as bytes.
     */
    @Inject
    private IResourceItemService<?> resourceItemService;
    
    @jakarta.inject.Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;
    @Inject
    private Vertx vertx;
    @JsonIgnore
    private WorkerExecutor workerExecutor;
    
    @Inject
    void setup()
    {
        this.workerExecutor = vertx.createSharedWorkerExecutor("station-service");
    }
    
    /**
     * Behaves like the five-argument form with no rules-type filter (null).
     */
    @Override
    public Set<PackInstructionGroup> getAllGroups(Farm<?> farm, Station<?> station, ISystems<?, ?> system, UUID... identityToken)
    {
        return getAllGroups(farm, station, null, system, identityToken);
    }
    
    @Override
    public Set<PackInstructionGroup> getAllGroups(Farm<?> farm, Station<?> station, String rulesType, ISystems<?, ?> system, UUID... identityToken)
    {
        // LinkedHashSet keeps groups in the order the query returns them and drops any group equal
        // to one already added.
        Set<PackInstructionGroup> groups = new LinkedHashSet<>();
        IArrangement<?, ?> graderSessionArrangement = station.getDb();
        // Finds the rules types linked to the station's arrangement under the
        // pack-instruction-group classification, narrowed by rulesType when one is given. This
        // needs station.getDb() to be non-null.
        var rulesTypesAll1 = graderSessionArrangement.findRulesTypesAll(BlockClassifications.PackInstructionGroupClassifications.toString(), rulesType, null, system, identityToken);
        //noinspection rawtypes
        IPackingGroupService packingGroupService = IGuiceContext.get(IPackingGroupService.class);
        for (IRelationshipValue<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, IRulesType<?, ?>, ?> packGroups : rulesTypesAll1)
        {
            // The secondary side of each relationship is the rules type, and the packing group
            // service turns it into a group. A null result is skipped, and a query with no rows
            // gives an empty set.
            PackInstructionGroup packInstructionGroup = packingGroupService.toPackInstructionGroup(farm, packGroups.getSecondary(), system, identityToken);
            if (packInstructionGroup != null)
            {
                groups.add(packInstructionGroup);
            }
        }
        return groups;
    }
    
    /**
     * Returns the passed station at once with its id set. The warehouse writes below run later on
     * the worker pool, and nothing here waits on them or inspects their outcome. Each queued task
     * is wrapped in TransactionalCallable, so it runs in its own transaction on a worker thread.
     */
    @Override
    @Transactional
    public Station<?> createStation(String farmName, Farm<?> farm, String packshedName, SessionLine line, Integer stationNumber, Station<?> station, PackingSession<?> packingSession, Map<String, Future> futures, ISystems<?, ?> system, UUID... identityToken)
    {
        // The grader is taken from the named pack shed, by way of the station.
        PackingShed<? extends PackingShed<?>> packshed = farm.getPackShed(packshedName);
        Grader grader = station.getGrader(packshed);
    
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
    
        UUID key = station.getId();
        // A station without an id gets a random one written back to it. This keeps the arrangement
        // key and the results items' parent value below from being null.
        if (key == null)
        {
            key = UUID.randomUUID();
            station.setId(key);
        }
        
        // The last text joins the line id and the grader number with an underscore, so a line id L
        // and grader 3 give L_3.
        CompletableFuture<IArrangement> arrangementFuture = arrangementsService.create(GraderArrangementTypes.PackingSessionGrader.toString(),
                key.toString(),
                PackingSessionClassifications.PackingSessionStationClassifications.toString(),
                line.getId() + "_" + grader.getGraderNumber(), system, identityToken);
        
        // Four callbacks hang off this one future, and each queues its own worker task. This code
        // sets no order among these groups of writes.
        arrangementFuture
                .thenAccept(arrangement -> {
                    //Add a resource Item to the packing session arrangement

                    workerExecutor.executeBlocking(TransactionalCallable.of(()-> {

                        // Each task reloads the arrangement by id, so its changes apply to an
                        // instance read inside that task's own transaction rather than to the one
                        // passed to the callback.
                        IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>>
                                stored = arrangementsService.find(arrangement.getId());

                        // Links the grader's stored resource item, using the grader number's text
                        // as the link value.
                        stored.addOrReuseResourceItem(GraderClassifications.Grader.toString(), grader.getDb(), grader.getGraderNumber() + "", system, identityToken);
                        // The time is stored in ISO form with its offset, and toStation parses it
                        // back into a LocalDateTime.
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionStationCreatedDate, OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);//Creation Date
                        // String concatenation turns a number into its decimal text and a null
                        // Integer into the text null. The cleared flag below becomes true or
                        // false.
                        stored.addOrReuseClassification(PackingSessionClassifications.StationNumber, station.getStationNumber() + "", system, identityToken);
                        stored.addOrReuseClassification(PackingSessionClassifications.StationGraderNumber, station.getGraderNumber() + "", system, identityToken);
                        // Running totals and counts are stored as JSON text, and toStation reads
                        // them back as Double[] and Integer[].
                        stored.addOrReuseClassification(PackingSessionClassifications.StationRunningTotals, writeValueAsString(station.getGraderIndexRunningTotals()), system, identityToken);
                        stored.addOrReuseClassification(PackingSessionClassifications.StationRunningCounts, writeValueAsString(station.getGraderIndexRunningCounts()), system, identityToken);
                        stored.addOrReuseClassification(PackingSessionClassifications.StationStatisticsCleared, station.isCleared() + "", system, identityToken);
                        stored.addOrReuseClassification(PackingSessionClassifications.StationLineName, station.getLineName(), system, identityToken);
                        return (stored);
                    }, true));
                });
        arrangementFuture
                .thenAccept(arrangement -> {
                    workerExecutor.executeBlocking(TransactionalCallable.of(()-> {
                        IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>>
                                stored = arrangementsService.find(arrangement.getId());
                        // A missing group id is stored as an empty string, which toStation skips.
                        // The station therefore reads back with a null group id.
                        if (station.getPackInstructionGroupID() == null)
                        {
                            stored.addOrUpdateClassification(PackingSessionClassifications.StationPackingGroupId, "", system, identityToken);
                        } else
                        {
                            stored.addOrUpdateClassification(PackingSessionClassifications.StationPackingGroupId, station.getPackInstructionGroupID() + "", system, identityToken);
                        }
                        return null;
                    }, true));
                });
        arrangementFuture
                .thenAccept(arrangement -> {
                    workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
                        IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>>
                                stored = arrangementsService.find(arrangement.getId());
                        // The target comes from the station for this session, and the next four
                        // values come from the session's bonus structure, each stored as its
                        // string form. updateStation rewrites these same five.
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionStationTarget, station.getStationTargetKg(packingSession)+"", system, identityToken);//Target
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionStationPayPerInstruction, packingSession.getBonusStructure().isPayPerInstructionUnit()+"", system, identityToken);//Pay Per Instruction
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionStationTargetReachEKWKg, packingSession.getBonusStructure().getTargetReachEKW()+"", system, identityToken);//Target EKW
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionStationNumberOfUnitsReachEKW, packingSession.getBonusStructure().getNumberOfUnitsOfTargetReachEKW()+"", system, identityToken);//Number per EKW
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionStationNumberOfCentsAfterTargetReached, packingSession.getBonusStructure().getPayTheStaffMemberCentsPerEKWThereafter()+"", system, identityToken);//Pay after Threshold made
                        // Stores the session id's text under the classification name that
                        // toStation's pivot query is keyed on.
                        stored.addOrReuseClassification(PackingSessionClassifications.PackingSessionClassifications, packingSession.getId().toString(), system, identityToken);//Packing Sesssion
                        return null;
                    }, true));
        });
        
        arrangementFuture.thenAccept(arrangement -> {
            workerExecutor.executeBlocking( TransactionalCallable.of( () -> {

                // With no arrangement, no results items are made, but the grader check and log
                // below still run.
                if (arrangement != null)
                {
                    // Fresh random keys for the three results items: one for scale, one for
                    // barcode and one for waste.
                    UUID scaleId = UUID.randomUUID();
                    UUID barcodeId = UUID.randomUUID();
                    UUID wasteId = UUID.randomUUID();
                    // The item carries the station id and the scale results as JSON bytes. Once it
                    // is created, a further queued task links it to the arrangement under this
                    // name, and updateStation and toStation later find it by that name.
                    CompletableFuture<? extends IResourceItem> resourceStationScaleResults = resourceItemService.create(PackingSessionClassifications.StationScaleResults.toString(), scaleId.toString(), station.getId().toString(), writeValueAsBytes(station.getScaleResults()), system, identityToken);
                    resourceStationScaleResults
                            .thenAccept(response -> {
                                workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
                                    IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>>
                                            stored = arrangementsService.find(arrangement.getId());

                                    // The created item is reloaded by its id, parsed as a UUID,
                                    // inside this task's transaction, and then linked with no link
                                    // value.
                                    IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>>
                                            resp = resourceItemService.findByUUID(UUID.fromString(response.getId()));
                                    stored.addOrReuseResourceItem(PackingSessionClassifications.StationScaleResults.toString(), resp, null, system, identityToken);
                                    return null;
                                }));
                            });
                    
                    // Barcode results follow the same create-then-link steps, with their own key
                    // and classification name.
                    CompletableFuture<? extends IResourceItem> resourceBarcodeResults = resourceItemService.create(PackingSessionClassifications.StationBarcodeResults.toString(), barcodeId.toString(), station.getId().toString(), writeValueAsBytes(station.getBarcodeResults()), system, identityToken);
                    resourceBarcodeResults
                            .thenAccept(response -> {
                                workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
                                    IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>>
                                            stored = arrangementsService.find(arrangement.getId());

                                    IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>>
                                            resp = resourceItemService.findByUUID(UUID.fromString(response.getId()));
                                    stored.addOrReuseResourceItem(PackingSessionClassifications.StationBarcodeResults.toString(), resp, null, system, identityToken);
                                    return null;
                                }));
                            });
                    
                    // Waste results follow the same steps again.
                    CompletableFuture<? extends IResourceItem> resourceWasteItem = resourceItemService.create(PackingSessionClassifications.StationWasteResults.toString(), wasteId.toString(), station.getId().toString(), writeValueAsBytes(station.getWasteResults()), system, identityToken);
                    resourceWasteItem
                            .thenAccept(TransactionalConsumer.of(response -> {
                                workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
                                    IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>>
                                            stored = arrangementsService.find(arrangement.getId());

                                    IResourceItem<? extends IResourceItem<?, ? extends IResourceItemQueryBuilder<?, ?>>, ? extends IResourceItemQueryBuilder<?, ? extends IResourceItem<?, ?>>>
                                            resp = resourceItemService.findByUUID(UUID.fromString(response.getId()));
                                    stored.addOrReuseResourceItem(PackingSessionClassifications.StationWasteResults.toString(), resp, null, system, identityToken);
                                    return null;
                                }));
                            }));
                }
                // When the grader has no stored item, this prints to standard output rather than
                // to the logger. The station is still returned.
                if (grader.getDb() == null)
                {
                    System.out.println("No arrangement for the grader " + grader.getGraderNumber() + " - station trying to be created - " + station);
                }
                // Logged at CONFIG once the three create calls have been issued, which can be
                // before their links exist.
                log.config("Created station " + stationNumber + " resource items for measurements");
                return null;
            }, true) );
        });
        return station;
    }
    
    /**
     * Queues four tasks with ordered set to false, so Vert.x may run them at the same time and in
     * any order. The method returns the same station without waiting for them. Station number,
     * grader number, line name, created date, grader link and session link are not written here
     * and keep the values createStation stored.
     */
    @Override
    public Station<?> updateStation(String farmName,
                                          Farm<?> farm,
                                          String packshedName,
                                          SessionLine line,
                                          Integer stationNumber,
                                          PackingSession<?> packingSession,
                                          Grader grader,
                                          Station<?> station,
                                          ISystems<?, ?> system,
                                          UUID... identityToken)
    {
        IArrangement<?, ?> arrange = station.getDb();
        if (arrange == null)
        {
            // A station with no stored arrangement is treated as new. createStation is called with
            // a null futures map.
            return createStation(farmName, farm, packshedName, line, stationNumber, station, packingSession, null, system, identityToken);
        }
        IArrangementsService<?> arrangementService = IGuiceContext.get(IArrangementsService.class);
        workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            // Loads the arrangement by the id of the station's cached one, inside this task's
            // transaction.
            IArrangement<?, ?> arrangement = arrangementService.find(arrange.getId());
            // Writes the same JSON forms that createStation writes, so toStation can read them
            // back.
            arrangement.addOrUpdateClassification(PackingSessionClassifications.StationRunningTotals, writeValueAsString(station.getGraderIndexRunningTotals()), system, identityToken);
            arrangement.addOrUpdateClassification(PackingSessionClassifications.StationRunningCounts, writeValueAsString(station.getGraderIndexRunningCounts()), system, identityToken);
            arrangement.addOrUpdateClassification(PackingSessionClassifications.StationStatisticsCleared, station.isCleared() + "", system, identityToken);
            
            // A null group id again becomes an empty string, which reads back as null.
            if (station.getPackInstructionGroupID() == null)
            {
                arrangement.addOrUpdateClassification(PackingSessionClassifications.StationPackingGroupId, "", system, identityToken);
            } else
            {
                arrangement.addOrUpdateClassification(PackingSessionClassifications.StationPackingGroupId, station.getPackInstructionGroupID() + "", system, identityToken);
            }
    
            arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStationTarget, station.getStationTargetKg(packingSession)+"", system, identityToken);//Target
            arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStationPayPerInstruction, packingSession.getBonusStructure().isPayPerInstructionUnit()+"", system, identityToken);//Pay Per Instruction
            arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStationTargetReachEKWKg, packingSession.getBonusStructure().getTargetReachEKW()+"", system, identityToken);//Target EKW
            arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStationNumberOfUnitsReachEKW, packingSession.getBonusStructure().getNumberOfUnitsOfTargetReachEKW()+"", system, identityToken);//Number per EKW
            arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStationNumberOfCentsAfterTargetReached, packingSession.getBonusStructure().getPayTheStaffMemberCentsPerEKWThereafter()+"", system, identityToken);//Pay after Threshold made
            
            return station;
        }, true)
                , false
        );
        
        workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            IArrangement<?, ?> arrangement = arrangementService.find(arrange.getId());
            // Each results task needs the item that createStation linked under this name. If none
            // is found, orElseThrow fails that task only, because each task is a separate
            // callable.
            IResourceItem<?, ?> riScale = arrangement
                    .findResourceItem(PackingSessionClassifications.StationScaleResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow()
                    .getSecondary();
            // The new data is the JSON text encoded as UTF-8 bytes, which toStation decodes into a
            // map of scale totals keyed by UUID.
            riScale.updateData(writeValueAsString(station.getScaleResults()).getBytes(StandardCharsets.UTF_8), system, identityToken);
            return station;
        }, true)
                , false
        );
        
        workerExecutor.executeBlocking(TransactionalCallable.of(() -> {
            IArrangement<?, ?> arrangement = arrangementService.find(arrange.getId());
            IResourceItem<?, ?> riBarcode = arrangement
                    .findResourceItem(PackingSessionClassifications.StationBarcodeResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow()
                    .getSecondary();
            // Barcode data is replaced the same way, decoded later as barcode totals.
            riBarcode.updateData(writeValueAsString(station.getBarcodeResults()).getBytes(StandardCharsets.UTF_8), system, identityToken);
            return station;
        }, true)
                , false
        );
        
        workerExecutor.executeBlocking(TransactionalCallable.of(()-> {
            IArrangement<?, ?> arrangement = arrangementService.find(arrange.getId());
            IResourceItem<?, ?> riWaste = arrangement
                    .findResourceItem(PackingSessionClassifications.StationWasteResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow()
                    .getSecondary();
            // Waste data is replaced the same way, decoded later as waste totals.
            riWaste.updateData(writeValueAsString(station.getWasteResults()).getBytes(StandardCharsets.UTF_8), system, identityToken);
            return station;
        }, true)
                , false
        );
        // Returned before the queued tasks have finished.
        return station;
    }
    
    /**
     * Picks the line's station child whose link value is the grader number's text. Only the first
     * match is used, and when there is none, orElseThrow raises NoSuchElementException before any
     * conversion.
     */
    @Override
    public Station<?> findStation(String farmName, Farm<?> farm, String packshedName, SessionLine line, Integer stationNumber, Grader grader, ISystems<?, ?> system, UUID... identityToken)
    {
        // The session comes from the injector, not from the caller. The station's arrangement is the
        // line's child linked with its grader's number, as the line's stations are stored.
        Station<?> station = new Station<>().setDb(line.getDb()
                                                       .findChildren(PackingSessionClassifications.PackingSessionStationClassifications, grader.getGraderNumber() + "", system, identityToken)
                                                       .stream()
                                                       .findFirst()
                                                       .orElseThrow()
                                                       .getSecondary());
        PackingSession session = IGuiceContext.get(PackingSession.class);
        // toStation looks the grader up again by number in the named pack shed and rebuilds a
        // fresh Station from the arrangement just found.
        station = toStation(farmName, farm, packshedName, session, line, grader.getGraderNumber(), station, system, identityToken);
        return station;
    }
    
    /**
     * Finds the first child of the injector's current session arrangement that is classified as a
     * grader and whose value is stationNumber's text, so stationNumber serves as a grader number
     * here. When no child matches, orElseThrow raises NoSuchElementException.
     */
    @Override
    public Station<?> findGraderSessionWithOnlyGraderNumber(String farmName, Farm<?> farm, String packshedName, Integer stationNumber, ISystems<?, ?> system, UUID... identityToken)
    {
        IPackingSessionService<?> service = IGuiceContext.get(IPackingSessionService.class);
        @SuppressWarnings("rawtypes") PackingSession currentSession = IGuiceContext.get(PackingSession.class);
        
        List<? extends IRelationshipValue<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ?>> children
                = currentSession.getDb().findChildren(GraderClassifications.Grader.toString(), stationNumber + "", system, identityToken);
        IRelationshipValue<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ?>
                graderArrangement = children
                .stream()
                .findFirst()
                .orElseThrow();
        
        Station<?> station = new Station();
        PackingShed packShed = farm.getPackShed(packshedName);
        // The same number picks the grader from the named pack shed. No line is passed, since the
        // arrangement-based toStation builds the station only from the arrangement and the grader.
        station = toStation(farm, packshedName, currentSession, null, packShed.getGrader(stationNumber), graderArrangement.getSecondary(), system, identityToken);
        return station;
    }
    
    /**
     * Resolves the grader by number in the named pack shed, then converts the arrangement held by
     * stationWithArrangement.
     */
    @Override
    public Station<?> toStation(String farmName, Farm<?> farm, String packshedName, PackingSession session, SessionLine line, Integer graderNumber, Station<?> stationWithArrangement, ISystems<?, ?> system, UUID... identityToken)
    {
        log.info("To Grader Session - Cache");
        IPackingSessionService<?> sessionService = IGuiceContext.get(IPackingSessionService.class);
        PackingShed packShed = farm.getPackShed(packshedName);
        Grader grader = packShed.getGrader(graderNumber);
        return toStation(farm, packshedName, session, line, grader, stationWithArrangement.getDb(), system, identityToken);
    }
    
    /**
     * Rebuilds a Station from the arrangement plus the given grader, using one pivot query for the
     * classification values and then the three results items. Returns null when the query yields
     * no row.
     */
    @Override
    public Station<?> toStation(Farm<?> farm, String packshedName, PackingSession packingSession, SessionLine line, Grader grader, IArrangement<?, ?> arrangement, ISystems<?, ?> system, UUID... identityToken)
    {
        // The reads below take each value at two past its position in this name list: status at 2,
        // created date at 3, running totals at 8, counts at 9, cleared at 10, group id at 11 and
        // line name at 12.
        List<Object[]> values =
                ((IArrangementQueryBuilder<?, ?>) arrangement.builder()).getClassificationsValuePivot(PackingSessionClassifications.PackingSessionClassifications.toString(), arrangement.getId().toString(), system, identityToken,
                        PackingSessionClassifications.PackingSessionStationStatus.toString(),
                        PackingSessionClassifications.PackingSessionStationCreatedDate.toString(),
                        PackingSessionClassifications.PackingSessionStationTarget.toString(),
                        PackingSessionClassifications.PackingSessionStationPayPerInstruction.toString(),
                        PackingSessionClassifications.PackingSessionStationTargetReachEKWKg.toString(),
                        PackingSessionClassifications.PackingSessionStationNumberOfUnitsReachEKW.toString(),
                        PackingSessionClassifications.StationRunningTotals.toString(),
                        PackingSessionClassifications.StationRunningCounts.toString(),
                        PackingSessionClassifications.StationStatisticsCleared.toString(),
                        PackingSessionClassifications.StationPackingGroupId.toString(),
                        PackingSessionClassifications.StationLineName.toString()
                );
        // An empty result gives null rather than a Station, and the results items are not read.
        if (values.isEmpty())
        {
            return null;
        }
        Station station = new Station();
        // The station id is the arrangement id parsed as a UUID, which matches the key
        // createStation gave the arrangement.
        station.setId(UUID.fromString(arrangement.getId().toString()));
        // Only the first row is read, and any further rows are ignored.
        Object[] row = values.get(0);
        // The created date is stored with an offset (ISO_DATE_TIME)
        station.setCreatedDate(LocalDateTime.parse(row[3].toString(), DateTimeFormatter.ISO_DATE_TIME));
        
        // Empty text leaves the field at its Station default. Invalid JSON is logged as SEVERE and
        // also leaves the field unset, and loading continues.
        String row8 = row[8].toString();
        if (!Strings.isNullOrEmpty(row8))
        {
            try
            {
                station.setGraderIndexRunningTotals(
                        IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(row8, new TypeReference<Double[]>()
                        {
                        })
                );
            } catch (JsonProcessingException e)
            {
                log.log(Level.SEVERE, "Cannot read the running totals for the station");
            }
        }
        // Counts come back as Integer[], matching the JSON arrays the writers store.
        String row9 = row[9].toString();
        if (!Strings.isNullOrEmpty(row9))
        {
            try
            {
                
                station.setGraderIndexRunningCounts(
                        IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(row9, new TypeReference<Integer[]>()
                        {
                        })
                );
            } catch (JsonProcessingException e)
            {
                log.log(Level.SEVERE, "Cannot read the running counts for the station");
            }
        }
        
        // Boolean.parseBoolean gives true only for the text true in any letter case. Any other
        // text gives false.
        String row10 = row[10].toString();
        if (!Strings.isNullOrEmpty(row10))
        {
            station.setCleared(Boolean.parseBoolean(row10));
        }
        // The empty string that the writers store for a missing group id is skipped, so the id
        // stays null. Any other text must be a valid UUID, or UUID.fromString throws.
        String row11 = row[11].toString();
        if (!Strings.isNullOrEmpty(row11))
        {
            station.setPackInstructionGroupID(UUID.fromString(row11));
        }
        String row12 = row[12].toString();
        if (!Strings.isNullOrEmpty(row12))
        {
            station.setLineName(row12);
        }
        
        // All three results items must be linked. NoSuchElementException from orElseThrow is not
        // caught here and propagates out of this method.
        try
        {
            IResourceItem<?, ?> riScale = arrangement
                    .findResourceItem(PackingSessionClassifications.StationScaleResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow()
                    .getSecondary();
            // The stored bytes are decoded as JSON into a map keyed by UUID.
            byte[] scaleData = riScale.getData();
            station.setScaleResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(scaleData, new TypeReference<Map<UUID, ScaleTotalsType>>()
            {
            }));
            
            IResourceItem<?, ?> riBarcode = arrangement
                    .findResourceItem(PackingSessionClassifications.StationBarcodeResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow()
                    .getSecondary();
            byte[] barcodeData = riBarcode.getData();
            station.setBarcodeResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(barcodeData, new TypeReference<Map<UUID, BarcodeTotalsType>>()
            {
            }));
            
            IResourceItem<?, ?> riWaste = arrangement
                    .findResourceItem(PackingSessionClassifications.StationWasteResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow()
                    .getSecondary();
            byte[] wasteData = riWaste.getData();
            station.setWasteResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(wasteData, new TypeReference<Map<UUID, WasteTotalsType>>()
            {
            }));
        } catch (JsonProcessingException jme)
        {
            // JsonProcessingException is a subclass of IOException, so it must be caught first. A
            // bad JSON blob is logged as a warning, and the station is returned with whatever was
            // read before it. For example, bad barcode bytes leave the scale results set and the
            // barcode and waste results unset.
            log.log(Level.WARNING,"Cannot retrieve the results from the db for a session line",jme);
        } catch (IOException e)
        {
            // Any other IOException stops the load and is rethrown unchecked.
            log.log(Level.SEVERE,"Unable to read the station session result values from resource data",e);
            throw new RuntimeException(e);
        }
        // The grader passed in is attached as given, and the arrangement is not consulted for it.
        station.setGrader(grader);
        return station;
    }
}
