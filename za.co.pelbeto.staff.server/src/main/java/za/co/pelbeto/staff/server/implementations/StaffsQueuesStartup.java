package za.co.pelbeto.staff.server.implementations;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.transaction.Transactional;

import java.util.List;

import lombok.extern.java.Log;

import za.co.pelbeto.staff.server.PackingStaffTimesheetCacheUpdateVerticle;
import za.co.pelbeto.staff.server.PackingStaffTimesheetCreateVerticle;
import za.co.pelbeto.staff.server.PackingStaffTimesheetUpdateVerticle;

/**
 * A post-startup hook that deploys the three timesheet verticles.
 */
@Log
public class StaffsQueuesStartup implements IGuicePostStartup<StaffsQueuesStartup>
{
    @Inject
    private Vertx vertx;
    @Override
    public List<Future<Boolean>> postLoad()
    {
        // The single future completes with true once the deployments have been requested. Because
        // deployVerticle is asynchronous, this happens without waiting for any deployment to
        // finish. Deployment results are reported only through the callbacks.
        return List.of(
                vertx.executeBlocking(()->{
                    // This local Vertx, taken from IGuiceContext, shadows the injected field.
                    Vertx vertx = IGuiceContext.get(Vertx.class);

                    Future<String> s = vertx.deployVerticle(new PackingStaffTimesheetUpdateVerticle());
                    s.onComplete(handle->{
                        if (handle.succeeded()) {
                            System.out.println("PackingStaffTimesheetUpdateVerticle deployed successfully!");
                        } else {
                            System.err.println("Failed to deploy PackingStaffTimesheetUpdateVerticle: " + handle.cause());
                        }
                    });
                    // On failure both handlers run, so the message is printed and then the stack
                    // trace.
                    s.onFailure(handle->{
                        handle.printStackTrace();
                    });
                    Future<String> s2 = vertx.deployVerticle(new PackingStaffTimesheetCacheUpdateVerticle());
                    s2.onComplete(handle->{
                        if (handle.succeeded()) {
                            System.out.println("PackingStaffTimesheetCacheUpdateVerticle deployed successfully!");
                        } else {
                            System.err.println("Failed to deploy PackingStaffTimesheetCacheUpdateVerticle: " + handle.cause());
                        }
                    });
                    s2.onFailure(handle->{
                        handle.printStackTrace();
                    });
                    vertx.deployVerticle(new PackingStaffTimesheetCreateVerticle()).onFailure(Throwable::printStackTrace);

                    return true;
                })
        );
    }

    @Transactional
    void perform()
    {
        ActivityMasterConfiguration.get()
                .setApplicationEnterpriseName("PelbeTo");
        log.info("Starting up sessions server listeners");
        IEnterpriseService<?> enterpriseService = IGuiceContext.get(IEnterpriseService.class);
        // The enterprise name is set just above, so this checks "PelbeTo". If that enterprise is
        // missing, the JVM exits with status 1, and installation is needed before a restart.
        if(enterpriseService.doesEnterpriseExist(ActivityMasterConfiguration.get().getApplicationEnterpriseName()))
        {
            enterpriseService.getEnterprise("PelbeTo");
            log.config("Loading Staff Server Module updates...");
        }
        else {
            log.severe("System requires installation, and then a restart....");
            System.exit(1);
        }
    }

    /**
     * The sortOrder sets this hook's position among other post-startup hooks.
     */
    @Override
    public Integer sortOrder() {
        return 245;
    }
}
