/*
 * Creates staff timesheet records from event-bus messages. `start` opens a shared worker pool and
 * subscribes to `packingStaffTimesheet.create`. Each message is parsed into ids, the timesheet,
 * the creator, tokens and a system, then `handleTimesheetCreation` runs on a worker thread. That
 * work looks up the staff member, session and station, then creates an arrangement keyed by the
 * timesheet id and adds three classifications. It links the arrangement under the station's own
 * arrangement, and `createResourceItemsForTimesheet` stores scale, barcode and waste results as
 * resource items on it. The outcome is only logged.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.AbstractVerticle;
import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.WorkerExecutor;
import io.vertx.core.json.JsonObject;

import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;
import za.co.pelbeto.server.services.IPackingSessionService;

@Log
public class PackingStaffTimesheetCreateVerticle extends AbstractVerticle implements IUWESystem {

    /**
     * This field is set in `start`, and `handleTimesheetCreation` relies on `start` having run
     * first.
     */
    private WorkerExecutor executor;

    @Override
    public void start(Promise<Void> startPromise) {
        // Vert.x shares a worker pool by name, so each instance of this verticle uses the same
        // pool of at most 20 threads.
        executor = vertx.createSharedWorkerExecutor("staff-timesheet-create", 20);  // Create a WorkerExecutor

        // The handler never replies to the message, so a sender waiting on request-reply gets no
        // answer and times out; success and failure appear only in the log.
        vertx.eventBus().consumer("packingStaffTimesheet.create", message -> {
            JsonObject event = (JsonObject) message.body();

            // Extract event data
            UUID farmId = UUID.fromString(event.getString("farmId"));
            // `UUID.fromString` throws on a missing or malformed value. The exception leaves the
            // handler before any work is scheduled, so the message is dropped.
            UUID packingStaffId = UUID.fromString(event.getString("packingStaffId"));
            UUID stationId = UUID.fromString(event.getString("stationId"));
            UUID packingSessionId = UUID.fromString(event.getString("packingSessionId"));
            // The timesheet arrives as a JSON string inside the event rather than as a nested
            // object.
            PackingStaffTimesheet timesheet = new PackingStaffTimesheet().fromJson(event.getString("timesheet"));
            String createdById = event.getString("createdBy");
            // `identityToken` must be a JSON array. Each element is turned into text and parsed as
            // a UUID, and an empty array yields zero tokens.
            UUID[] identityTokens = event.getJsonArray("identityToken").stream()
                    .map(Object::toString)
                    .map(UUID::fromString)
                    .toArray(UUID[]::new);
            // The system is looked up by name, such as "GraderSystem".
            ISystems<?, ?> system = getSystemFromId(event.getString("system"));

            // Asynchronous handling of the timesheet creation
            handleTimesheetCreation(farmId, packingStaffId, stationId, packingSessionId, timesheet, createdById, system, identityTokens)
                    .onSuccess(result -> {
                        log.info("Successfully created timesheet: " + timesheet.getId());
                    })
                    .onFailure(error -> {
                        log.log(Level.SEVERE, "Failed to create timesheet: " + timesheet.getId(), error);
                    });
        });

        startPromise.complete();  // Mark startup as successful
    }

    private Future<Void> handleTimesheetCreation(UUID farmId, UUID packingStaffId, UUID stationId, UUID packingSessionId,
                                                 PackingStaffTimesheet timesheet, String createdById, ISystems<?, ?> system, UUID[] identityTokens) {
        Promise<Void> promise = Promise.promise();

        // The lookups and writes block, so they run on the worker pool instead of the event loop.
        executor.executeBlocking(TransactionalCallable.of(() -> {
            // Find the packing staff and packing session entities
            PackingStaff packingStaff = IGuiceContext.get(IStaffService.class).getStaff(packingStaffId);
            PackingSession<?> packingSession = IGuiceContext.get(IPackingSessionService.class).getSession(packingSessionId);
            // `orElseThrow` fails the future when the session has no station with `stationId`.
            // This happens before any arrangement is created, so nothing is left half-made.
            Station<?> station = packingSession.getStations().stream().filter(a -> a.getId().equals(stationId)).findFirst().orElseThrow();

            // Create arrangement for the timesheet
            IArrangementsService<?> arrangementsService = IGuiceContext.get(IArrangementsService.class);
            // Keying the arrangement by the timesheet id ties each arrangement to exactly one
            // timesheet.
            String arrangementKey = timesheet.getId().toString();

            // `join` waits on the worker thread. If the create fails, its exception fails the
            // whole task and no classifications are written.
            IArrangement arrangement = arrangementsService.create("PackingStaffTimesheet", arrangementKey, "Grader", timesheet.toArrangementTypeValue(packingSession), system, identityTokens)
                    .join();
            arrangement.addOrUpdateClassification("StaffTimesheetName", packingStaff.getFullName(), system, identityTokens);
            arrangement.addOrUpdateClassification("StaffTimesheetPackingSessionId", packingSessionId.toString(), system, identityTokens);
            // Appending "" turns the station number into text; for example, station 7 is stored as
            // "7".
            arrangement.addOrUpdateClassification("StaffTimesheetStationNumber", station.getStationNumber() + "", system, identityTokens);

            // Link the timesheet arrangement to the station
            IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> ar = station.getDb();
            // When the station has no arrangement of its own, the link is skipped. The timesheet
            // arrangement and its resource items are still created, just without a parent.
            if (ar != null) {
                ar.addChild((IWarehouseTable) arrangement, "Timesheets", timesheet.getStartDateTime()
                        .toString(), system, identityTokens);
            }

            // Handling resource items (scale results, barcode scans, waste results)
            createResourceItemsForTimesheet(timesheet, arrangement, arrangementsService, system, identityTokens);

            return null;
        }, true), false).onComplete(result -> {
            if (result.succeeded()) {
                promise.complete();
            } else {
                promise.fail(result.cause());
            }
        });

        return promise.future();
    }

    /**
     * Stores the three result sets in the order scale, barcode, waste, each through its own
     * `createResourceItem` call.
     */
    private void createResourceItemsForTimesheet(PackingStaffTimesheet timesheet,
                                                 IArrangement<? extends IArrangement<?, ? extends IArrangementQueryBuilder<?, ?>>, ? extends IArrangementQueryBuilder<?, ? extends IArrangement<?, ?>>> arrangement,
                                                 IArrangementsService<?> arrangementsService, ISystems<?, ?> system, UUID[] identityTokens) {
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);

        // Create resources for scale results
        createResourceItem(timesheet.getScaleResults(), arrangement, StaffClassifications.StaffTimesheetScaleResults.toString(), resourceItemService, arrangementsService, system, identityTokens);

        // Create resources for barcode results
        createResourceItem(timesheet.getBarcodeResults(), arrangement, StaffClassifications.StaffTimesheetBarcodeResults.toString(), resourceItemService, arrangementsService, system, identityTokens);

        // Create resources for waste results
        createResourceItem(timesheet.getWasteResults(), arrangement, StaffClassifications.StaffTimesheetWasteResults.toString(), resourceItemService, arrangementsService, system, identityTokens);
    }

    /**
     * Every exception is caught and logged here, so a failed item never fails the timesheet. For
     * example, if the barcode item fails, the scale item stays stored and the waste item is still
     * attempted.
     */
    private void createResourceItem(Object data, IArrangement<?, ?> arrangement, String type, IResourceItemService<?> resourceItemService,
                                    IArrangementsService<?> arrangementsService, ISystems<?, ?> system, UUID[] identityTokens) {
        try {
            // The resource is keyed by the arrangement id and holds `data` written as bytes. `get`
            // waits until it exists before it is attached below.
            IResourceItem resource = resourceItemService.create(type, arrangement.getId()
                            .toString(), writeValueAsBytes(data), system, identityTokens)
                    .get();
            // The arrangement is fetched again by its id, and the new resource is re-read by its
            // UUID. That resource is then attached under the same type name, with a null value.
            arrangementsService.find(arrangement
                                             .getId()
                                             .toString())
                    .addOrReuseResourceItem(type, resourceItemService.findByUUID(UUID.fromString(resource
                                                                                                         .getId()
                                                                                                         .toString())), null, system, identityTokens);
        } catch (Exception e) {
            log.log(Level.SEVERE, "Failed to create resource item of type " + type, e);
        }
    }

    /**
     * This is a thin wrapper: it returns whatever `getISystem` finds for the given name.
     */
    private ISystems<?, ?> getSystemFromId(String systemId) {
        // Retrieve the system using the system ID
        return IActivityMasterService.getISystem(systemId);
    }
}
