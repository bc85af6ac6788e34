package za.co.pelbeto.farm.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.AbstractVerticle;
import io.vertx.core.Promise;
import io.vertx.core.WorkerExecutor;
import io.vertx.core.json.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.zip.GZIPOutputStream;

import lombok.extern.java.Log;

import za.co.pelbeto.server.dbfields.PackingSessionClassifications;

/**
 * Writes the state JSON that FarmService and PackingSessionService publish on the event bus
 * ("farm.update", "packingSession.update") into the state resource item named by its stateId, so
 * that toFarm and toPackingSession read it back after a restart.
 */
@Log
public class FarmStateUpdateVerticle extends AbstractVerticle
{
    private static final int StateItemWaits = 20;
    private static final long StateItemWaitMillis = 250;

    private WorkerExecutor executor;

    @Override
    public void start(Promise<Void> startPromise)
    {
        // One worker keeps the writes of one farm in the order they were published.
        executor = vertx.createSharedWorkerExecutor("farmStateUpdates", 1);
        vertx.eventBus().consumer("farm.update", message -> {
            JsonObject event = (JsonObject) message.body();
            // A farm without the compressed flag is read back gunzipped, so it is written gzipped.
            writeState(event.getString("farm"), true, "farm " + event.getString("farmId"));
        });
        vertx.eventBus().consumer("packingSession.update", message -> {
            JsonObject event = (JsonObject) message.body();
            // planNewSession stores sessions uncompressed, and the flag is left out of the JSON when false.
            writeState(event.getString("session"), false, "session " + event.getString("sessionKey"));
            writeSessionResults(event.getString("session"), event.getString("sessionKey"));
        });
        startPromise.complete();
    }

    private void writeState(String json, boolean compressedByDefault, String what)
    {
        JsonObject state = new JsonObject(json);
        String stateId = state.getString("stateId");
        if (stateId == null)
        {
            log.warning("No state id on " + what + ", nothing written");
            return;
        }
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        boolean compressed = state.getBoolean("compressed", compressedByDefault);
        executor.executeBlocking(TransactionalCallable.of(() -> {
                    IResourceItem<?, ?> resourceItem = findStateItem(UUID.fromString(stateId));
                    if (resourceItem == null)
                    {
                        throw new IllegalStateException("Cannot find the state resource item of " + what);
                    }
                    ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
                    UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
                    resourceItem.updateData(compressed ? gzip(data) : data, system, identityToken);
                    return null;
                }, true), true)
                .onSuccess(result -> log.fine("Stored state of " + what))
                .onFailure(error -> log.log(Level.SEVERE, "Cannot store state of " + what, error));
    }

    /**
     * toPackingSession reads a session's scale, barcode and waste results from the result items
     * linked to its arrangement, over those of the state, so they are written there as well.
     */
    private void writeSessionResults(String json, String sessionKey)
    {
        JsonObject state = new JsonObject(json);
        executor.executeBlocking(TransactionalCallable.of(() -> {
                    ISystems<?, ?> system = IActivityMasterService.getISystem("GraderSystem");
                    UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
                    IArrangement<?, ?> arrangement = IGuiceContext.get(IArrangementsService.class)
                                                                  .find(sessionKey);
                    Map<String, PackingSessionClassifications> items = Map.of("scaleResults", PackingSessionClassifications.PackingSessionScaleResults,
                                                                              "barcodeResults", PackingSessionClassifications.PackingSessionBarcodeResults,
                                                                              "wasteResults", PackingSessionClassifications.PackingSessionWasteResults);
                    items.forEach((field, classification) -> {
                        JsonObject results = state.getJsonObject(field);
                        if (arrangement != null && results != null)
                        {
                            arrangement.findResourceItem(classification.toString(), null, system, true, true, identityToken)
                                       .ifPresent(link -> link.getSecondary()
                                                              .updateData(results.encode()
                                                                                 .getBytes(StandardCharsets.UTF_8), system, identityToken));
                        }
                    });
                    return null;
                }, true), true)
                .onFailure(error -> log.log(Level.SEVERE, "Cannot store the results of session " + sessionKey, error));
    }

    /**
     * The services create a state item in a callback of their own, unordered with the one that
     * publishes the first state, so a state can arrive shortly before its item exists.
     */
    private static IResourceItem<?, ?> findStateItem(UUID stateId)
    {
        IResourceItemService<?> resourceItemService = IGuiceContext.get(IResourceItemService.class);
        IResourceItem<?, ?> resourceItem = resourceItemService.findByUUID(stateId);
        for (int attempt = 0; resourceItem == null && attempt < StateItemWaits; attempt++)
        {
            try
            {
                Thread.sleep(StateItemWaitMillis);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread()
                      .interrupt();
                return null;
            }
            resourceItem = resourceItemService.findByUUID(stateId);
        }
        return resourceItem;
    }

    private static byte[] gzip(byte[] data)
    {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream())
        {
            try (GZIPOutputStream gzip = new GZIPOutputStream(out))
            {
                gzip.write(data);
            }
            return out.toByteArray();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
