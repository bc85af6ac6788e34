/*
 * Post-startup hook for the barcode batch server, placed among other hooks by its sortOrder. Its
 * postLoad does no work beyond a blocking Vert.x task that completes true. Its startListeners sets
 * the application enterprise name, fetches that enterprise, runs the enterprise's post-startup
 * step and then loads its updates.
 */
package za.co.pelbeto.barcode.batch.server.implementations;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.transaction.Transactional;

import java.util.List;

import lombok.extern.java.Log;

@Log
public class BarcodeBatchQueuesStartup implements IGuicePostStartup<BarcodeBatchQueuesStartup> {

    @Inject
    private Vertx vertx;

    @Transactional
    void startListeners()
    {
        log.config("Starting Barcode Batch Listeners");


        // The name set here matches the one passed to getEnterprise below.
        ActivityMasterConfiguration.get().setApplicationEnterpriseName("PelbeTo");

        log.info("Starting up barcode batch server listeners");
        IEnterpriseService<?> enterpriseService = IGuiceContext.get(IEnterpriseService.class);
        IEnterprise<?,?> enterprise = enterpriseService.getEnterprise("PelbeTo");
        // Post-startup runs on the enterprise before its updates are loaded.
        enterpriseService.performPostStartup(enterprise);
        log.config("Loading barcode batch Module Updates...");
        enterpriseService.loadUpdates(enterprise);
    }

    @Override
    public List<Future<Boolean>> postLoad() {
        return List.of(vertx.executeBlocking(() -> {
            return true;
        }));
    }

    @Override
    public Integer sortOrder() {
        // Returned to the startup framework to place this hook in order among the others.
        return 205;
    }
}
