/*
 * Keeps an in-memory cache of packing-staff timesheets keyed by packing session id, filled on
 * first read from the session's stored JSON resource or, when there is no resource id or the
 * resource cannot be read, from timesheet arrangements found in the database. Every read goes
 * through getSessionTimeSheetsMap, which loads a session once and then prunes the cached list to
 * that session's own sheets starting on or after its planning day. Create, update and remove
 * change the cached list, and updateCache swaps in the new list and announces it on the Vert.x
 * event bus; create and update also publish their own events, while removal expires the sheet's
 * arrangement. Most query methods filter a copy of the list by staff member, station and time. The
 * Guice-injected setup method must have run before any call, because it creates the map.
 */
package za.co.pelbeto.staff.server;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Strings;
import com.google.inject.Singleton;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import io.vertx.core.Vertx;
import io.vertx.core.json.JsonObject;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.persistence.EntityManager;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.client.staff.SessionPackingStaffTimesheets;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.IStaffTimesheetService;

/**
 * A Guice singleton, so one cache and one lock are shared by every caller of the same injector;
 * the synchronized methods lock this instance, while most read-only queries hold the lock only
 * while getSessionTimeSheetsForSession takes its copy and then filter outside it.
 */
@Singleton
public class StaffTimesheetService implements IStaffTimesheetService<StaffTimesheetService>,
        IUWESystem
{
    private static final Logger log = Logger.getLogger(StaffTimesheetService.class.getName());

    /**
     * Queue publisher bound under the name ToastsUpdate; used only by toTimesheets, to send a text
     * notice that a database load of timesheets is under way.
     */
    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    /**
     * Resolves a packing session from its id. getSessionTimeSheetsMap answers an unknown id with
     * an empty list, while toTimesheets and the two-argument getStationTimeSheets use the returned
     * session straight away and so need the session to exist.
     */
    @com.google.inject.Inject
    private IPackingSessionService<?> packingSessionService;
    /**
     * Fetches the stored resource whose bytes hold a session's timesheets as a JSON array.
     */
    @com.google.inject.Inject
    private IResourceItemService<?> resourceItemService;


    /**
     * Cache from packing session id to a wrapper holding that session's timesheet list; null until
     * setup runs. The lists are handed out live by getSessionTimeSheetsMap, so changing one
     * changes the cache; every write to the map and to its lists happens inside a synchronized
     * method.
     */
    private Map<UUID, SessionPackingStaffTimesheets> sessionTimeSheets;

    /**
     * System passed to the pivot query and to the arrangement and resource lookups in
     * toTimesheets. createTimesheet and updateTimesheet take a parameter of the same name, which
     * shadows this field inside them.
     */
    @com.google.inject.Inject
    @com.google.inject.name.Named("Activity Master System")
    private ISystems<?,?> system;

    /**
     * Identity token bound under the same name as the system; toTimesheets sends it with every
     * database lookup. The identityToken varargs of createTimesheet and updateTimesheet shadow it.
     */
    @com.google.inject.Inject
    @com.google.inject.name.Named("Activity Master System")
    private UUID identityToken;

    /**
     * Guice calls this injected method after building the instance; it is the only place the map
     * is created, so calling it again would drop every cached session.
     */
    @com.google.inject.Inject
    void setup() {

        this.sessionTimeSheets = new ConcurrentHashMap<>();

        log.log(Level.CONFIG,
                "Created the staff timesheets shared lookup instance");
    }

    /**
     * Hands out a new ArrayList holding the cached entries, so callers may sort or filter it
     * without touching the cache, though the timesheet objects themselves are shared. Loading and
     * pruning happen first through getSessionTimeSheetsMap; the lock is reentrant, so the nested
     * synchronized call does not block.
     */
    @Override
    public synchronized List<PackingStaffTimesheet> getSessionTimeSheetsForSession(UUID packingSessionId)
    {

        return new ArrayList<>(getSessionTimeSheetsMap(packingSessionId));
    }

    /**
     * Returns the live cached list, not a copy: callers that add to or remove from it change the
     * cache at once, which the write methods below rely on.
     */
    @Override
    public synchronized List<PackingStaffTimesheet> getSessionTimeSheetsMap(UUID packingSessionId)
    {
        PackingSession<?> packingSession = packingSessionService.getSession(packingSessionId);

        // An unknown session yields a fresh empty list that is not cached, so anything a caller
        // adds to it is kept only if it is passed on to updateCache.
        if (packingSession == null)
        {
            return new ArrayList<>();
        }


        // The load runs only when the session has no entry or an entry whose list is null; after
        // that the cached list is reused, so later edits to the stored resource or the
        // arrangements are not seen until the entry is replaced.
        if (!sessionTimeSheets.containsKey(packingSessionId) || sessionTimeSheets.get(packingSessionId)
                                                                                 .getTimesheetList() == null)
        {
            // With a resource id the JSON copy is tried first; without one the sheets are rebuilt
            // from arrangements.
            if (packingSession.getTimeSheetsResourceId() != null)
            {
                System.out.println("Loading Time Sheets from resource");

                IResourceItem<?, ?> byUUID = resourceItemService.findByUUID(packingSession.getTimeSheetsResourceId());
                byte[] data = byUUID.getData();
                try

                {
                    // Null or zero-length data is parsed as an empty JSON array, so an empty
                    // resource caches an empty list and does not fall back to the database.
                    if (data == null || data.length == 0)
                    {
                        data = "[]".getBytes(StandardCharsets.UTF_8);
                    }
                    // Any failure here, invalid JSON included, lands in the catch below and the
                    // session is rebuilt from arrangements instead.
                    List<PackingStaffTimesheet> timesheets = IJsonRepresentation.getObjectMapper().readValue(data, new TypeReference<List<PackingStaffTimesheet>>()
                    {
                    });

                    sessionTimeSheets.put(packingSessionId, new SessionPackingStaffTimesheets().setSessionId(packingSessionId)
                                                                                               .setTimesheetList(timesheets));
                    System.out.println("Loaded " + timesheets.size() + " Timesheet entries");
                }
                catch (Exception e)
                {
                    // Fallback load from arrangements; its result replaces whatever is cached for
                    // the session.
                    System.out.println("Reloading timesheets for session from DB - " + packingSessionId);
                    List<PackingStaffTimesheet> timesheets = toTimesheets(packingSessionId);
                    UWEServerMessage serverMessage = new UWEServerMessage();
                    serverMessage.setFarmId(packingSession.getFarmId());
                    serverMessage.setPackshedId(packingSession.getPackshedId());
                    serverMessage.setPackingSessionId(packingSessionId);

                    sessionTimeSheets.put(packingSessionId, new SessionPackingStaffTimesheets().setSessionId(packingSessionId)
                                                                                               .setTimesheetList(timesheets));

                }
            }
            else
            {
                // Same database load as the fallback above, used when the session has no resource
                // id.
                System.out.println("Reloading timesheets for session from DB - " + packingSessionId);
                List<PackingStaffTimesheet> timesheets = toTimesheets(packingSessionId);
                UWEServerMessage serverMessage = new UWEServerMessage();
                serverMessage.setFarmId(packingSession.getFarmId());
                serverMessage.setPackshedId(packingSession.getPackshedId());
                serverMessage.setPackingSessionId(packingSessionId);

                sessionTimeSheets.put(packingSessionId, new SessionPackingStaffTimesheets().setSessionId(packingSessionId)
                                                                                           .setTimesheetList(timesheets));

            }
            // The stored results keep no bonus structure of their own: they take the session's.
            for (PackingStaffTimesheet timesheet : sessionTimeSheets.get(packingSessionId).getTimesheetList())
            {
                // Runs only while loading, so a bonus structure changed on the session afterwards
                // is not copied to the cached totals until the session is loaded again.
                timesheet.getScaleResults().values().forEach(totals -> totals.setBonusStructure(packingSession.getBonusStructure()));
                timesheet.getBarcodeResults().values().forEach(totals -> totals.setBonusStructure(packingSession.getBonusStructure()));
                timesheet.getWasteResults().values().forEach(totals -> totals.setBonusStructure(packingSession.getBonusStructure()));
            }
        }
        // The live list stored in the cache, pruned in place below.
        List<PackingStaffTimesheet> timesheetList = sessionTimeSheets.get(packingSessionId)
                                                                     .getTimesheetList();

        // Prunes the cached list in place, so the cache itself loses every entry whose session id
        // differs from the requested one or that starts before the session's planning day (the
        // calendar's valid range starts on that day). Dropped entries are not restored until the
        // cache is reloaded.
        timesheetList.removeIf(timesheet ->
                               {
                                   // Example: a planning value of 14:30 truncates to 00:00 of that
                                   // day in its own offset; a sheet starting 23:00 the evening
                                   // before is dropped, one starting 06:00 that morning is kept.
                                   // isBefore compares instants, so a sheet written in another
                                   // offset is judged by the same moment.
                                   return !timesheet.getPackingSessionId()
                                                    .equals(packingSessionId) || timesheet.getStartDateTime()
                                                                                          .isBefore(packingSession.getPlanningDate()
                                                                                                                  .truncatedTo(ChronoUnit.DAYS));

                               });
        // The live list; getSessionTimeSheetsForSession gives a copy instead.
        return timesheetList;
    }

    /**
     * Stores the given list object as the session's cache entry, then publishes the update flag,
     * the session id and every sheet's JSON to packingStaffTimesheet.cache.update, where publish
     * reaches every consumer registered on that address. The write paths in this class pass a
     * fresh copy, except updateTimesheet, which passes the live list back in.
     */
    public synchronized List<PackingStaffTimesheet> updateCache(boolean update, UUID packingSessionId, List<PackingStaffTimesheet> timeSheets)
    {
        sessionTimeSheets.put(packingSessionId, new SessionPackingStaffTimesheets().setSessionId(packingSessionId)
                                                                                   .setTimesheetList(timeSheets));
        log.fine("Updated local cache for packingSessionId: " + packingSessionId);

        // Publish cache update event to event bus
        JsonObject cacheUpdateEvent = new JsonObject()
                .put("update", update)
                .put("packingSessionId", packingSessionId.toString())
                .put("timeSheets", timeSheets.stream()
                                             .map(IJsonRepresentation::toJson)
                                             .toList());
        // Vert.x is looked up from the Guice context on each call rather than injected.
        Vertx vertx = IGuiceContext.get(Vertx.class);
        vertx.eventBus()
             .publish("packingStaffTimesheet.cache.update", cacheUpdateEvent);
        log.fine("Published PackingStaffTimesheetCacheUpdateEvent to event bus for sessionId: " + packingSessionId);
        return timeSheets;
    }

    /**
     * Matches on staff member number alone, so the member's sheets at every station in the session
     * are expired and removed; stationNumber takes no part, and the method returns true in every
     * case.
     */
    @Override
    public synchronized boolean removeTimeSheets(UUID packingSessionId, Integer packingStaffNumber, Integer stationNumber)
    {

        List<PackingStaffTimesheet> timesheets = getSessionTimeSheetsMap(packingSessionId);
        // Arrangements are expired before the entries leave the list, since removeIf below drops
        // this method's only references to them.
        timesheets.stream()
                  .filter(p -> p.getStaffMemberNumber()
                                .equals(packingStaffNumber))
                  .forEach(p -> p.getDb()
                                 .expire());
        // Removes from the live cached list; updateCache then replaces the entry with a copy of
        // what remains.
        timesheets.removeIf(p -> p.getStaffMemberNumber()
                                  .equals(packingStaffNumber));
        // Save changes and update cache
        updateCache(true, packingSessionId, new ArrayList<>(timesheets));

        return true;
    }

    /**
     * Drops one sheet from the cache, expires its arrangement and republishes the cache, returning
     * the same sheet object. The farm argument takes no part.
     */
    @Override
    public synchronized PackingStaffTimesheet removeTimesheet(Farm<?> farm, PackingSession<?> packingSession, PackingStaffTimesheet timesheet)
    {
        // Removal relies on the timesheet's equals; if no equal entry is cached the list is
        // unchanged, but the arrangement is still expired and the cache event still published.
        List<PackingStaffTimesheet> packingStaffTimesheets = getSessionTimeSheetsMap(packingSession.getId());
        packingStaffTimesheets.remove(timesheet);
        // The sheet must already carry an arrangement, since getDb's result is expired with no
        // null test.
        IArrangement<?,?> timesheetArrangement = timesheet.getDb();
        timesheetArrangement.expire();

        // Save changes and update cache
        updateCache(true, packingSession.getId(), new ArrayList<>(packingStaffTimesheets));

        return timesheet;
    }

    /**
     * Gives the sheet an id and session id, publishes a create event, then appends the sheet to
     * the session's cached list and republishes the cache. The system and identityToken used here
     * are the caller's arguments, not the injected fields of the same names.
     */
    @Override
    public synchronized PackingStaffTimesheet createTimesheet(Farm<?> farm, PackingStaff packingStaff, Station<?> station, PackingSession<?> packingSession, PackingStaffTimesheet timesheet, IInvolvedParty<?,?> createdBy, ISystems<?,?> system, UUID... identityToken)
    {
        // Generate new ID if none exists
        String key = timesheet.getId() == null
                     ? UUID.randomUUID()
                           .toString()
                     : timesheet.getId()
                                .toString();
        // An existing id is kept and a missing one becomes a random UUID; the string round trip
        // leaves the value unchanged. The add below does not look for an entry with the same id,
        // so creating a sheet whose id is already cached leaves two entries with it. The session
        // id set next lets the sheet pass the session-id check when the cache is pruned; its start
        // must still fall on or after the planning day.
        timesheet.setId(UUID.fromString(key));

        // Set session ID
        timesheet.setPackingSessionId(packingSession.getId());

        // Build create timesheet event
        JsonObject createTimesheetEvent = new JsonObject()
                .put("farmId", farm.getId()
                                   .toString())
                .put("packingStaffId", packingStaff.getId()
                                                   .toString())
                .put("stationId", station.getId()
                                         .toString())
                .put("packingSessionId", packingSession.getId()
                                                       .toString())
                .put("timesheet", timesheet.toJson())
                .put("createdBy",
                        createdBy != null
                        ? createdBy.getId()
                                   .toString()
                        : null)
                .put("system", String.valueOf(system.getId()))
                .put("identityToken", Arrays.stream(identityToken)
                                            .map(UUID::toString)
                                            .toList());

        // Publish to event bus (fire-and-forget)
        Vertx vertx = IGuiceContext.get(Vertx.class);
        // The create event carries the ids as strings, the sheet's JSON, createdBy's id or null,
        // the system id through String.valueOf (the text "null" when it has none) and the tokens
        // as a list of strings, empty when none are passed.
        vertx.eventBus()
             .publish("packingStaffTimesheet.create", createTimesheetEvent);
        log.info("Published PackingStaffTimesheetCreateEvent for timesheet ID: " + timesheet.getId());

        // Add to local cache
        List<PackingStaffTimesheet> packingStaffTimesheets = getSessionTimeSheetsMap(packingSession.getId());
        // Appended to the live list first, so the cache already holds the sheet before updateCache
        // swaps in the copy.
        packingStaffTimesheets.add(timesheet);
        updateCache(true, packingSession.getId(), new ArrayList<>(packingStaffTimesheets));

        return timesheet;
    }

    /**
     * Replaces a cached sheet by id and publishes an update event, or, when the sheet has no
     * arrangement, hands the whole call to createTimesheet.
     */
    @Override
    public synchronized PackingStaffTimesheet updateTimesheet(Farm<?> farm, PackingStaff packingStaff, Station<?> station, PackingSession<?> packingSession, PackingStaffTimesheet timesheet, IInvolvedParty<?,?> createdBy, ISystems<?,?> system, UUID... identityToken)
    {
        IArrangement<?,?> arrangement = timesheet.getDb();
        if (arrangement == null)
        {
            // This path skips the name and staff-number copy below, so a sheet created this way
            // keeps whatever values it arrived with.
            return createTimesheet(farm, packingStaff, station, packingSession, timesheet, createdBy, system, identityToken);
        }

        List<PackingStaffTimesheet> packingStaffTimesheets = getSessionTimeSheetsMap(packingSession.getId());

        // Set staff information from individual fields
        timesheet.setPackingStaffName(packingStaff.getFullName());
        // Name and staff number are taken from packingStaff and overwrite the sheet's own values
        // before it is cached and serialized.
        timesheet.setStaffMemberNumber(packingStaff.getStaffID());

        // Replace or add timesheet in cache
        packingStaffTimesheets.stream()
                              .filter(p -> p.getId()
                                            .equals(timesheet.getId()))
                              .findFirst()
                              .ifPresent(packingStaffTimesheets::remove);

        // The stream above removed the first cached entry with the same id; appending here moves
        // the updated sheet to the end of the list, and with no match it is simply added.
        packingStaffTimesheets.add(timesheet);

        // Build update timesheet event
        JsonObject timesheetUpdateEvent = new JsonObject()
                .put("farm", farm.toJson())
                .put("packingStaff", packingStaff.toJson())
                .put("station", station.toJson())
                .put("packingSession", packingSession.toJson())
                .put("timesheet", timesheet.toJson())
                .put("system", String.valueOf(system.getId()))
                .put("identityToken", Arrays.stream(identityToken)
                                            .map(UUID::toString)
                                            .collect(Collectors.toList()));

        // Publish to event bus (fire-and-forget)
        Vertx vertx = IGuiceContext.get(Vertx.class);
        // Unlike the create event, this one carries the full JSON of the farm, staff member,
        // station and session, and no createdBy.
        vertx.eventBus()
             .publish("packingStaffTimesheet.update", timesheetUpdateEvent);
        // The live list itself goes to updateCache below, so the cache entry is stored again as
        // the same object.
        log.info("Published PackingStaffTimesheetUpdateEvent to event bus for timesheet ID: " + timesheet.getId());

        // Update local cache
        updateCache(true, packingSession.getId(), packingStaffTimesheets);

        return timesheet;
    }

    /**
     * Rebuilds a session's timesheets from the database without touching the cache: it finds the
     * timesheet arrangement ids, sends a loading notice, reads the classification values for those
     * ids in one pivot query, then builds one sheet per usable row and loads its scale, barcode
     * and waste results from linked resources. It is not synchronized itself; its one caller in
     * this class holds the lock.
     */
    public List<PackingStaffTimesheet> toTimesheets(UUID sessionId)
    {
        System.out.println("To timesheet refresh");
        // The session must exist, since the result is used without a null test.
        var session = packingSessionService.getSession(sessionId);
        session.getTimeSheetsResourceId();
        // This arrangement is used only to reach its query builder: the entity manager for the id
        // query and the pivot query below.
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
        IArrangement<?, ?> arrangement = arrangementsService.get();

        Set<String> ids = loadTimeSheets(sessionId, arrangement);
        // With no ids the load stops here and no notice is sent.
        if (ids == null || ids.isEmpty())
        {
            System.out.println("No Timesheets to load");
            return new ArrayList<>();
        }
        System.out.println("Loading Timesheet Data");

        // The notice is sent before the pivot query and the per-row lookups that follow it.
        UWEServerMessage message = new UWEServerMessage();
        message.setSuccess(true);
        message.getData()
               .putAll(Map.of("success", "true", "header", "Starting Session ", "body", "Timesheets are busy loading  for the session. Please be patient"));

        toastsUpdatePublisher.publish(writeValueAsString(message));

        // Rows come back as object arrays. The loop reads index 0 as the sheet id, 1 as the staff
        // name, 2 as a value that must be non-empty, 3 as the staff number, 4 as the station
        // number, and 7 and 8 as the start and end times.
        List<Object[]> values = ((IArrangementQueryBuilder) arrangement.builder()).getClassificationsValuePivot(StaffClassifications.StaffTimesheetName.toString(),
                ids,
                system,
                new UUID[]{identityToken},
                new String[]{StaffClassifications.StaffTimesheetPackingSessionId.toString(),
                        StaffClassifications.StaffTimesheetStaffMemberNumber.toString(),
                        StaffClassifications.StaffTimesheetStationNumber.toString(),
                        StaffClassifications.StaffTimesheetDescription.toString(),
                        StaffClassifications.StaffTimesheetDate.toString(),
                        StaffClassifications.StaffTimesheetStartDate.toString(),
                        StaffClassifications.StaffTimesheetEndDate.toString()});
        // Ends with an empty list when the ids yield no rows.
        if (values.isEmpty())
        {
            System.out.println("No timesheets found");
            return new ArrayList<>();
        }

        System.out.println("Populating each timesheet - " + values.size());
        List<PackingStaffTimesheet> psts = new ArrayList<>();
        for (Object[] row : values)
        {
            // Each row is built in its own try, so a failure anywhere in it drops just that sheet
            // and the loop moves on.
            try
            {
                PackingStaffTimesheet pst = new PackingStaffTimesheet();
                pst.setId(UUID.fromString(row[0].toString()));
                pst.setPackingStaffName(row[1].toString());
                // Rows whose index 2 value is null or empty are skipped without a log entry; a
                // value there that is not a String throws ClassCastException and is logged by the
                // catch below.
                if (Strings.isNullOrEmpty((String) row[2]))
                {
                    continue;
                }
                // The session id comes from the argument, not the row, so every sheet built here
                // passes the session-id check when the cache is pruned.
                pst.setPackingSessionId(sessionId);

                // Same silent skip for a missing staff number.
                if (Strings.isNullOrEmpty((String) row[3]))
                {
                    continue;
                }
                // Non-numeric text throws NumberFormatException and a null station value throws on
                // toString; both drop the row through the catch below.
                pst.setStaffMemberNumber(Integer.valueOf(row[3].toString()));
                pst.setStationNumber(Integer.valueOf(row[4].toString()));
                // Both values must be ISO-8601 date-times carrying an offset, as
                // OffsetDateTime.parse expects; anything else throws DateTimeParseException and
                // drops the row.
                pst.setStartDateTime(OffsetDateTime.parse(row[7].toString()));
                pst.setEndDateTime(OffsetDateTime.parse(row[8].toString()));

                pst.getDb();

                IArrangementsService arrangementsServiceInner = IGuiceContext.get(IArrangementsService.class);
                // Each sheet's arrangement is looked up again by its id, with the injected system
                // and token, to reach its linked result resources.
                IArrangement<?, ?> timesheetArrangementInner = arrangementsServiceInner.find(pst.getId(), system, identityToken);

                // orElseThrow makes a missing scale link fatal for the row: NoSuchElementException
                // reaches the outer catch and the sheet is not added. Data that will not parse is
                // only logged, and the sheet keeps whatever scale results it had when built.
                IResourceItem<?, ?> riScale = (IResourceItem) ((IRelationshipValue) timesheetArrangementInner.findResourceItem(StaffClassifications.StaffTimesheetScaleResults.toString(), null, system, true, true, identityToken)
                                                       .orElseThrow())
                                                       .getSecondary();
                byte[] scaleData = riScale.getData();
                try
                {
                    // Parsed with the mapper bound under DefaultObjectMapper into a map keyed by
                    // UUID, whereas the JSON path in getSessionTimeSheetsMap uses
                    // IJsonRepresentation's mapper.
                    pst.setScaleResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                         .readValue(scaleData, new TypeReference<Map<UUID, ScaleTotalsType>>()
                                                         {
                                                         }));
                }
                catch (Exception e)
                {
                    log.log(Level.SEVERE, "Cannot read result information", e);
                }


                // Barcode results follow the same rule: a missing link drops the sheet, unreadable
                // data is logged and skipped.
                IResourceItem<?, ?> riBarcode = (IResourceItem) ((IRelationshipValue) timesheetArrangementInner.findResourceItem(StaffClassifications.StaffTimesheetBarcodeResults.toString(), null, system, true, true, identityToken)
                                                         .orElseThrow())
                                                         .getSecondary();

                byte[] barcodeData = riBarcode.getData();
                try
                {
                    pst.setBarcodeResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                           .readValue(barcodeData, new TypeReference<Map<UUID, BarcodeTotalsType>>()
                                                           {
                                                           }));
                }
                catch (Exception e)
                {
                    log.log(Level.SEVERE, "Cannot read result information", e);
                }


                // Waste results, same rule again.
                IResourceItem<?, ?> riWaste = (IResourceItem) ((IRelationshipValue) timesheetArrangementInner.findResourceItem(StaffClassifications.StaffTimesheetWasteResults.toString(), null, system, true, true, identityToken)
                                                       .orElseThrow())
                                                       .getSecondary();
                byte[] wasteData = riWaste.getData();
                try
                {
                    pst.setWasteResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                         .readValue(wasteData, new TypeReference<Map<UUID, WasteTotalsType>>()
                                                         {
                                                         }));
                }
                catch (Exception e)
                {
                    log.log(Level.SEVERE, "Cannot read result information", e);
                }

                // Reached only when the row parsed and all three links were found.
                psts.add(pst);
            }
            catch (Throwable throwable)
            {
                // Catches Throwable, Errors included, so no single row stops the loop.
                log.log(Level.SEVERE, "Cannot load timesheet", throwable);
            }
        }

        return psts;
    }

    /**
     * Returns the distinct ids of timesheet arrangements that hang under the given session through
     * a chain of parent links: timesheet to grader, grader to line, line to session, each step
     * checked by arrangement type description. A timesheet tied to the session by any other path
     * is not found.
     */
    private Set<String> loadTimeSheets(UUID packingSessionId, IArrangement<?, ?> sessionArrangement)
    {
        EntityManager entityManager =
                ((IArrangementQueryBuilder) sessionArrangement.builder()).getEntityManager();
        System.out.println("Fetching the session time sheet arrangements");
        // In each arrangementxarrangement join the arrangement on the left is the child and the
        // next one its parent; the final filter compares the session arrangement id with the bound
        // parameter.
        String sqlString = """
                            select distinct ar.arrangementid
                            from arrangement.arrangement ar
                                     inner join arrangement.arrangementxarrangementtype arxat
                                                on ar.arrangementid = arxat.arrangementid
                                     inner join arrangement.arrangementtype at
                                                on arxat.arrangementtypeid = at.arrangementtypeid
                                     inner join arrangement.arrangementxarrangement arxa_grader
                                                on ar.arrangementid = arxa_grader.childarrangementid
                                     inner join arrangement.arrangementxarrangementtype arxat_grader
                                                on arxa_grader.parentarrangementid = arxat_grader.arrangementid
                                     inner join arrangement.arrangementtype at_grader
                                                on arxat_grader.arrangementtypeid = at_grader.arrangementtypeid
                                     inner join arrangement.arrangementxarrangement arxa_line
                                                on arxat_grader.arrangementid = arxa_line.childarrangementid
                                     inner join arrangement.arrangementxarrangementtype arxat_line
                                                on arxa_line.parentarrangementid = arxat_line.arrangementid
                                     inner join arrangement.arrangementtype at_line
                                                on arxat_line.arrangementtypeid = at_line.arrangementtypeid
                                     inner join arrangement.arrangementxarrangement arxa_session
                                                on arxat_line.arrangementid = arxa_session.childarrangementid
                                     inner join arrangement.arrangementxarrangementtype arxat_session
                                                on arxa_session.parentarrangementid = arxat_session.arrangementid
                                     inner join arrangement.arrangementtype at_session
                                                on arxat_session.arrangementtypeid = at_session.arrangementtypeid
                                     inner join arrangement.arrangement a_sesion
                                                on arxat_session.arrangementid = a_sesion.arrangementid
                                     inner join arrangement.arrangementxarrangementtype a_session_x_type
                                                on a_sesion.arrangementid = a_session_x_type.arrangementid
                            where at.arrangementtypedescription = 'PackingStaffTimesheet'
                              and at_grader.arrangementtypedescription = 'PackingSessionGrader'
                              and at_line.arrangementtypedescription = 'PackingSessionLine'
                              and at_session.arrangementtypedescription = 'PackingSession'
                              and arxat_session.arrangementid = :sessionId
                """;
        // The session id is bound in its string form; the HashSet returned below collapses any
        // repeats, though the query already selects distinct ids.
        List<String> ids = entityManager.createNativeQuery(sqlString, String.class)
                                        .setParameter("sessionId", packingSessionId.toString())
                                        .getResultList();
        System.out.println("Done timesheet fetch - " + ids.size());
        return new HashSet<>(ids);
    }

    /**
     * True when at least one non-zero-length sheet for this staff member at this station covers
     * atTime, using start <= atTime < end.
     */
    public boolean isStaffLoggedIn(PackingStaff packingStaff, PackingSession<?> packingSession, Station<?> station, OffsetDateTime atTime)
    {

        return !getStationStaffTimeSheets(packingSession.getId(), station.getStationNumber(), packingStaff.getStaffID(), atTime).isEmpty();
    }

    /**
     * Returns the first sheet found by the three-argument getStaffTimeSheets, or null when the
     * member is on no sheet at atTime; stations are not considered.
     */
    @Override
    public PackingStaffTimesheet isLoggedIn(UUID packingSessionId, Integer packingStaffNumber, OffsetDateTime atTime)
    {
        List<PackingStaffTimesheet> sessionTimeSheets = getStaffTimeSheets(packingSessionId, packingStaffNumber, atTime);
        if (sessionTimeSheets.isEmpty())
        {
            return null;
        }
        return sessionTimeSheets.get(0);
    }

    /**
     * Sorts a copy of the station's sheets covering atTime by ascending start time, so the
     * earliest clock-in comes first.
     */
    @Override
    public List<PackingStaffTimesheet> getOrderedStationStaffLoggedInList(PackingSession<?> packingSession, Station<?> station, OffsetDateTime atTime)
    {
        List<PackingStaffTimesheet> stationTimeSheets = new ArrayList<>(getStationTimeSheets(packingSession.getId(), station.getStationNumber(), atTime));
        stationTimeSheets.sort(Comparator.comparing(PackingStaffTimesheet::getStartDateTime));
        return stationTimeSheets;
    }

    /**
     * Same ordering, but over sheets lying wholly inside the window, as the four-argument
     * getStationTimeSheets defines it.
     */
    public List<PackingStaffTimesheet> getOrderedStationStaffLoggedInList(PackingSession<?> packingSession, Station<?> station, OffsetDateTime startTime, OffsetDateTime endTime)
    {
        List<PackingStaffTimesheet> stationTimeSheets = new ArrayList<>(getStationTimeSheets(packingSession.getId(), station.getStationNumber(), startTime, endTime));
        stationTimeSheets.sort(Comparator.comparing(PackingStaffTimesheet::getStartDateTime));
        return stationTimeSheets;
    }

    /**
     * Returns an empty list when the session has no station with this number. Unlike the other
     * station filters, zero-length sheets are kept and no time test applies.
     */
    public List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSessionId, Integer stationNumber)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();

        PackingSession<?> packingSession = packingSessionService.getSession(packingSessionId);
        Station<?> station = packingSession.getStation(stationNumber);
        if (station != null)
        {
            out = getSessionTimeSheetsForSession(packingSessionId).parallelStream()
                                                                  .filter(t -> t.getStationNumber()
                                                                                .equals(stationNumber))
                                                                  .collect(Collectors.toList());
        }
        return out;
    }

    /**
     * A sheet counts when start <= atTime < end and its start differs from its end. Example: a
     * 06:00 to 10:00 sheet matches at 06:00 and at 09:59 but not at 10:00.
     */
    public List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSessionId, Integer stationNumber, OffsetDateTime atTime)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        out = getSessionTimeSheetsForSession(packingSessionId).parallelStream()
                                                              .filter(t -> !t.getStartDateTime()
                                                                             .equals(t.getEndDateTime()))
                                                              .filter(t -> t.getStationNumber()
                                                                            .equals(stationNumber))
                                                              .filter(t -> (t.getStartDateTime()
                                                                             .equals(atTime) || t.getStartDateTime()
                                                                                                 .isBefore(atTime)) && t.getEndDateTime()
                                                                                                                        .isAfter(atTime))
                                                              .collect(Collectors.toList());
        return out;
    }

    /**
     * Keeps sheets starting at or after startTime and ending strictly before endTime. Example: for
     * an 08:00 to 12:00 window, 08:00 to 11:30 is kept, 08:00 to 12:00 is not because its end is
     * not before 12:00, and 07:30 to 09:00 is not because it starts too early; sheets that only
     * overlap the window are left out.
     */
    public List<PackingStaffTimesheet> getStationTimeSheets(UUID packingSessionId, Integer stationNumber, OffsetDateTime startTime, OffsetDateTime endTime)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        out = getSessionTimeSheetsForSession(packingSessionId).parallelStream()
                                                              .filter(t -> !t.getStartDateTime()
                                                                             .equals(t.getEndDateTime()))
                                                              .filter(t -> t.getStationNumber()
                                                                            .equals(stationNumber))
                                                              .filter(t -> (t.getStartDateTime()
                                                                             .equals(startTime) || t.getStartDateTime()
                                                                                                    .isAfter(startTime)) && t.getEndDateTime()
                                                                                                                             .isBefore(endTime))
                                                              .collect(Collectors.toList());
        return out;
    }

    /**
     * Matches station and staff member at any time, leaving out zero-length sheets.
     */
    public List<PackingStaffTimesheet> getStationStaffTimeSheets(UUID packingSessionId, Integer stationNumber, Integer packingStaffNumber)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();


        out = getSessionTimeSheetsForSession(packingSessionId).parallelStream()
                                                              .filter(t -> !t.getStartDateTime()
                                                                             .equals(t.getEndDateTime()))
                                                              .filter(t -> t.getStationNumber()
                                                                            .equals(stationNumber))
                                                              .filter(t -> t.getStaffMemberNumber()
                                                                            .equals(packingStaffNumber))
                                                              .collect(Collectors.toList());


        return out;
    }

    /**
     * Combines the staff member test with the station and half-open time test of the
     * three-argument getStationTimeSheets.
     */
    public List<PackingStaffTimesheet> getStationStaffTimeSheets(UUID packingSessionId, Integer stationNumber, Integer packingStaffNumber, OffsetDateTime atTime)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        out = getSessionTimeSheetsForSession(packingSessionId).parallelStream()
                                                              .filter(t -> !t.getStartDateTime()
                                                                             .equals(t.getEndDateTime()))
                                                              .filter(t -> t.getStationNumber()
                                                                            .equals(stationNumber))
                                                              .filter(t -> (t.getStartDateTime()
                                                                             .equals(atTime) || t.getStartDateTime()
                                                                                                 .isBefore(atTime)) && t.getEndDateTime()
                                                                                                                        .isAfter(atTime))
                                                              .filter(t -> t.getStaffMemberNumber()
                                                                            .equals(packingStaffNumber))
                                                              .collect(Collectors.toList());

        return out;
    }

    /**
     * Every sheet of the member in the session, across stations and times, zero-length ones
     * included.
     */
    @Override
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber)
    {
        return getSessionTimeSheetsForSession(packingSessionId).parallelStream()
                                                               .filter(t -> t.getStaffMemberNumber()
                                                                             .equals(packingStaffNumber))
                                                               .collect(Collectors.toList());

    }

    /**
     * Sheets of the member covering atTime at any station, zero-length sheets left out.
     */
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber, OffsetDateTime atTime)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        List<PackingStaffTimesheet> sessionStaffTimeSheets = getSessionTimeSheetsForSession(packingSessionId);

        // Java binds && before ||, so the time test reads start equals atTime, or start before
        // atTime and end after it; for any sheet whose end is after its start this is start <=
        // atTime < end, as in the station methods.
        sessionStaffTimeSheets.parallelStream()
                              .filter(t -> t.getStaffMemberNumber()
                                            .equals(packingStaffNumber))
                              .filter(p -> !p.getStartDateTime()
                                             .equals(p.getEndDateTime()))
                              .filter(p -> p.getStartDateTime()
                                            .equals(atTime) || p.getStartDateTime()
                                                                .isBefore(atTime) && p.getEndDateTime()
                                                                                      .isAfter(atTime))
                              .forEach(out::add);

        return out;

    }

    /**
     * The byStaff and forSession flags do not change the result: every sheet for the staff member is
     * returned.
     */
    @Override
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber, boolean byStaff, boolean forSession)
    {
        // Like the two-argument overload, zero-length sheets are kept here.
        List<PackingStaffTimesheet> out = new ArrayList<>();
        List<PackingStaffTimesheet> sessionStaffTimeSheets = getSessionTimeSheetsForSession(packingSessionId);

        sessionStaffTimeSheets.parallelStream()
                              .filter(t -> t.getStaffMemberNumber()
                                            .equals(packingStaffNumber))
                              .forEach(out::add);

        return out;
    }

    /**
     * The byStation flag only selects this overload. Zero-length sheets are dropped.
     */
    @Override
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer stationNumber, boolean byStation)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        List<PackingStaffTimesheet> sessionStaffTimeSheets = getSessionTimeSheetsForSession(packingSessionId);


        sessionStaffTimeSheets.parallelStream()
                              .filter(t -> t.getStationNumber()
                                            .equals(stationNumber))
                              .filter(p -> !p.getStartDateTime()
                                             .equals(p.getEndDateTime()))
                              .forEach(out::add);
        return out;
    }

    /**
     * Station sheets covering atTime, whatever the staff member; the byStation flag only tells
     * this overload apart from the three-argument staff one, and the time test has the same &&
     * before || reading as above.
     */
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer stationNumber, OffsetDateTime atTime, boolean byStation)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        List<PackingStaffTimesheet> sessionStaffTimeSheets = getSessionTimeSheetsForSession(packingSessionId);

        sessionStaffTimeSheets.parallelStream()
                              .filter(p -> !p.getStartDateTime()
                                             .equals(p.getEndDateTime()))
                              .filter(t -> t.getStationNumber()
                                            .equals(stationNumber) && (t.getStartDateTime()
                                                                        .equals(atTime) || t.getStartDateTime()
                                                                                            .isBefore(atTime) && t.getEndDateTime()
                                                                                                                  .isAfter(atTime)))
                              .forEach(out::add);
        return out;
    }

    /**
     * Takes staff number then station, the reverse of getStationStaffTimeSheets, which returns the
     * same set of sheets.
     */
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber, Integer stationNumber)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        List<PackingStaffTimesheet> sessionStaffTimeSheets = getSessionTimeSheetsForSession(packingSessionId);

        sessionStaffTimeSheets.parallelStream()
                              .filter(t -> t.getStationNumber()
                                            .equals(stationNumber))
                              .filter(t -> t.getStaffMemberNumber()
                                            .equals(packingStaffNumber))
                              .filter(p -> !p.getStartDateTime()
                                             .equals(p.getEndDateTime()))
                              .forEach(out::add);
        return out;
    }

    /**
     * Staff member and station filter with the same time test; it runs on a sequential stream and
     * so keeps the cached order.
     */
    @Override
    public List<PackingStaffTimesheet> getStaffTimeSheets(UUID packingSessionId, Integer packingStaffNumber, Integer stationNumber, OffsetDateTime atTime)
    {
        List<PackingStaffTimesheet> out = new ArrayList<>();
        List<PackingStaffTimesheet> sessionStaffTimeSheets = getSessionTimeSheetsForSession(packingSessionId);

        sessionStaffTimeSheets.stream()
                              .filter(t -> t.getStaffMemberNumber()
                                            .equals(packingStaffNumber))
                              .filter(p -> !p.getStartDateTime()
                                             .equals(p.getEndDateTime()))
                              .filter(t -> t.getStationNumber()
                                            .equals(stationNumber) && (t.getStartDateTime()
                                                                        .equals(atTime) || t.getStartDateTime()
                                                                                            .isBefore(atTime) && t.getEndDateTime()
                                                                                                                  .isAfter(atTime)))
                              .forEach(out::add);
        return out;
    }

    /**
     * First cached sheet with this id, or null; when create has left duplicates only the first is
     * seen.
     */
    @Override
    public PackingStaffTimesheet getStaffTimeSheet(UUID packingSessionId, UUID timeSheetId)
    {
        return getSessionTimeSheetsForSession(packingSessionId).stream()
                                                               .filter(t -> t.getId()
                                                                             .equals(timeSheetId))
                                                               .findFirst()
                                                               .orElse(null);
    }

    /**
     * Null also when a sheet has this id but belongs to another staff member.
     */
    @Override
    public PackingStaffTimesheet getStaffTimeSheet(UUID packingSessionId, Integer packingStaffNumber, UUID timeSheetId)
    {
        return getSessionTimeSheetsForSession(packingSessionId).stream()
                                                               .filter(p -> p.getStaffMemberNumber()
                                                                             .equals(packingStaffNumber))
                                                               .filter(t -> t.getId()
                                                                             .equals(timeSheetId))
                                                               .findFirst()
                                                               .orElse(null);
    }

    /**
     * Scans the live cached list under the lock for the member's sheet with the earliest start
     * strictly after fromTime, at any station. Example: with fromTime 09:00 and starts at 09:00,
     * 10:30 and 13:00 the 10:30 sheet is returned; with no start after fromTime the Optional is
     * empty.
     */
    @Override
    public synchronized Optional<PackingStaffTimesheet> getStaffEarliestClockInAtAnotherStation(UUID packingSessionId, Integer packingStaffNumber, OffsetDateTime fromTime)
    {
        return getSessionTimeSheetsMap(packingSessionId).parallelStream()
                                                        .filter(t -> t.getStaffMemberNumber()
                                                                      .equals(packingStaffNumber) && t.getStartDateTime()
                                                                                                      .isAfter(fromTime))
                                                        .min(Comparator.comparing(PackingStaffTimesheet::getStartDateTime));
    }

}
