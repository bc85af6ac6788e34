/*
 * Listens on the event bus for timesheet update messages and writes each timesheet's details to
 * its stored arrangement on a worker thread. The consumer registered in start deserialises the
 * farm, staff member, station, packing session and timesheet from JSON strings in the message
 * body. It resolves the grader system and the caller's UUID identity tokens, then hands everything
 * to updateTimesheet. That method runs the database writes on the shared worker executor created
 * in start and reports the outcome through a Future, which the consumer only logs.
 */
package za.co.pelbeto.staff.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.EventInvolvedPartiesClassifications;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.AbstractVerticle;
import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.WorkerExecutor;
import io.vertx.core.json.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.server.dbfields.StaffClassifications;

@Log
public class PackingStaffTimesheetUpdateVerticle extends AbstractVerticle implements IUWESystem {

    /**
     * Shared worker pool of 20 threads used by updateTimesheet; it is assigned only in start, so
     * updateTimesheet must not run before start.
     */
    private WorkerExecutor executor;
    @Override
    public void start(Promise<Void> startPromise) {
        executor = vertx.createSharedWorkerExecutor("staff-timesheet-update-vertical",20);

        // Each message is processed in a transactional blocking call, and no reply is sent back to
        // the sender whether the update succeeds or fails.
        vertx.eventBus().consumer("packingStaffTimesheet.update", message -> {
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                // Read the event payload from the message
                JsonObject event = (JsonObject) message.body();

                // Deserialize objects
                Farm<?> farm = (Farm<?>) new Farm().fromJson(event.getString("farm"));
                // Each payload field is itself a JSON string, not a nested object, so getString is
                // used before each fromJson.
                PackingStaff packingStaff = new PackingStaff().fromJson(event.getString("packingStaff"));
                Station<?> station = (Station<?>) new Station().fromJson(event.getString("station"));
                PackingSession<?> packingSession = (PackingSession<?>) new PackingSession().fromJson(event.getString("packingSession"));
                PackingStaffTimesheet timesheet = new PackingStaffTimesheet().fromJson(event.getString("timesheet"));

                // Retrieve system and identity tokens
                ISystems<?, ?> system = getSystemFromEvent("GraderSystem");
                // Every array element is turned into text and parsed as a UUID; an element that is
                // not a valid UUID throws and ends this message's processing before any write.
                List<UUID> identityTokens = event.getJsonArray("identityToken").stream()
                        .map(Object::toString)
                        .map(UUID::fromString)
                        .toList();

                // Update the timesheet with the deserialized objects
                updateTimesheet(farm, packingStaff, station, packingSession, timesheet, null, system,
                        identityTokens.toArray(new UUID[0]))
                        .onSuccess(result -> {
                            // Success and failure are only logged here, because the enclosing
                            // callable returns before the asynchronous update finishes.
                            log.info("PackingStaffTimesheet updated successfully: " + timesheet.getId());
                        })
                        .onFailure(error -> {
                            log.log(Level.SEVERE, "Failed to update PackingStaffTimesheet: " + timesheet.getId(), error);
                        });
                return null;
            }, true));
        });

        startPromise.complete();
    }
    /**
     * Writes the timesheet's classifications, optional creator and three result payloads to the
     * arrangement from timesheet.getDb(), and completes the returned Future once the executor's
     * blocking task ends.
     */
    private Future<Void> updateTimesheet(Farm<?> farm, PackingStaff packingStaff, Station<?> station,
    PackingSession<?> packingSession, PackingStaffTimesheet timesheet, IInvolvedParty<?, ?> createdBy,
    ISystems<?, ?> system, UUID... identityToken) {

    // Bridges the executor's result to the caller, so a failure thrown inside the task reaches the
    // caller as a failed Future.
    Promise<Void> promise = Promise.promise();
    executor.executeBlocking(TransactionalCallable.of(() -> {
    try {
    IArrangement<?, ?> timesheetDb = timesheet.getDb();
    // The name classification takes the staff member's full name, not a value stored on the
    // timesheet.
    timesheetDb.addOrUpdateClassification(StaffClassifications.StaffTimesheetName.toString(),
    packingStaff.getFullName(), system, identityToken);
    timesheetDb.addOrUpdateClassification(StaffClassifications.StaffTimesheetDescription.toString(),
    timesheet.getDescription(), system, identityToken);
    // The start date-time is stored as ISO_DATE_TIME text, so it keeps both date and time.
    timesheetDb.addOrUpdateClassification(StaffClassifications.StaffTimesheetDate.toString(),
    timesheet.getStartDateTime().format(DateTimeFormatter.ISO_DATE_TIME),
    system, identityToken);
    timesheetDb.addOrUpdateClassification(StaffClassifications.StaffTimesheetPackingSessionId.toString(),
    packingSession.getId().toString(), system, identityToken);
    timesheetDb.addOrUpdateClassification(StaffClassifications.StaffTimesheetStaffMemberNumber.toString(),
    packingStaff.getStaffID().toString(), system, identityToken);
    timesheetDb.addOrUpdateClassification(StaffClassifications.StaffTimesheetStationNumber.toString(),
    station.getStationNumber().toString(), system, identityToken);

    // The creator link is added only when a creator with an id is given; the event-bus path passes
    // null, so it skips this step.
    if (createdBy != null && createdBy.getId() != null) {
    timesheetDb.addOrReuseInvolvedParty(EventInvolvedPartiesClassifications.CreatedBy.toString(),
    createdBy, null, system, identityToken);
    }

    // Each result payload lives in a resource item found by its classification name; if the item
    // is missing, orElseThrow throws and the later payloads are not written.
    IResourceItem<?, ?> riScale = timesheetDb.findResourceItem(StaffClassifications.StaffTimesheetScaleResults.toString(),
    null, system, true, true, identityToken).orElseThrow().getSecondary();
    // The scale results are serialised to JSON text and stored as UTF-8 bytes, replacing the
    // item's previous data.
    riScale.updateData(writeValueAsString(timesheet.getScaleResults()).getBytes(StandardCharsets.UTF_8),
    system, identityToken);

    IResourceItem<?, ?> riBarcode = timesheetDb.findResourceItem(StaffClassifications.StaffTimesheetBarcodeResults.toString(),
    null, system, true, true, identityToken).orElseThrow().getSecondary();
    riBarcode.updateData(writeValueAsString(timesheet.getBarcodeResults()).getBytes(StandardCharsets.UTF_8),
    system, identityToken);

    IResourceItem<?, ?> riWaste = timesheetDb.findResourceItem(StaffClassifications.StaffTimesheetWasteResults.toString(),
    null, system, true, true, identityToken).orElseThrow().getSecondary();
    riWaste.updateData(writeValueAsString(timesheet.getWasteResults()).getBytes(StandardCharsets.UTF_8),
    system, identityToken);
                return null;
            } catch (Exception e) {
                // The error is logged with the timesheet id and rethrown, so the executor's result
                // fails and the returned Future fails with the same cause.
                log.log(Level.SEVERE, "Failed to update timesheet on the database: " + timesheet.getId(), e);
                throw e;
            }
        })).onComplete(result -> {
            if (result.succeeded()) {
                promise.complete();
            } else {
                promise.fail(result.cause());
            }
        });

        return promise.future();
    }

    /**
     * Looks the system up by the given ID through IActivityMasterService; it does not read
     * anything from the event itself.
     */
    private ISystems<?, ?> getSystemFromEvent(String systemId) {
        // Retrieve the ISystem object by its ID
        return IActivityMasterService.getISystem(systemId);
    }
}
