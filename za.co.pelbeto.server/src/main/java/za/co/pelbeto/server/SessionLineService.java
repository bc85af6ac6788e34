/*
 * Maps packing session lines, their stations and weighed measurement units onto a warehouse store
 * of arrangements, events, classifications and resource items. Reads go through toSessionLine: it
 * pivots a line arrangement's name and status classifications, deserialises the line's scale,
 * barcode and waste result maps from resource items with the default Jackson object mapper,
 * registers the line on the session and attaches its stations through getAllLineGraders.
 * createSessionLine, updateSessionLine and addMeasurementUnitToStation hand their persistence work
 * to the shared Vert.x worker executor as transactional callables, and return the caller's object
 * before that work has run. The executor is created by setup, so setup must have run before any of
 * those writes is called.
 */
package za.co.pelbeto.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEvent;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEventQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.dradetor.guicedpersistence.lambda.TransactionalSupplier;

import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;

import jakarta.transaction.Transactional;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.client.session.totals.BarcodeTotalsType;
import za.co.pelbeto.client.session.totals.ScaleTotalsType;
import za.co.pelbeto.client.session.totals.WasteTotalsType;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.GraderArrangementTypes;
import za.co.pelbeto.server.dbfields.GraderClassifications;
import za.co.pelbeto.server.dbfields.GraderEventTypes;
import za.co.pelbeto.server.dbfields.PackingSessionClassifications;
import za.co.pelbeto.server.services.IPackingSessionService;
import za.co.pelbeto.server.services.ISessionLineService;
import za.co.pelbeto.server.services.IStationService;

@Log
public class SessionLineService
        implements ISessionLineService<SessionLineService>,
        IUWESystem
{
    /**
     * Creates the resource items that hold JSON for measurement units and for a line's scale,
     * barcode and waste result maps.
     */
    @Inject
    private IResourceItemService<?> resourceItemService;

    /**
     * Provides the shared worker executor, and is also used directly for the nested blocking tasks
     * in createSessionLine.
     */
    @Inject
    private Vertx vertx;

    /**
     * Stays null until setup runs; every asynchronous write in this class submits its tasks here.
     */
    private WorkerExecutor workerExecutor;

    @Inject
    void setup()
    {
        workerExecutor = vertx.createSharedWorkerExecutor("line-executor");
    }

    /**
     * Builds one line for each child of the session arrangement that is classified as a session
     * line, in the order findChildren returns them. When toSessionLine finds no name and status
     * row it returns null, and that null is added to the set.
     */
    @Override
    public Set<SessionLine> getAllSessionLines(String farmName, Farm<?> farm, String packshedName, PackingShed<?> packingShed, PackingSession<?> session, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        Set<SessionLine> set = new LinkedHashSet<>();
        IArrangement<?, ?> arrangement = session.getDb();

        var children = arrangement.findChildren(PackingSessionClassifications.PackingSessionLineClassifications, null, system, identityToken);

        for (var child : children)
        {
            // The child's secondary side is the line arrangement; toSessionLine reads it back
            // through getDb, so it must be set before the call.
            SessionLine ll = new SessionLine()
                    .setDb((IArrangement) child.getSecondary());
            SessionLine line = toSessionLine(farmName, farm, packshedName, packingShed, session, child.getValue(), ll, system, identityToken);
            set.add(line);
        }
        return set;
    }

    /**
     * Builds a Station for each child of the line arrangement that is classified as a session
     * station. The id comes from the child arrangement's id, and the link's numeric value goes to
     * toStation as the station number.
     */
    @Override
    public Set<Station> getAllLineGraders(String farmName, Farm<?> farm, String packshedName, PackingShed<?> packingShed, SessionLine line, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        Set<Station> set = new LinkedHashSet<>();

        IArrangement<?, ?> arrangement = line.getDb();
        var children = arrangement.findChildren(PackingSessionClassifications.PackingSessionStationClassifications, null, system, identityToken);
        // The session comes from the injector, not from a parameter, so each station is built
        // against whatever PackingSession binding IGuiceContext returns.
        PackingSession session = IGuiceContext.get(PackingSession.class);

        IStationService<?> graderSessionService = IGuiceContext.get(IStationService.class);

        for (var child : children)
        {
            Station<?> gs = new Station<>();
            // UUID.fromString throws IllegalArgumentException if an arrangement id is not in UUID
            // form.
            gs.setId(UUID.fromString(child.getSecondary().getId()));
            gs = graderSessionService.toStation(farmName, farm, packshedName, session, line, child.getValueAsNumber(), gs, system, identityToken);
            set.add(gs);
        }

        return set;
    }

    /**
     * Records one weighed unit. It assigns an id if the unit has none and creates a UnitWeighed
     * event keyed by that id. Once the event future completes, two worker tasks run: one stores
     * the unit's fields as event classifications, the other stores the whole unit as JSON in a new
     * resource item. The station is returned as passed, without waiting for either task.
     */
    @Override
    public Station<?> addMeasurementUnitToStation(Farm<?> farm, PackingSession<?> session, Station<?> station, PackingMeasurementUnit measurementUnit, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        IEventService<?> eventService = IGuiceContext.get(IEventService.class);

        // The id is fixed before createEvent because its string form is the event's second
        // argument, and the same unit object is later serialised with it.
        if(measurementUnit.getId() == null)
        {
            measurementUnit.setId(java.util.UUID.randomUUID());
        }
        var eventFuture = eventService.createEvent(GraderEventTypes.UnitWeighed.toString(),
                                                   "" + measurementUnit.getId(),
                                                   system, identityToken
        );

        // Both callbacks are attached to the created event and run independently of each other
        eventFuture.thenAccept(event -> {
                                          TransactionalSupplier<? extends IEvent<?, ?>> supplier = IGuiceContext.get(TransactionalSupplier.class);
                                          // Passing false as the ordered flag lets this task run
                                          // concurrently with other tasks on the executor,
                                          // including the resource-item task below.
                                          workerExecutor
                                                  .executeBlocking(TransactionalCallable.of(
                                                          () ->
                                                          {

                                                              // Looks the event up again by id inside the
                                                              // transactional callable, so the classifications are
                                                              // added through an instance loaded in that callable
                                                              // rather than through the one the future completed
                                                              // with.
                                                              IEvent<? extends IEvent<?, ? extends IEventQueryBuilder<?, ?>>, ? extends IEventQueryBuilder<?, ? extends IEvent<?, ?>>> eventRef = eventService.find(event.getId());

                                                              // Each field is stored as the string form of its
                                                              // value under a fixed classification name.
                                                              // getMeasurementUnits parses the values back by the
                                                              // same names, so the formats used here and the
                                                              // parsing there must stay in step.
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitGeneratedByString.toString(), "" + measurementUnit.getGeneratedByString(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnit.toString(), "", system, identityToken);
                                                              // ISO_DATE_TIME keeps the offset in the text, which
                                                              // OffsetDateTime.parse in getMeasurementUnits needs
                                                              // in order to read the value back.
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitCreatedDate.toString(), "" + DateTimeFormatter.ISO_DATE_TIME.format(measurementUnit.getCreatedDate()), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitIsBarcode.toString(), "" + measurementUnit.isBarcode(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitIsWaste.toString(), "" + measurementUnit.isWaste(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitSessionId.toString(), "" + session.getId(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitStationId.toString(), "" + measurementUnit.getStationNumber(), system, identityToken);
                                                              // String concatenation turns a missing pack
                                                              // instruction number into the text "null", which the
                                                              // reader maps back to null; 12 is stored as "12".
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitPackInstructionId.toString(), "" + measurementUnit.getPackInstructionFileNumber(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitKgs.toString(), "" + measurementUnit.getKgs(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitRunningKgs.toString(), "" + measurementUnit.getRunningKgs(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitCount.toString(), "" + measurementUnit.getCount(), system, identityToken);
                                                              eventRef.addClassification(PackingSessionClassifications.MeasurementUnitRunningCount.toString(), "" + measurementUnit.getRunningCount(), system, identityToken);
                                                              // This runs on a worker thread after the method has
                                                              // already returned, so callers cannot rely on the
                                                              // event being set on the unit.
                                                              measurementUnit.setEvent(eventRef);
                                                              return eventRef;
                                                          }
                                                          , true), false);
                                      });

        // Creates a resource item typed MeasurementUnit, then overwrites its data with the unit
        // serialised to JSON and encoded as UTF-8.
        eventFuture.thenAccept(response -> {
                                          workerExecutor
                                                  .executeBlocking(
                                                          TransactionalCallable.of(
                                                                  () ->
                                                                  {
                                                                      var riMeasurementUnit = resourceItemService.create(PackingSessionClassifications.MeasurementUnit.toString(),
                                                                                                                         null,
                                                                                                                         PackingSessionClassifications.MeasurementUnit.toString(),
                                                                                                                         system,
                                                                                                                         identityToken

                                                                      );
                                                                      try
                                                                      {
                                                                          // get() blocks until the resource item exists; this
                                                                          // is done on a worker thread, not on the caller's
                                                                          // thread.
                                                                          riMeasurementUnit.get().updateData(writeValueAsString(measurementUnit).getBytes(StandardCharsets.UTF_8), system, identityToken);
                                                                          return riMeasurementUnit;
                                                                      }
                                                                      catch (InterruptedException e)
                                                                      {
                                                                          // Both checked failures of get() are rethrown
                                                                          // unchecked with the cause kept, so the worker task
                                                                          // fails with that RuntimeException.
                                                                          throw new RuntimeException(e);
                                                                      }
                                                                      catch (ExecutionException e)
                                                                      {
                                                                          throw new RuntimeException(e);
                                                                      }
                                                                  }, true),
                                                  false
                                                         );
                                      });
        // Returns the same station object; this method does not attach the measurement unit to it.
        return station;
    }

    /**
     * Reads back the units from the classifications of their UnitWeighed events, found by the
     * session's id: one query for every classification of the session's units.
     */
    @Override
    public List<PackingMeasurementUnit> getMeasurementUnits(PackingSession<?> session, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        IEventService<?> eventService = IGuiceContext.get(IEventService.class);
        List<Object[]> values;
        try
        {
            // Selects (event id, classification name, value) rows whose effectiveToDate is later
            // than now, for every event that carries a MeasurementUnitSessionId classification
            // equal to the session id's string. The query runs synchronously on the calling thread
            // through TransactionalCallable.call. With two units of twelve classifications each,
            // it returns 24 rows.
            values = TransactionalCallable.of(() -> eventService.get()
                                                                .builder()
                                                                .getEntityManager()
                                                                .createQuery("select x.eventID.id, c.name, x.value from EventXClassification x join x.classificationID c"
                                                                             + " where x.effectiveToDate > :now and x.eventID.id in (select y.eventID.id from EventXClassification y join y.classificationID d"
                                                                             + " where d.name = :sessionName and y.value = :sessionId)", Object[].class)
                                                                .setParameter("now", OffsetDateTime.now())
                                                                .setParameter("sessionName", PackingSessionClassifications.MeasurementUnitSessionId.toString())
                                                                .setParameter("sessionId", session.getId()
                                                                                                  .toString())
                                                                .getResultList())
                                          .call();
        }
        catch (Exception e)
        {
            // Any failure, checked or not, is rethrown as IllegalStateException naming the session
            // id.
            throw new IllegalStateException("Cannot read the measurement units of session " + session.getId(), e);
        }
        // Groups the rows by event id, keeping events in the order the rows came back; the query
        // has no ORDER BY. A null value becomes "". For example, rows (e1, Kgs, 2.5), (e1, Count,
        // 3), (e2, Kgs, 1.0) give e1 → {Kgs: 2.5, Count: 3} and e2 → {Kgs: 1.0}.
        Map<String, Map<String, String>> byEvent = new LinkedHashMap<>();
        for (Object[] value : values)
        {
            byEvent.computeIfAbsent(value[0].toString(), key -> new HashMap<>())
                   .put(value[1].toString(), value[2] == null ? "" : value[2].toString());
        }
        List<PackingMeasurementUnit> units = new ArrayList<>();
        byEvent.forEach((eventId, unit) -> {
            // The text "null" is what concatenating a null number produced when the unit was
            // stored; any other value is parsed as an Integer.
            String fileNumber = unit.get(PackingSessionClassifications.MeasurementUnitPackInstructionId.toString());
            // The event id becomes the unit id, so it must be a UUID string. If an event lacks one
            // of these classifications, the map returns null and the date, number or count parsing
            // throws, which fails the whole call. A missing barcode or waste flag instead reads as
            // false.
            units.add(new PackingMeasurementUnit(unit.get(PackingSessionClassifications.MeasurementUnitGeneratedByString.toString()))
                              .setId(UUID.fromString(eventId))
                              .setCreatedDate(OffsetDateTime.parse(unit.get(PackingSessionClassifications.MeasurementUnitCreatedDate.toString())))
                              .setBarcode(Boolean.parseBoolean(unit.get(PackingSessionClassifications.MeasurementUnitIsBarcode.toString())))
                              .setWaste(Boolean.parseBoolean(unit.get(PackingSessionClassifications.MeasurementUnitIsWaste.toString())))
                              .setStationNumber(Integer.valueOf(unit.get(PackingSessionClassifications.MeasurementUnitStationId.toString())))
                              .setPackInstructionFileNumber("null".equals(fileNumber) ? null : Integer.valueOf(fileNumber))
                              .setKgs(Double.parseDouble(unit.get(PackingSessionClassifications.MeasurementUnitKgs.toString())))
                              .setRunningKgs(Double.parseDouble(unit.get(PackingSessionClassifications.MeasurementUnitRunningKgs.toString())))
                              .setCount(Integer.parseInt(unit.get(PackingSessionClassifications.MeasurementUnitCount.toString())))
                              .setRunningCount(Integer.parseInt(unit.get(PackingSessionClassifications.MeasurementUnitRunningCount.toString()))));
        });
        return units;
    }

    /**
     * Finds the arrangement linked to the grader's resource item by a Grader classification whose
     * value is the grader number. It reads the line name from that arrangement's parent link
     * classified as a session line, then builds the line with that arrangement as its db.
     */
    @Override
    public SessionLine getLineForGrader(String farmName, Farm<?> farm, String packshedName, PackingSession<?> packingSession, Grader grader, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        IResourceItem<?, ?> stationResourceItem = grader.getDb();

        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
        IArrangement<?, ?> arrangementByResourceItem = arrangementsService.findArrangementByResourceItem(stationResourceItem, GraderClassifications.Grader.toString(), "" + grader.getGraderNumber(), system, identityToken);

        if (arrangementByResourceItem == null)
        {
            // No arrangement for this grader and number means the grader is not on any line, and
            // the caller gets null.
            return null;
        }

        String lineName = arrangementByResourceItem.findParentLink(null, PackingSessionClassifications.PackingSessionLineClassifications.toString(), system, identityToken)
                                                   .getValue();

        // The shed is looked up on the farm by name instead of being passed in.
        PackingShed<?> packingShed = farm.getPackShed(packshedName);

        SessionLine sessionLine = toSessionLine(farmName, farm, packshedName, packingShed, packingSession, lineName, new SessionLine().setDb(arrangementByResourceItem), system, identityToken);

        return sessionLine;
    }

    /**
     * Sets the name, defaults the status to Idle and reuses or generates the id, then creates a
     * PackingSessionLine arrangement keyed by that id. Three independent callbacks on the
     * arrangement future then link the arrangement under the session, add its name and status
     * classifications, and create its three result resource items. The line is returned before any
     * of them runs, and its db is not set here.
     */
    @Override
    public SessionLine createSessionLine(String farmName, Farm<?> farm, String packshedName, PackingShed<?> packingShed, String lineName, PackingSession<?> session, SessionLine line, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);

        line.setName(lineName);
        if (line.getStatus() == null)
        {
            // The status must be non-null, because the classification callback below calls
            // toString on it.
            line.setStatus(GraderStatus.Idle);
        }

        // A null id gives a fresh random UUID; an existing id is reused as its string. Parsing the
        // key back means line.getId() equals the arrangement key in both cases.
        var key = (line.getId() == null ? java.util.UUID.randomUUID().toString() : "" + line.getId());
        line.setId(UUID.fromString(key));
        var arrangementFuture = arrangementsService.create(GraderArrangementTypes.PackingSessionLine.toString(),
                                                           key,
                                                           PackingSessionClassifications.PackingSessionLineClassifications.toString(),
                                                           line.getName(),
                                                           system, identityToken);
        arrangementFuture.thenAccept(
                arrangement -> {
                    workerExecutor.executeBlocking(
                            TransactionalCallable.of(
                                    () -> {
                                        // The session must already carry its arrangement; the new
                                        // line becomes its child.
                                        IArrangement<?, ?> sessionArrangement = session.getDb();
                                        var arr = arrangementsService.find(arrangement.getId());
                                        // The link's value is the line name, which
                                        // getAllSessionLines reads back as child.getValue.
                                        sessionArrangement.addChild((IWarehouseTable) arr, PackingSessionClassifications.PackingSessionLineClassifications.toString(), lineName, system, identityToken);
                                        return null;
                                    }, true), false
                                                   );
                });

        arrangementFuture.thenAccept(
                arrangement -> {
                    workerExecutor.executeBlocking(
                            TransactionalCallable.of(
                                    () -> {
                                        var arr = arrangementsService.find(arrangement.getId());
                                        // These are the name and status classifications that
                                        // toSessionLine pivots on, and updateSessionLine later
                                        // overwrites them.
                                        arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionLineName, line.getName(), system, identityToken);
                                        arr.addOrReuseClassification(PackingSessionClassifications.PackingSessionLineStatus, line.getStatus()
                                                                                                                                 .toString(), system, identityToken);
                                        return null;
                                    }, true), false
                                                   );
                });

        arrangementFuture.thenAccept(
                arrangement -> {
                    workerExecutor.executeBlocking(TransactionalCallable.of(
                            () -> {

                                var arr = arrangementsService.find(arrangement.getId());

                                // Each result item gets its own random key, and the line id is
                                // passed as the third argument to the create calls.
                                java.util.UUID scaleId = java.util.UUID.randomUUID();
                                java.util.UUID barcodeId = java.util.UUID.randomUUID();
                                java.util.UUID wasteId = java.util.UUID.randomUUID();

                                // The scale map is serialised as bytes; toSessionLine reads it
                                // back as a Map from UUID to ScaleTotalsType, so the two shapes
                                // must match.
                                var riScale = resourceItemService.create(PackingSessionClassifications.PackingSessionLineScaleResults.toString(), scaleId.toString(), line.getId().toString(), writeValueAsBytes(line.getScaleResults()), system, identityToken);

                                // When each resource item exists, it is linked to the line
                                // arrangement under the same classification name that
                                // toSessionLine and updateSessionLine use to find it. This runs as
                                // a separate blocking task on vertx's own worker pool.
                                riScale.thenAccept(
                                        response -> {
                                            vertx.executeBlocking(TransactionalCallable.of(() -> {
                                                arr.addOrReuseResourceItem(PackingSessionClassifications.PackingSessionLineScaleResults.toString(), response, null, system, identityToken);
                                                return null;
                                            }, true), false);
                                        }

                                                     );

                                var riBarcode = resourceItemService.create(PackingSessionClassifications.PackingSessionLineBarcodeResults.toString(), barcodeId.toString(), line.getId()
                                                                                                                                                                               .toString(), writeValueAsBytes(line.getBarcodeResults()), system, identityToken);
                                riBarcode.thenAccept(
                                        response -> {
                                            vertx.executeBlocking(TransactionalCallable.of(() -> {
                                                arr.addOrReuseResourceItem(PackingSessionClassifications.PackingSessionLineBarcodeResults.toString(), response, null, system, identityToken);
                                                return null;
                                            }, true), false);
                                        }
                                                     );

                                var riWaste = resourceItemService.create(PackingSessionClassifications.PackingSessionLineWasteResults.toString(), wasteId.toString(), line.getId()
                                                                                                                                                                            .toString(), writeValueAsBytes(line.getWasteResults()), system, identityToken);
                                riWaste.thenAccept(
                                        response -> {
                                            vertx.executeBlocking(TransactionalCallable.of(() -> {
                                                arr.addOrReuseResourceItem(PackingSessionClassifications.PackingSessionLineWasteResults.toString(), response, null, system, identityToken);
                                                return null;
                                            }));
                                        }
                                                  );

                                return null;
                            }, true), false
                                                   );
                    // executeBlocking does not wait, so this message is logged once the task is
                    // submitted, not when the result items are stored.
                    log.config("Completed adding in the PI results for the session line -" + lineName);
                });
        // Returned while the arrangement and its links may still be pending.
        return line;
    }

    /**
     * Sets the name, then submits two worker tasks: one overwrites the name and status
     * classifications, the other overwrites the JSON of the three result resource items. It
     * returns without waiting. Both tasks need line.getDb() to be set; a missing result item makes
     * orElseThrow fail that task.
     */
    @Override
    public SessionLine updateSessionLine(String farmName, Farm<?> farm, String packshedName, PackingShed<?> packingShed, String lineName, PackingSession<?> session, SessionLine line, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        line.setName(lineName);

        line.getDb();
        TransactionalSupplier<IArrangement<?, ?>> supplier1 = IGuiceContext.get(TransactionalSupplier.class);
        TransactionalSupplier<IArrangement<?, ?>> supplier2 = IGuiceContext.get(TransactionalSupplier.class);

        workerExecutor.executeBlocking(
                TransactionalCallable.of(
                        () -> {
                            var arrange = line.getDb();
                            arrange.addOrUpdateClassification(PackingSessionClassifications.PackingSessionLineName, line.getName(), system, identityToken);
                            arrange.addOrUpdateClassification(PackingSessionClassifications.PackingSessionLineStatus, line.getStatus()
                                                                                                                          .toString(), system, identityToken);
                            return arrange;
                        }
                                                )

                                      );
        workerExecutor.executeBlocking(
                TransactionalCallable.of(
                        () -> {
                            var arrange = line.getDb();

                            // Each result item is expected to exist already, as createSessionLine
                            // creates it; orElseThrow raises NoSuchElementException inside the
                            // task if it does not.
                            IResourceItem<?, ?> riScale = arrange.findResourceItem(PackingSessionClassifications.PackingSessionLineScaleResults.toString(), null, system, true, true, identityToken).orElseThrow().getSecondary();
                            riScale.updateData(writeValueAsString(line.getScaleResults()).getBytes(StandardCharsets.UTF_8), system, identityToken);

                            IResourceItem<?, ?> riBarcode = arrange.findResourceItem(PackingSessionClassifications.PackingSessionLineBarcodeResults.toString(), null, system, true, true, identityToken).orElseThrow().getSecondary();
                            riBarcode.updateData(writeValueAsString(line.getBarcodeResults()).getBytes(StandardCharsets.UTF_8), system, identityToken);

                            IResourceItem<?, ?> riWaste = arrange.findResourceItem(PackingSessionClassifications.PackingSessionLineWasteResults.toString(), null, system, true, true, identityToken).orElseThrow().getSecondary();
                            riWaste.updateData(writeValueAsString(line.getWasteResults()).getBytes(StandardCharsets.UTF_8), system, identityToken);

                            return arrange;
                        }
                                                )
                                      );
        return line;
    }


    /**
     * Delegates to the arrangement-based overload, passing the farm, shed name, session and the
     * arrangement already set on sessionLineWithArrangement. The name and status then come from
     * that arrangement's classifications.
     */
    @Override
    public SessionLine toSessionLine(String farmName, Farm<?> farm, String packshedName, PackingShed<?> packingShed, PackingSession<?> session, String lineName, SessionLine sessionLineWithArrangement, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        IPackingSessionService<?> sessionService = IGuiceContext.get(IPackingSessionService.class);

        return toSessionLine(farm, packshedName, session, (IArrangement<?, ?>) sessionLineWithArrangement.getDb(), system, identityToken);
    }

    /**
     * Builds a line from its arrangement. It reads the name and status from a classification pivot
     * and the three result maps from resource items, then sets the db and id, adds the line to the
     * session and attaches the line's stations. It returns null when the pivot has no row.
     */
    @Override
    @Transactional
    public SessionLine toSessionLine(Farm farm, String packshedName, PackingSession<?> session, IArrangement<?, ?> arrangement, ISystems<?, ?> system, java.util.UUID... identityToken)
    {
        SessionLine sessionLine = new SessionLine();

        // The pivot is keyed by the line-name classification and the arrangement id, with status
        // and the three result names as further columns. Only the first row is used, with row[1]
        // as the name and row[2] as the status.
        List<Object[]> values = ((IArrangementQueryBuilder) arrangement.builder()).getClassificationsValuePivot(PackingSessionClassifications.PackingSessionLineName.toString(),
                                                                                                                arrangement.getId().toString(),
                                                                                                                system, identityToken,
                                                                                                                PackingSessionClassifications.PackingSessionLineStatus.toString(),
                                                                                                                PackingSessionClassifications.PackingSessionLineScaleResults.toString(),
                                                                                                                PackingSessionClassifications.PackingSessionLineBarcodeResults.toString(),
                                                                                                                PackingSessionClassifications.PackingSessionLineWasteResults.toString());
        if (values.isEmpty())
        {
            return null;
        }
        var row = values.stream()
                        .findFirst()
                        .orElseThrow();
        sessionLine.setName(row[1].toString());
        // valueOf needs the exact enum constant name that create and update store through
        // toString; any other text throws IllegalArgumentException.
        sessionLine.setStatus(GraderStatus.valueOf(row[2].toString()));

        try
        {
            // A missing result item throws NoSuchElementException from orElseThrow, which the
            // catches below do not handle.
            IResourceItem<?, ?> riScale = arrangement.findResourceItem(PackingSessionClassifications.PackingSessionLineScaleResults.toString(), null, system, true, true, identityToken).orElseThrow().getSecondary();
            var scaleData = riScale.getData();
            // The TypeReference keeps the UUID key type and the totals value type, which plain Map
            // deserialisation would lose.
            sessionLine.setScaleResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                     .readValue(scaleData, new TypeReference<Map<java.util.UUID, ScaleTotalsType>>()
                                                     {
                                                     }));

            IResourceItem<?, ?> riBarcode = arrangement.findResourceItem(PackingSessionClassifications.PackingSessionLineBarcodeResults.toString(), null, system, true, true, identityToken).orElseThrow().getSecondary();
            var barcodeData = riBarcode.getData();
            sessionLine.setBarcodeResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                       .readValue(barcodeData, new TypeReference<Map<java.util.UUID, BarcodeTotalsType>>()
                                                       {
                                                       }));

            IResourceItem<?, ?> riWaste = arrangement.findResourceItem(PackingSessionClassifications.PackingSessionLineWasteResults.toString(), null, system, true, true, identityToken).orElseThrow().getSecondary();
            var wasteData = riWaste.getData();
            sessionLine.setWasteResults(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                     .readValue(wasteData, new TypeReference<Map<java.util.UUID, WasteTotalsType>>()
                                                     {
                                                     }));
        }
        catch (JsonProcessingException jme)
        {
            log.log(Level.WARNING, "Cannot retrieve the results from the db for a session line", jme);
        }
        catch (IOException e)
        {
            log.log(Level.SEVERE, "Unable to read the session result values from resource data", e);
            throw new RuntimeException(e);
        }


        // The db and id are set only after the reads succeed or a JSON error is logged; the id is
        // the arrangement id parsed as a UUID.
        sessionLine.setDb(arrangement);
        sessionLine.setId(UUID.fromString(arrangement.getId()));
        // The line is registered on the session before its stations are attached, and the same
        // session is passed to addStation.
        session.addLine(sessionLine);

        // The shed found here supplies the name passed to getAllLineGraders, and the farm's own
        // name is used instead of a name parameter.
        PackingShed<?> packShed = farm.getPackShed(packshedName);

        for (Station<?> allLineGrader : getAllLineGraders(farm.getName(), farm, packShed.getName(), packShed, sessionLine, system, identityToken))
        {
            sessionLine.addStation(allLineGrader, session);
        }

        return sessionLine;
    }
}
