package za.co.pelbeto.staff.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import io.vertx.core.AbstractVerticle;
import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.WorkerExecutor;
import io.vertx.core.json.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.server.PackingSessionService;

@Log
public class PackingStaffTimesheetCacheUpdateVerticle extends AbstractVerticle {

    // Use SharedWorkerExecutor to manage a pool of worker threads
    private WorkerExecutor executor;

    @Override
    public void start(Promise<Void> startPromise) {
        // Executors sharing this name share one pool, so at most 20 blocking updates run at once.
        executor = vertx.createSharedWorkerExecutor("staffTimesheetUpdates", 20); // Max 20 threads

        // Register an event consumer with the event bus
        vertx.eventBus().consumer("packingStaffTimesheet.cache.update", message -> {
            // The body is cast unchecked. A missing update flag unboxes a null Boolean and throws
            // before any work is queued.
            JsonObject event = (JsonObject) message.body();

            // Retrieve the required parameters from the JSON event
            boolean update = event.getBoolean("update");
            // A missing or malformed id throws here, so nothing is updated or logged. Duplicate
            // timesheets below are dropped using the timesheet's own equals.
            UUID packingSessionId = UUID.fromString(event.getString("packingSessionId"));

            // Deserialize timesheets from the JSON array
            List<PackingStaffTimesheet> timeSheets = event.getJsonArray("timeSheets").stream()
                    .map(json -> new PackingStaffTimesheet().fromJson(json.toString()))
                    .distinct() // Remove duplicates
                    .toList(); // Convert to list

            // Asynchronous handling of the update using updateCacheBackend
            updateCacheBackend(update, packingSessionId, timeSheets)
                    .onSuccess(result -> {
                        log.fine("Successfully updated cache for sessionId: " + packingSessionId);
                    })
                    .onFailure(error -> {
                        log.log(Level.SEVERE, "Failed to update cache for sessionId: " + packingSessionId, error);
                    });
        });

        startPromise.complete();
    }

    // Asynchronous method to update the cache and notify backend systems
    private Future<Void> updateCacheBackend(boolean update, UUID packingSessionId, List<PackingStaffTimesheet> timeSheets) {
        // The promise only reports success or failure, so callers never see the worker's null
        // result.
        Promise<Void> promise = Promise.promise();

        // Execute the cache update in a blocking worker thread (since it may involve I/O or database operations)
        executor.executeBlocking(TransactionalCallable.of(() -> {
            // The whole deduplicated list is serialised and written, not just the changed entries.
            try {
                // Convert timeSheets list to a JSON string
                String json = IJsonRepresentation.getObjectMapper().writeValueAsString(timeSheets);

                // Retrieve PackingSession from service
                PackingSession<?> session = IGuiceContext.get(PackingSessionService.class).getSession(packingSessionId);

                // Retrieve the resource item for updating
                IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
                // If getSession returns null, this line throws and the update fails.
                IResourceItem<?, ?> resourceItem = resourceItemService.findByUUID(session.getTimeSheetsResourceId());

                // Handle resource not found scenario
                if (resourceItem == null) {
                    throw new IllegalStateException("Cannot find resource item for timesheets. Session ID: " + packingSessionId);
                }

                // Update resource item with the serialized JSON data
                resourceItem.updateData(
                        json.getBytes(StandardCharsets.UTF_8),  // Convert JSON string to byte array
                        IActivityMasterService.getISystem("GraderSystem"),
                        IActivityMasterService.getISystemToken("GraderSystem")
                );

                log.fine("Updated database resource for timesheets. Session ID: " + packingSessionId);
                // The result is discarded, and completion is reported through the promise.
                return null;

            } catch (JsonProcessingException e) {
                log.log(Level.SEVERE, "Error serializing timesheets to JSON for sessionId: " + packingSessionId, e);
                // The exception is rethrown so the worker future fails and the consumer logs the
                // failure a second time with the session id.
                throw new RuntimeException(e);
            }
        }, true), true).onComplete(result -> {
            if (result.succeeded()) {
                promise.complete();
            } else {
                promise.fail(result.cause());
            }
        });

        return promise.future();
    }
}
