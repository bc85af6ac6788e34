/*
 * Post-startup hook at sort order 49 that is also an exchange-declared callback. postLoad returns
 * a worker-thread future that just completes with true, and perform does nothing with the client
 * or exchange name.
 */
package za.co.pelbeto.messaging.server.implementations;

import com.google.inject.Inject;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.rabbit.implementations.def.OnQueueExchangeDeclared;

import io.vertx.core.Future;
import io.vertx.core.Vertx;
import io.vertx.rabbitmq.RabbitMQClient;

import java.util.List;

import lombok.extern.java.Log;

@Log
public class MessagingServerStartCOMConsumers
        implements IGuicePostStartup<MessagingServerStartCOMConsumers>,
        OnQueueExchangeDeclared {
    @Inject
    private Vertx vertx;

    @Override
    public List<Future<Boolean>> postLoad() {
        // Still goes through executeBlocking, so completion waits on a worker thread.
        return List.of(vertx.executeBlocking(() -> {
            return true;
        }));

    }

    @Override
    public void perform(RabbitMQClient rabbitMQClient, String exchangeName) {

    }

    @Override
    public Integer sortOrder() {
        return 49;
    }


}
