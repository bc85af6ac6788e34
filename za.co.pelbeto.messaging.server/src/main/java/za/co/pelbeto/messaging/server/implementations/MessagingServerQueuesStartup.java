/*
 * Post-startup step, ordered at 230, that runs on a Vert.x worker thread. It sets the enterprise
 * name, looks up the "PelbeTo" enterprise, loads the message definition structures and then
 * publishes a server-started message. The returned future completes with true once that work ends,
 * or fails if any step throws.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.dradetor.activitymaster.fsdm.client.services.IEnterpriseService;
import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.List;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.MessageDefinitions;

@Log
public class MessagingServerQueuesStartup
        implements IGuicePostStartup<MessagingServerQueuesStartup>, IUWESystem {

    @Inject
    @Named("MessagingServerStarted")
    private QueuePublisher messagingServerStartedPublisher;

    @com.google.inject.Inject
    private Vertx vertx;

    @Override
    @Transactional
    public List<Future<Boolean>> postLoad() {
        // executeBlocking keeps the lookup, loading and publish off the event loop, and the list
        // holds just this one future.
        return List.of(vertx.executeBlocking(() -> {
            ActivityMasterConfiguration.get().setApplicationEnterpriseName("PelbeTo");
            loadUpdates();
            return true;
        }));

    }

    @Transactional
    void loadUpdates() {

        log.info("Starting up messaging server listeners");

        // Fetched from the static Guice context rather than injected.
        IEnterpriseService<?> eService = IGuiceContext.get(IEnterpriseService.class);

        eService.getEnterprise("PelbeTo");

        log.config("Loading Messaging Module Updates...");

        MessageDefinitions.loadStructures();

        // Runs last, so the started message is published only if the enterprise lookup and
        // structure loading did not throw.
        messagingServerStartedPublisher.publish(writeValueAsString(new UWEServerMessage()));

    }


    @Override
    public Integer sortOrder() {
        return 230;
    }
}
