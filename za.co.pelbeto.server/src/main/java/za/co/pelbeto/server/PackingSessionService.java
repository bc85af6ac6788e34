/*
 * Loads, caches, creates, starts and ends packing sessions. Each session is stored as an
 * arrangement with classifications, plus resource items that hold its JSON state and its scale,
 * barcode and waste result maps. Reads go through getSession, which serves the static sessions map
 * or rebuilds a session with getSessionFresh and toPackingSession, then pushes station staff and
 * running counts out before caching it. planNewSession, startNewSession and endSession write
 * status and date classifications and hand the session to updateCache. updateCache caches the
 * session and publishes it on packingSession.update, where the consumer registered in setup merges
 * changes from other programs into cached copies.
 */
package za.co.pelbeto.server;

import com.entityassist.SCDEntity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.exceptions.ArrangementException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.DeliveryOptions;
import io.vertx.core.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionCompletedSteps;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;
import za.co.pelbeto.server.dbfields.GraderArrangementTypes;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.dbfields.PackshedClassifications;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

/// Payload Format:
/// sessionKey - String (UUID of the PackingSession)
/// session - JSON String (PackingSession data)
/// system - String (UUID of the system)
/// identityToken - JSON String Array (UUID array as JSON)
@Log
@Singleton
public class PackingSessionService
        implements IPackingSessionService<PackingSessionService>,
        IUWESystem
{
    /**
     * Cache of loaded or created sessions, keyed by session id. It is static, so every instance
     * shares it. It is null until setup assigns a new ConcurrentHashMap, and each later setup call
     * replaces it with an empty map.
     */
    private static Map<UUID, PackingSession<?>> sessions;
    /**
     * Names this program on the packingSession.update events it publishes.
     */
    private static final String Origin = UUID.randomUUID().toString();
    /**
     * Supplies the farm whose pack instructions getSessionFresh attaches to each scale result.
     */
    @Inject
    private IFarmService<?> farmService;
    /**
     * Creates and re-finds session arrangements in planNewSession. getSessionFresh fetches its own
     * instance from IGuiceContext instead of using this field.
     */
    @Inject
    private IArrangementsService<?> arrangementsService;
    /**
     * Creates the state item, the three result items and the timesheet list item.
     */
    @Inject
    private IResourceItemService<?> resourceItemService;
    /**
     * The system and the identity token below are used by getSessionFresh when it rebuilds a
     * session and fetches farms. The public methods take their own system and token as arguments.
     */
    @Inject
    @Named("Activity Master System")
    private ISystems<?, ?> system;
    @Inject
    @Named("Activity Master System")
    private UUID identityToken;


    /**
     * Receives serialized FarmIdentifiableAction messages that add session metadata to a packing
     * shed.
     */
    @jakarta.inject.Inject
    @jakarta.inject.Named("FarmUpdate")
    private QueuePublisher farmUpdatePublisher;
    /**
     * Receives the empty server message that ends startNewSession.
     */
    @jakarta.inject.Inject
    @jakarta.inject.Named("RequestGSTStartTaskGroup")
    private QueuePublisher requestGSTStartTaskGroup;
    /**
     * Event bus for packingSession.update, and the worker pool behind the executeBlocking calls in
     * planNewSession and updateNewSessionAssignedTimesheets.
     */
    @jakarta.inject.Inject
    private Vertx vertx;

    /**
     * Guice calls this method after field injection, so vertx is already set when the consumer
     * registers. The cache is replaced before the consumer exists, so a handler never sees a null
     * map.
     */
    @Inject
    void setup()
    {
        sessions = new ConcurrentHashMap<>();
        // A session another program changed is changed here too, as FarmService takes farm.update; a session not
        // held here is read from the store when it is first asked for.
        vertx.eventBus().<JsonObject>consumer("packingSession.update", message -> {
            // Only sessionKey and session are read from the body. A sessionKey that is not a UUID
            // makes fromString throw inside the handler, and the event is dropped.
            PackingSession<?> session = sessions.get(UUID.fromString(message.body().getString("sessionKey")));
            // A Vert.x publish also reaches this program's own consumer. Events whose origin
            // header equals Origin are therefore skipped, so a session is not merged onto itself.
            if (session == null || Origin.equals(message.headers().get("origin")))
            {
                return;
            }
            try
            {
                // readerForUpdating writes the JSON fields onto the cached object in place. Code
                // already holding that object sees the change, and fields absent from the JSON
                // keep their values.
                IGuiceContext.<ObjectMapper>get(ObjectBinderKeys.DefaultObjectMapper)
                             .readerForUpdating(session)
                             .readValue(message.body().getString("session"));
            } catch (IOException e)
            {
                // The failure is only logged and the event is dropped; nothing retries it.
                log.log(Level.SEVERE, "Cannot read the packing session another program changed", e);
            }
        });
        log.log(Level.CONFIG, "Created the packing session shared lookup instance");
    }

    /**
     * The promise is settled before the method returns, so callers get an already completed
     * future. Any status other than PackingSessionStarted, planned or finalized alike, yields
     * false.
     */
    @Override
    public Future<Boolean> isSessionStarted(UUID uuid)
    {
        Promise<Boolean> bool = Promise.promise();
        // getSession returns null for an unknown id or a failed load. In that case the returned
        // future fails.
        PackingSession<? extends PackingSession<?>> session = (PackingSession<? extends PackingSession<?>>) getSession(uuid);
        if (session == null)
        {
            bool.fail("Packing session not found - " + uuid);
        } else if (session.getStatus()
                   .equals(PackingSessionStatus.PackingSessionStarted))
        {
            bool.complete(true);
        } else
        {
            bool.complete(false);
        }
        return bool.future();
    }

    /**
     * Serves a cached session unless its name is null. A missing or nameless entry goes to
     * getSessionFresh, whose null result is passed straight back to the caller.
     */
    @Override
    public PackingSession<?> getSession(UUID uuid)
    {
        if (sessions.containsKey(uuid))
        {
            PackingSession<?> packingSession = sessions.get(uuid);
            if (packingSession.getName() == null)
            {
                // A cached session without a name is treated as incomplete. The whole cache is
                // emptied, not just this entry, so every other session is also reloaded from the
                // store on its next request.
                sessions.clear();
                packingSession = getSessionFresh(uuid);
            }
            return packingSession;
        }
        return getSessionFresh(uuid);
    }

    /**
     * Rebuilds a session from the store, attaches pack instructions and the bonus structure to its
     * scale results, pushes station state out, and caches it. Returns null when no arrangement has
     * the id, or when any exception or error is thrown along the way. A null result is never
     * cached, so the next request tries the load again.
     */
    public PackingSession<?> getSessionFresh(UUID uuid)
    {
        // Fetched from IGuiceContext on each call rather than taken from the injected field.
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
        try
        {
            IArrangement<?, ?> iArrangement = arrangementsService.find(uuid.toString());
            if (iArrangement == null)
            {
                return null;
            }
            PackingSession<?> searchSession = new PackingSession();
            searchSession.setDb(iArrangement);
            searchSession.setId(uuid);
            // The session is rebuilt from the id alone through the UUID overload of
            // toPackingSession, using the injected system and identity token.
            PackingSession<?> packingSession = toPackingSession(uuid, system, identityToken);
            log.config("Session Fetched - " + packingSession.getId());

            // get the results from the stations
            // push the current running stats to the stations
            UWEServerMessage serverMessage = new UWEServerMessage();
            serverMessage.setFarmId(packingSession.getFarmId());
            serverMessage.setPackshedId(packingSession.getPackshedId());
            serverMessage.setPackingSessionId(packingSession.getId());
            // For a scale result under key k, the farm's pack instruction for k and the session's
            // bonus structure are set on that result. The farm is fetched through farmService with
            // the session's farm id on every assignment.
            for (var packResult : packingSession
                    .getScaleResults()
                    .entrySet()
            )
            {
                var key = packResult.getKey();
                var value = packResult.getValue();
                value.setPackInstruction(farmService
                                                 .getFarm(packingSession.getFarmId(), system, identityToken)
                                                 .getPackInstruction(key));//add the pack instruction to the item
                value.setBonusStructure(packingSession.getBonusStructure());
                for (var line : packingSession.getLineMap()
                                              .entrySet())
                {
                    var lKey = line.getKey();
                    var lValue = line.getValue();
                    lValue
                            .getScaleResults()
                            .forEach((lsKey, lsValue) -> {
                                value.setPackInstruction(farmService
                                                                 .getFarm(packingSession.getFarmId(), system, identityToken)
                                                                 .getPackInstruction(key));//add the pack instruction to the item
                                value.setBonusStructure(packingSession.getBonusStructure());
                            });
                    lValue
                            .getBarcodeResults()
                            .forEach((lsKey, lsValue) -> {
                                value.setPackInstruction(farmService
                                                                 .getFarm(packingSession.getFarmId(), system, identityToken)
                                                                 .getPackInstruction(key));//add the pack instruction to the item
                                value.setBonusStructure(packingSession.getBonusStructure());
                            });
                    lValue
                            .getStationsMap()
                            .forEach((integer, station) -> {

                                station
                                        .getScaleResults()
                                        .forEach((lsKey, lsValue) -> {
                                            //add the pack instruction to the item
                                            value.setPackInstruction(farmService
                                                                             .getFarm(packingSession.getFarmId(), system, identityToken)
                                                                             .getPackInstruction(key));
                                            value.setBonusStructure(packingSession.getBonusStructure());
                                        });
                                station
                                        .getBarcodeResults()
                                        .forEach((lsKey, lsValue) -> {
                                            value.setPackInstruction(farmService
                                                                             .getFarm(packingSession.getFarmId(), system, identityToken)
                                                                             .getPackInstruction(key));//add the pack instruction to the item
                                            value.setBonusStructure(packingSession.getBonusStructure());
                                        });
                            });
                }
            }
            log.config("Session Load Completed - " + packingSession.getId());
            //push most recent allocation out to the stations
            for (var station : packingSession.getStations())
            {
                setStationUUIDS(station.getStationNumber(), station.getStaffLoggedIn(packingSession.getId()));
                var sysId = getSystemPackingSessionId();
                if (packingSession
                        .getId()
                        .equals(sysId))
                {
                    setStationIndexRunningCounts(station.getStationNumber(), station.getGraderIndexRunningCounts());
                    setStationIndexRunningTotals(station.getStationNumber(), station.getGraderIndexRunningTotals());
                }
            }
            log.config("Grader Staff Allocations Loaded - " + packingSession.getId());
            // The session is cached only after every step above has succeeded. An exception
            // earlier leaves the cache unchanged and returns null through one of the catches
            // below.
            sessions.put(packingSession.getId(), packingSession);
            return packingSession;
        } catch (ArrangementException noSession)
        {
            log.log(Level.SEVERE, "Session not found on this farm - " + uuid, noSession);
            return null;
        } catch (Throwable t)
        {
            log.log(Level.SEVERE, "Cannot load session [" + uuid + "] - ", t);
            return null;
        }
    }

    /**
     * Returns the session at once, already cached. The arrangement, its classifications, the state
     * item and the three result items are written later by separate callbacks on arrangementFuture. These
     * callbacks run in no fixed order, and none of their failures reach the returned future.
     */
    @Override
    public CompletableFuture<PackingSession<?>> planNewSession(String farmName, Farm<?> farm, String packShedName, PackingShed<?> packingShed, String sessionName, ISystems<?, ?> system, UUID... identityToken)
    {
        PackingSession<?> session = new PackingSession();
        // The session id, state item id and timesheet item id are fixed before any store call. The
        // callbacks below, toPackingSession and updateNewSessionAssignedTimesheets then all refer
        // to the same ids.
        session.setId(UUID.randomUUID());
        session.setName(sessionName);
        session.setPlanningDate(OffsetDateTime.now());
        session.setPackshed(packingShed);
        session.setFarm(farm);
        session.setStatus(PackingSessionStatus.PackingSessionPlanned);
        session.setCompressed(false);
        session.setStateId(UUID.randomUUID());
        session.setTimeSheetsResourceId(UUID.randomUUID());
        // The arrangement is keyed by the session id. Every callback below waits on this one
        // future and re-finds the arrangement by id inside its own blocking transactional call. A
        // failure of this future skips all of them silently.
        CompletableFuture<IArrangement> arrangementFuture = arrangementsService.create(GraderArrangementTypes.PackingSession.toString(), session.getId()
                .toString(), DefaultClassifications.NoClassification.toString(), session.getName(), system, identityToken);

        arrangementFuture.thenAccept(arrangement -> {
            // executeBlocking runs the store writes on a worker thread instead of the thread that
            // completed the arrangement future.
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> arr = arrangementsService.find(arrangement.getId());
                //create the session values
                arr.addOrReuseClassification(PackingSessionClassifications.ReportName, session.getReportName(), system, identityToken);
                // Start and end dates are written empty at planning. startNewSession and
                // endSession later fill them with addOrUpdateClassification.
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionStartDate, null, system, identityToken);
                // Formatted from a fresh now(), so the stored planning date can differ by a few
                // milliseconds from the value set on the session above.
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionPlanningDate, OffsetDateTime.now()
                        .format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionEndDate, null, system, identityToken);
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionCompressed, "" + session.isCompressed(), system, identityToken);
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionFarmID, "" + farm
                        .getId(), system, identityToken);
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionPackshedID, "" + packingShed
                        .getId(), system, identityToken);
                arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionStatus, session
                        .getStatus()
                        .toString(), system, identityToken);
                //publish out and create a linked packshed
                arr.addOrReuseInvolvedParty(PackshedClassifications.PackShedClassifications.toString(), packingShed.getDb(), session.getReportName(), system, identityToken);
                return arr;
            }, true));
        });
        arrangementFuture.thenAccept((ar) -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> arr = arrangementsService.find(ar.getId());
                //only create the state item when the packshed has an id
                if (packingShed.getId() != null)
                {
                    // Created with session.getStateId(). toPackingSession later reads that id back
                    // from the PackingSessionState classification to find the JSON state.
                    CompletableFuture<IResourceItem<?, ?>> ri = resourceItemService.create(PackingSessionClassifications.PackingSessionState.toString(), session.getStateId()
                            .toString(), session.getName(), system, identityToken);
                    // One of two callbacks on the same item: this one writes the session JSON, the
                    // next records the item id as the PackingSessionState classification. They run
                    // in separate blocking calls in no fixed order.
                    ri.thenAccept((resourceItem) -> {
                        vertx.executeBlocking(TransactionalCallable.of(() -> {
                            // Initialize Resource Item here
                            byte[] bytes = session
                                    .toJson()
                                    .getBytes(StandardCharsets.UTF_8);
                            resourceItem.updateData(bytes, system, identityToken);
                            return null;
                        }, true));
                    });
                    ri.thenAccept((resourceItem) -> {
                        vertx.executeBlocking(TransactionalCallable.of(() -> {
                            arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionState, resourceItem
                                    .getId()
                                    .toString(), system, identityToken);
                            return null;
                        }, true));
                    });
                }
                return arr;
            }, true));
        });

        // The three result item ids are generated here and not kept on the session. Loads find
        // these items through the arrangement's resource item links by classification name
        // instead.
        UUID scaleStateId = UUID.randomUUID();
        //Scale State
        arrangementFuture.thenAccept(arrIn -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> arr = arrangementsService.find(arrIn.getId());
                // Each result item is created with the session id as its value. It is then filled
                // with the JSON of the matching results map as it stands when the inner callback
                // runs, and linked to the arrangement under its classification.
                CompletableFuture<IResourceItem<?, ?>> riScale = resourceItemService.create(PackingSessionClassifications.PackingSessionScaleResults.toString(), scaleStateId.toString(), session
                        .getId()
                        .toString(), system, identityToken);
                // The try covers only the registration of the callback. Exceptions thrown inside
                // the callback body later do not reach this catch.
                try
                {
                    riScale.thenAccept((resourceItem) -> {
                        vertx.executeBlocking(TransactionalCallable.of(() -> {
                            // Initialize Resource Item here
                            resourceItem.updateData(writeValueAsString(session.getScaleResults())
                                                            .getBytes(StandardCharsets.UTF_8), system, identityToken);
                            // riScale has already completed inside its own thenAccept, so join()
                            // returns without waiting.
                            arr.addOrReuseResourceItem(PackingSessionClassifications.PackingSessionScaleResults.toString(), riScale.join(), null, system, identityToken);
                            return null;
                        }));
                    });
                } catch (Throwable e)
                {
                    log.log(Level.SEVERE, "Cannot create scale RI for measurements", e);
                }
                return arr;
            }, true));
        });
        UUID barcodeStateId = UUID.randomUUID();
        //Barcode State
        arrangementFuture.thenAccept(arrIn -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> arr = arrangementsService.find(arrIn.getId());
                CompletableFuture<IResourceItem<?, ?>> riBarcode = resourceItemService.create(PackingSessionClassifications.PackingSessionBarcodeResults.toString(), barcodeStateId.toString(), session
                        .getId()
                        .toString(), system, identityToken);
                try
                {
                    riBarcode.thenAccept((resourceItem) -> {
                        vertx.executeBlocking(TransactionalCallable.of(() -> {
                            // Initialize Resource Item here
                            resourceItem.updateData(writeValueAsString(session.getBarcodeResults())
                                                            .getBytes(StandardCharsets.UTF_8), system, identityToken);
                            arr.addOrReuseResourceItem(PackingSessionClassifications.PackingSessionBarcodeResults.toString(), riBarcode.join(), null, system, identityToken);
                            return null;
                        }, true));
                    });
                } catch (Throwable e)
                {
                    log.log(Level.SEVERE, "Cannot create barcode RI for measurements", e);
                }
                return arr;
            }, true));
        });
        UUID wasteStateId = UUID.randomUUID();
        //Waste State
        arrangementFuture.thenAccept(arrIn -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> arr = arrangementsService.find(arrIn.getId());
                CompletableFuture<IResourceItem<?, ?>> riWaste = resourceItemService.create(PackingSessionClassifications.PackingSessionWasteResults.toString(), wasteStateId.toString(), session
                        .getId()
                        .toString(), system, identityToken);
                try
                {
                    riWaste.thenAccept((resourceItem) -> {
                        vertx.executeBlocking(TransactionalCallable.of(() -> {
                            // Initialize Resource Item here
                            resourceItem.updateData(writeValueAsString(session.getWasteResults())
                                                            .getBytes(StandardCharsets.UTF_8), system, identityToken);
                            arr.addOrReuseResourceItem(PackingSessionClassifications.PackingSessionWasteResults.toString(), riWaste.join(), null, system, identityToken);
                            return null;
                        }, true));
                    });
                } catch (Throwable e)
                {
                    log.log(Level.SEVERE, "Cannot create waste RI for measurements", e);
                }
                return arr;
            }, true));
        });

        // Cached before any store write completes, so getSession serves the planned session at
        // once. A failing store call leaves it cached regardless.
        sessions.put(session.getId(), session);
        // Publishing waits only for the arrangement, not for the classification or resource item
        // callbacks, so other programs can receive the session before its items exist.
        arrangementFuture.thenAccept(arrangement -> {
            updateCache(session.getId(), session, system, identityToken); //publish out
        });
        // Records the planned status at once, before any store write has finished.
        setSystemPackingSessionStatus(session.getStatus()
                                             .toString());
        return CompletableFuture.completedFuture(session);
    }

    /**
     * Finalizes the session in place and writes its dates and status to the arrangement from
     * session.getDb(), on the calling thread. Start and planning dates must be set: each is
     * formatted, so a null one throws NullPointerException before the end date and status are
     * written. The name and id parameters are not read.
     */
    @Override
    public PackingSession<?> endSession(String farmName, Farm<?> farm, String packShedName, String sessionName, UUID sessionId, PackingSession<?> session, String newSessionName, ISystems<?, ?> system, UUID... identityToken)
    {
        IArrangement<?, ?> arrangement = session.getDb();
        session.setStatus(PackingSessionStatus.PackingSessionFinalized);
        session.setEndDate(OffsetDateTime.now());
        arrangement.addOrUpdateClassification(PackingSessionClassifications.ReportName, session.getReportName(), system, identityToken);
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStartDate, session
                .getStartDate()
                .format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionPlanningDate, session
                .getPlanningDate()
                .format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionEndDate, session
                .getEndDate()
                .format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStatus, session
                .getStatus()
                .toString(), system, identityToken);

        // Publishes the finalized session to other programs and re-caches it under its own id.
        updateCache(session.getId(), session, system, identityToken); //publish out
        setSystemPackingSessionStatus(session.getStatus()
                                             .toString());
        return session;
    }

    /**
     * Creates the timesheet list item under the session's timesheet id and writes an empty list
     * into it once the item exists. The method returns before either step finishes, and failures
     * in either step are not reported back.
     */
    @Override
    public void updateNewSessionAssignedTimesheets(PackingSession<?> session, ISystems<?, ?> system, UUID[] identityToken)
    {
        List<PackingStaffTimesheet> sessionTimeSheetsMap = new ArrayList<>();
        // Serialized before the asynchronous write, so the callback only sends fixed bytes.
        String json = writeValueAsString(sessionTimeSheetsMap);
        CompletableFuture<IResourceItem<?, ?>> iResourceItem = resourceItemService.create(StaffClassifications.SessionStaffTimesheetsResourceItem.toString(), session.getTimeSheetsResourceId()
                .toString(), "SessionTimesheetsList", system, identityToken);
        iResourceItem.thenAccept(response -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                response.updateData(json.getBytes(StandardCharsets.UTF_8), system, identityToken);
                return null;
            }, true));
        });
    }

    /**
     * Appends metadata for the session to the given shed's in-memory list. It then publishes the
     * same metadata to the farm update queue as an AddPackingSessionToPackingShedAction for that
     * farm, shed and session.
     */
    @Override
    public void updateFarmPackingSessionMetaData(Farm<?> farm, PackingShed<?> packingShed, String sessionName, PackingSession<?> session)
    {
        UWEServerMessage message = new UWEServerMessage();
        message.setFarmId(farm.getId());
        message.setPackshedId(packingShed.getId());
        message.setPackingSessionId(session.getId());
        FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(message)
                .setFarmAction(FarmAction.AddPackingSessionToPackingShedAction);
        //add our session metadata to the farm
        PackingSessionMetaData metaData = new PackingSessionMetaData()
                .setPackingSessionName(sessionName)
                .setPackingSessionEndDate(session.getEndDate())
                .setReportName(session.getReportName())
                .setPackingSessionPlanningDate(session.getPlanningDate())
                .setPackingSessionStartDate(session.getStartDate())
                .setPackingSessionId(session.getId())
                .setPackingSessionSeason(2025);
        // The status follows the dates. An end date gives finalized, even when a start date is
        // also set. A start date alone gives started, and neither gives planned. For example, a
        // start date with a null end date yields PackingSessionStarted.
        if (metaData.getStatus() == null)
        {
            if (metaData.getPackingSessionEndDate() != null)
            {
                metaData.setStatus(PackingSessionStatus.PackingSessionFinalized);
            } else if (metaData.getPackingSessionStartDate() != null)
            {
                metaData.setStatus(PackingSessionStatus.PackingSessionStarted);
            } else
            {
                metaData.setStatus(PackingSessionStatus.PackingSessionPlanned);
            }
        }
        // An empty steps object is attached so the published metadata always carries one.
        if (metaData.getSteps() == null)
        {
            metaData.setSteps(new PackingSessionCompletedSteps());
        }

        packingShed.getPackingSessionMetaData()
                   .add(metaData);
        // The metadata is embedded as a JSON string property, and the whole action is then
        // serialized again for the queue.
        fia.addProperty("packingSessionMetaData", writeValueAsString(metaData));
        farmUpdatePublisher.publish(writeValueAsString(fia));
    }

    /**
     * Marks the session started and writes its classifications through session.getDb(). It adds
     * metadata to the farm's system packing shed, resets station counters, publishes the session,
     * pushes station staff and requests the start task group, in that order. The planning date
     * must be set, or formatting throws before the end date and status are written.
     */
    @Override
    public PackingSession<?> startNewSession(String farmName, Farm<?> farm, String packShedName, String sessionName, PackingSession<?> session, ISystems<?, ?> system, UUID... identityToken)
    {
        IArrangement<?, ?> arrangement = session.getDb();
        session.setStatus(PackingSessionStatus.PackingSessionStarted);
        session.setStartDate(OffsetDateTime.now());
        arrangement.addOrUpdateClassification(PackingSessionClassifications.ReportName, session.getReportName(), system, identityToken);
        // The stored start date comes from a second now(), so it can differ slightly from
        // session.getStartDate().
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStartDate, OffsetDateTime.now()
                .format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionPlanningDate, session
                .getPlanningDate()
                .format(DateTimeFormatter.ISO_DATE_TIME), system, identityToken);
        // Clears any end date left from an earlier run of the session.
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionEndDate, null, system, identityToken);
        arrangement.addOrReuseClassification(PackingSessionClassifications.PackingSessionCompressed, "" + session.isCompressed(), system, identityToken);
        arrangement.addOrUpdateClassification(PackingSessionClassifications.PackingSessionStatus, session
                .getStatus()
                .toString(), system, identityToken);
        session.setDb(arrangement);

        UWEServerMessage message = new UWEServerMessage();
        message.setFarmId(farm.getId());
        // The metadata goes to the farm's system packing shed, not to a shed looked up by
        // packShedName.
        PackingShed<?> packingShed = farm.getSystemPackingShed();
        message.setPackshedId(packingShed.getId());
        message.setPackingSessionId(session.getId());
        FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(message)
                .setFarmAction(FarmAction.AddPackingSessionToPackingShedAction);
        //add our session metadata to the farm
        PackingSessionMetaData metaData = new PackingSessionMetaData()
                .setPackingSessionName(sessionName)
                .setPackingSessionEndDate(null)
                .setReportName(session.getReportName())
                .setPackingSessionPlanningDate(session.getPlanningDate())
                .setPackingSessionId(session.getId())
                .setPackingSessionSeason(2025);
        packingShed.getPackingSessionMetaData()
                   .add(metaData);
        //reset all the count and running totals
        resetStationRunningCounts();
        resetStationRunningTotals();
        resetStationRunningLockouts();

        // A failed farm update is only logged, so the cache update, status and station pushes
        // below still run.
        try
        {
            fia.addProperty("packingSessionMetaData", writeValueAsString(metaData));
            farmUpdatePublisher.publish(writeValueAsString(fia));
        } catch (Throwable e)
        {
            log.log(Level.SEVERE, "Packing Session Start0 New Failed", e);
        }
        updateCache(session.getId(), session, system, identityToken); //publish out
        setSystemPackingSessionStatus(session.getStatus()
                                             .toString());
        log.config("Session Load Completed - " + session.getId());
        //push most recent staff allocation out to the stations
        for (var station : session.getStations())
        {
            // Staff is pushed for each station. Running counts and totals are not pushed, unlike
            // in getSessionFresh, because they were reset above.
            setStationUUIDS(station.getStationNumber(), station.getStaffLoggedIn(session.getId()));
        }

        UWEServerMessage serverMessage = new UWEServerMessage();
        // The message is sent with no farm, shed or session id set.
        requestGSTStartTaskGroup.publish(writeValueAsString(serverMessage));
        return session;
    }

    /**
     * Builds a bare session that holds only the id and passes its getDb() result to the
     * arrangement overload. That result must not be null, because the overload reads its id on its
     * first line.
     */
    public PackingSession<?> toPackingSession(UUID packingSessionId, ISystems<?, ?> system, UUID... identityToken)
    {
        PackingSession packingSession = new PackingSession();
        packingSession.setId(packingSessionId);
        return toPackingSession(((IArrangement<?, ?>) packingSession.getDb()), system, identityToken);
    }

    /**
     * Rebuilds a session in three layers. Classification values come first, then the JSON state
     * item merged on top, then the three result maps from linked resource items. Returns null when
     * the pivot query yields no row. The session is neither cached nor published here.
     */
    public PackingSession<?> toPackingSession(IArrangement<?, ?> packingSession, ISystems<?, ?> system, UUID... identityToken)
    {
        log.config("Loading packing session - " + packingSession.getId());
        PackingSession<?> session = new PackingSession();
        // The name comes from the value of the arrangement's PackingSession type. orElseThrow
        // throws NoSuchElementException when that type is absent.
        session.setName(((IRelationshipValue) packingSession.findArrangementType(DefaultClassifications.NoClassification.toString(), GraderArrangementTypes.PackingSession.toString(), null, system, true, true, identityToken)
                .orElseThrow())
                .getValue());

        // Only the first row is used. Its cells are read from index 1 in the order of the names
        // passed: report name, status, start, planning, end, state id, measurement state id, farm
        // id, packshed id, compressed. Index 7, the measurement state id, is not read.
        List<Object[]> values = packingSession
                .builder()
                .getClassificationsValuePivot(PackingSessionClassifications.ReportName.toString(), packingSession
                        .getId()
                        .toString(), system, identityToken,
                        PackingSessionClassifications.PackingSessionStatus.toString(),
                        PackingSessionClassifications.PackingSessionStartDate.toString(),
                        PackingSessionClassifications.PackingSessionPlanningDate.toString(),
                        PackingSessionClassifications.PackingSessionEndDate.toString(),
                        PackingSessionClassifications.PackingSessionState.toString(),
                        PackingSessionClassifications.PackingSessionMeasurementStateId.toString(),
                        PackingSessionClassifications.PackingSessionFarmID.toString(),
                        PackingSessionClassifications.PackingSessionPackshedID.toString(),
                        PackingSessionClassifications.PackingSessionCompressed.toString()
                );
        if (values.isEmpty())
        {
            return null;
        }
        Object[] row = values
                .stream()
                .findFirst()
                .orElseThrow();
        session.setReportName(row[1].toString());
        // An empty or null status leaves the status untouched by this step. Any other value must
        // match a PackingSessionStatus constant exactly, or valueOf throws
        // IllegalArgumentException.
        if (!Strings.isNullOrEmpty((String) row[2]))
        {
            session.setStatus(PackingSessionStatus.valueOf(row[2].toString()));
        }
        configureSessionDates(row, session);
        // The three UUIDs share one try. A state id that is not a UUID also skips the farm and
        // packshed ids. A null cell throws NullPointerException, which this catch does not take.
        try
        {
            session.setStateId(UUID.fromString(row[6].toString()));
            session.setFarmId(UUID.fromString(row[8].toString()));
            session.setPackshedId(UUID.fromString(row[9].toString()));
        } catch (IllegalArgumentException e)
        {
            //nothing as its missing in the initial save
        }


        try
        {
            // "true" gives true and "false" gives false. An empty or null cell counts as
            // compressed, and any other text parses as false.
            if (!Strings.isNullOrEmpty((String) row[10]))
            {
                session.setCompressed(Boolean.parseBoolean(row[10].toString()));
            } else
            {
                session.setCompressed(true);
            }
        } catch (Throwable T)
        {
            log.log(Level.SEVERE, "Cannot determine compression status of session", T);
        }

        // When the effective-to date is not SCDEntity.EndOfTime, it replaces any end date read
        // from the classifications.
        if (!SCDEntity.EndOfTime.equals(packingSession.getEffectiveToDate()
                                                      .toLocalDateTime()))
        {
            session.setEndDate(packingSession.getEffectiveToDate());
        }
        //noinspection unchecked
        session.setId(UUID.fromString(packingSession.getId()));
        session.setDb(packingSession);

        //sort out the data cache on it.
        if (session.getStateId() != null)
        {
            // Without a state id, as when the state UUID failed to parse, the JSON state and the
            // result maps are skipped and the session built from classifications alone is
            // returned.
            IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
            IResourceItem<?, ?> byUUID = resourceItemService.findByUUID(session.getStateId());
            byte[] data = null;
            // A missing state item reads as "{}", which leaves the classification values set
            // above as they are.
            if (byUUID == null)
            {
                data = "{}".getBytes(StandardCharsets.UTF_8);
            } else
            {
                // stateData unzips the bytes when the compressed flag from the classifications is
                // set.
                data = stateData(session, byUUID.getData());
            }


            ObjectMapper om = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
            try
            {
                // Merges the stored JSON onto the session built above, so fields missing from the
                // JSON keep their classification values. If the read fails, the session built from
                // the classifications is kept.
                om.readerForUpdating(session)
                  .readValue(data);
            } catch (Exception e)
            {
                log.log(Level.SEVERE, "Cannot read session file", e);
            }

            //now read the results if we can
            IArrangement<?, ?> arrangement = session.getDb();
            // Results load in the order scale, barcode, waste inside one try. A malformed map logs
            // a warning and leaves the later maps unread. Other read errors are rethrown as
            // RuntimeException. A missing link throws NoSuchElementException from orElseThrow,
            // which neither catch takes.
            try
            {
                IResourceItem<?, ?> riScale = (IResourceItem<?, ?>) ((IRelationshipValue) arrangement
                        .findResourceItem(PackingSessionClassifications.PackingSessionScaleResults.toString(), null, system, true, true, identityToken)
                        .orElseThrow())
                        .getSecondary();

                byte[] scaleData = riScale.getData();

                // Deserialize data into scaleResults map
                session.setScaleResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                              .readValue(scaleData, new TypeReference<Map<UUID, ScaleTotalsType>>() {}));


                IResourceItem<?, ?> riBarcode = (IResourceItem<?, ?>) ((IRelationshipValue) arrangement
                        .findResourceItem(PackingSessionClassifications.PackingSessionBarcodeResults.toString(), null, system, true, true, identityToken)
                        .orElseThrow())
                        .getSecondary();

                byte[] barcodeData = riBarcode.getData();

                // Deserialize data into barcodeResults map
                session.setBarcodeResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                                .readValue(barcodeData, new TypeReference<Map<UUID, BarcodeTotalsType>>() {}));


                IResourceItem<?, ?> riWaste = (IResourceItem<?, ?>) ((IRelationshipValue) arrangement
                        .findResourceItem(PackingSessionClassifications.PackingSessionWasteResults.toString(), null, system, true, true, identityToken)
                        .orElseThrow())
                        .getSecondary();

                byte[] wasteData = riWaste.getData();

                // Deserialize data into wasteResults map
                session.setWasteResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                              .readValue(wasteData, new TypeReference<Map<UUID, WasteTotalsType>>() {}));

            } catch (JsonProcessingException jme)
            {
                log.log(Level.WARNING, "Cannot retrieve the results from the db for a session line", jme);
            } catch (IOException e)
            {
                log.log(Level.SEVERE, "Unable to read the session result values from resource data", e);
                throw new RuntimeException(e);
            }
        }
        return session;
    }
    /**
     * Zone applied to stored date-times that carry no offset.
     */
    ZoneId catZone = ZoneId.of("Africa/Harare");
    /**
     * Set once when the instance is created. Every offset fallback therefore uses the zone's
     * offset at that moment rather than at the stored date.
     */
    LocalDateTime now = LocalDateTime.now();

    /**
     * Parses the start, planning and end dates from cells 3, 4 and 5. Each cell is tried first as
     * an offset date-time. Text without an offset is read as local time in catZone, so 08:00 local
     * becomes 08:00+02:00. Text matching neither format throws DateTimeParseException to the
     * caller, and an empty cell leaves that date unchanged.
     */
    private void configureSessionDates(Object[] row, PackingSession<?> session)
    {
        // toString runs before the emptiness check, so a null cell throws NullPointerException
        // here rather than being skipped.
        if (!Strings.isNullOrEmpty(row[3].toString()))
        {
            try
            {
                session.setStartDate(OffsetDateTime.parse(row[3].toString()));
            }
            //fall back to a local date time in the CAT zone
            catch (DateTimeParseException dtpe)
            {
                session.setStartDate(LocalDateTime
                                             .parse(row[3].toString())
                                             .atOffset(catZone.getRules()
                                                              .getOffset(now)));
            }
        }
        if (!Strings.isNullOrEmpty(row[4].toString()))
        {
            try
            {
                session.setPlanningDate(OffsetDateTime.parse(row[4].toString()));
            }
            //fall back to a local date time in the CAT zone
            catch (DateTimeParseException dtpe)
            {
                session.setPlanningDate(LocalDateTime
                                                .parse(row[4].toString())
                                                .atOffset(catZone.getRules()
                                                                 .getOffset(now)));
            }
        }
        //PackingSessionEndDate
        if (!Strings.isNullOrEmpty(row[5].toString()))
        {
            try
            {
                session.setEndDate(OffsetDateTime.parse(row[5].toString()));
            }
            //fall back to a local date time in the CAT zone
            catch (DateTimeParseException dtpe)
            {
                session.setEndDate(LocalDateTime
                                           .parse(row[5].toString())
                                           .atOffset(catZone.getRules()
                                                            .getOffset(now)));
            }
        }
    }

    /**
     * Performs the same three-layer rebuild as toPackingSession, but is stricter. The status,
     * state id, farm id and packshed id must all be present and valid, and findByUUID must find
     * the state item, or the call throws instead of skipping the step. The session is neither
     * cached nor published.
     */
    @Override
    public PackingSession<?> toPackingSessionRefresh(String farmName, Farm<?> farm, String packShedName, IArrangement<?, ?> packingSession, ISystems<?, ?> system, UUID... identityToken)
    {
        System.out.println("To packing session refresh");
        PackingSession<?> session = new PackingSession();

        List<Object[]> values = packingSession
                .builder()
                .getClassificationsValuePivot(PackingSessionClassifications.ReportName.toString(), packingSession
                        .getId()
                        .toString(), system, identityToken,
                        PackingSessionClassifications.PackingSessionStatus.toString(),
                        PackingSessionClassifications.PackingSessionStartDate.toString(),
                        PackingSessionClassifications.PackingSessionPlanningDate.toString(),
                        PackingSessionClassifications.PackingSessionEndDate.toString(),
                        PackingSessionClassifications.PackingSessionState.toString(),
                        PackingSessionClassifications.PackingSessionMeasurementStateId.toString(),
                        PackingSessionClassifications.PackingSessionFarmID.toString(),
                        PackingSessionClassifications.PackingSessionPackshedID.toString(),
                        PackingSessionClassifications.PackingSessionCompressed.toString()
                );
        if (values.isEmpty())
        {
            return null;
        }
        Object[] row = values
                .stream()
                .findFirst()
                .orElseThrow();
        session.setReportName(row[1].toString());
        // valueOf throws for an empty or unknown status, whereas toPackingSession skips an empty
        // one.
        session.setStatus(PackingSessionStatus.valueOf(row[2].toString()));
        configureSessionDates(row, session);

        // There is no try here, so a missing or malformed state, farm or packshed id throws to the
        // caller.
        session.setStateId(UUID.fromString(row[6].toString()));

        session.setFarmId(UUID.fromString(row[8].toString()));
        session.setPackshedId(UUID.fromString(row[9].toString()));

        try
        {
            if (!Strings.isNullOrEmpty((String) row[10]))
            {
                session.setCompressed(Boolean.parseBoolean(row[10].toString()));
            } else
            {
                session.setCompressed(true);
            }
        } catch (Throwable T)
        {
            log.log(Level.SEVERE, "Cannot determine compression status of session", T);
        }

        if (!SCDEntity.EndOfTime.equals(packingSession.getEffectiveToDate()
                                                      .toLocalDateTime()))
        {
            session.setEndDate(packingSession.getEffectiveToDate());
        }
        //noinspection unchecked
        session.setId(UUID.fromString(packingSession.getId()));
        session.setDb(packingSession);

        farm.getPackingShed(session.getPackshedId());
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
        // A null result from findByUUID throws NullPointerException on getData. The bytes are
        // unzipped by stateData when the classifications mark the session compressed.
        byte[] data = stateData(session, resourceItemService.findByUUID(session.getStateId())
                                                           .getData());
        ObjectMapper om = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
        try
        {
            // Merges the stored JSON onto the session built above, so fields missing from the JSON
            // keep their classification values, as toPackingSession does.
            om.readerForUpdating(session)
              .readValue(data);
        } catch (Exception e)
        {
            System.out.println("NOOOOOOOOOO");
            e.printStackTrace();
            log.log(Level.SEVERE, "Cannot save down packing session erg - ", e);
        }

        //now read the results if we can
        IArrangement<?, ?> arrangement = session.getDb();
        // Result maps load as in toPackingSession. A malformed map logs a warning and stops the
        // later ones, and other read errors are rethrown as RuntimeException.
        try
        {
            IResourceItem<?, ?> riScale = (IResourceItem<?, ?>) ((IRelationshipValue) arrangement
                    .findResourceItem(PackingSessionClassifications.PackingSessionScaleResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow())
                    .getSecondary();

            byte[] scaleData = riScale.getData();

            // Deserialize data into scaleResults map
            session.setScaleResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                          .readValue(scaleData, new TypeReference<Map<UUID, ScaleTotalsType>>() {}));


            IResourceItem<?, ?> riBarcode = (IResourceItem<?, ?>) ((IRelationshipValue) arrangement
                    .findResourceItem(PackingSessionClassifications.PackingSessionBarcodeResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow())
                    .getSecondary();

            byte[] barcodeData = riBarcode.getData();

            // Deserialize data into barcodeResults map
            session.setBarcodeResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                            .readValue(barcodeData, new TypeReference<Map<UUID, BarcodeTotalsType>>() {}));


            IResourceItem<?, ?> riWaste = (IResourceItem<?, ?>) ((IRelationshipValue) arrangement
                    .findResourceItem(PackingSessionClassifications.PackingSessionWasteResults.toString(), null, system, true, true, identityToken)
                    .orElseThrow())
                    .getSecondary();

            byte[] wasteData = riWaste.getData();

            // Deserialize data into wasteResults map
            session.setWasteResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                          .readValue(wasteData, new TypeReference<Map<UUID, WasteTotalsType>>() {}));

        } catch (JsonProcessingException jme)
        {
            log.log(Level.WARNING, "Cannot retrieve the results from the db for a session line", jme);
        } catch (IOException e)
        {
            log.log(Level.SEVERE, "Unable to read the session result values from resource data", e);
            throw new RuntimeException(e);
        }
        return session;
    }

    /**
     * Caches the session under sessionKey. When the session has a state id, it is also published
     * on packingSession.update with this program's Origin header. Without a state id it is still
     * cached but not published, so other programs keep their old copy. sessionKey is used for both
     * steps, not session.getId().
     */
    @Override
    public PackingSession<?> updateCache(UUID sessionKey,
                                         PackingSession<?> session,
                                         ISystems<?, ?> system,
                                         UUID... identityToken)
    {
        long start = System.nanoTime();
        if (session.getStateId() != null)
        {
            // Create the JSON object directly from your payload structure
            JsonObject packingSessionEvent = new JsonObject()
                    .put("sessionKey", sessionKey.toString())
                    .put("session", session.toJson())
                    .put("system", String.valueOf(system.getId()))
                    .put("identityToken", Arrays
                            .stream(identityToken)
                            .map(UUID::toString)
                            .collect(Collectors.toList()));

            // Get the event bus and publish the message
            Vertx vertx = IGuiceContext.get(Vertx.class);
            // A publish reaches every consumer of the address, including the one registered in
            // setup, which drops this event by its origin header.
            vertx
                    .eventBus()
                    .publish("packingSession.update", packingSessionEvent, new DeliveryOptions().addHeader("origin", Origin));

            log.fine("Published PackingSessionUpdateEvent to event bus for sessionKey: " + sessionKey);
        } else
        {
            log.warning("Session does not have a state ID!");
        }
        long end = System.nanoTime();
        log.fine("PackingSession Update Event Publish Time (ms): " + TimeUnit.NANOSECONDS.toMillis(end - start));

        // Cached after publishing, whether or not a state id was present.
        sessions.put(sessionKey, session);
        return session;
    }

    /**
     * The stored state bytes of the session, unzipped when the session is marked compressed. If the
     * bytes are not gzip, GZIPInputStream throws an IOException and the raw bytes are used, so plain
     * JSON under a compressed flag still loads.
     */
    private static byte[] stateData(PackingSession<?> session, byte[] stored)
    {
        if (session.isCompressed())
        {
            try (ByteArrayInputStream bais = new ByteArrayInputStream(stored);
                 GZIPInputStream gzip = new GZIPInputStream(bais))
            {
                return gzip.readAllBytes();
            } catch (IOException e)
            {
                // Bytes that are not gzip fall back to the stored data unchanged.
                return stored;
            }
        }
        return stored;
    }
}
