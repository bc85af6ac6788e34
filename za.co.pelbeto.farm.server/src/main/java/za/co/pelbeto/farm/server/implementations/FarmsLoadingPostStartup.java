/*
 * Runs at startup and returns one future for each of two tasks. The first deploys
 * FarmStateUpdateVerticle; the second, on a worker thread, passes each farm known to the farm
 * service to FarmSystem.select.
 */
package za.co.pelbeto.farm.server.implementations;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.farm.server.FarmStateUpdateVerticle;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.farm.server.FarmSystem;

/**
 * Deploys the state writer for farms and sessions, then loads every stored farm into the farm
 * service so that lists and lookups see them from the start.
 */
@Log
public class FarmsLoadingPostStartup implements IGuicePostStartup<FarmsLoadingPostStartup>
{
    @Inject
    private Vertx vertx;

    @Inject
    private IFarmService<?> farmService;

    @Override
    public List<Future<Boolean>> postLoad()
    {
        // The deployment id is discarded, so this future only reports whether the deployment
        // finished.
        Future<Boolean> deployed = vertx.deployVerticle(new FarmStateUpdateVerticle())
                                        .map(id -> true);
        // The final argument false lets this blocking task run without waiting for other blocking
        // tasks queued on the same context.
        Future<?> loaded = vertx.executeBlocking(TransactionalCallable.of(() -> {
            // Every farm is loaded as the GraderSystem system, using that system's token.
            var system = IActivityMasterService.getISystem("GraderSystem");
            UUID identityToken = IActivityMasterService.getISystemToken("GraderSystem");
            for (UUID farmId : farmService.farmIdToNameMap()
                                          .keySet())
            {
                // A farm that fails to load is logged and skipped, so the remaining farms still
                // load.
                try
                {
                    FarmSystem.select(farmService.getFarm(farmId, system, identityToken));
                }
                catch (Throwable T)
                {
                    log.log(Level.SEVERE, "Cannot load farm " + farmId, T);
                }
            }
            log.config("Loaded " + farmService.getAllFarms()
                                              .size() + " farms");
            return true;
        }, true), false);
        // The load result is mapped to true whatever it held, while a failed task still yields a
        // failed future.
        return List.of(deployed, loaded.map(o -> true));
    }

    @Override
    public Integer sortOrder()
    {
        return 250;
    }
}
