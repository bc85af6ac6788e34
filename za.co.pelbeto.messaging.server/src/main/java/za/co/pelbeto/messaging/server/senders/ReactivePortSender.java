/*
 * Sends a port's queued TxMessages one at a time through Vert.x futures. processQueueSequentially
 * chains one processMessage step per queued message with compose, so each step starts only after
 * the previous one succeeds, and a failure skips every later step. Each step runs on the supplied
 * worker executor and hands its message to the TimedComPortSender named for the port. The step
 * completes when that sender's processTxMessage future completes.
 */
package za.co.pelbeto.messaging.server.senders;

import com.google.inject.Key;
import com.google.inject.name.Names;
import com.dradetor.client.IGuiceContext;

import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;
import io.vertx.core.WorkerExecutor;

import java.util.Deque;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.server.MessageInWaiting;
import za.co.pelbeto.messaging.server.implementations.GraderMessagingModule;

public class ReactivePortSender {
    private static final Logger log = Logger.getLogger(ReactivePortSender.class.getName());
    private WorkerExecutor executor = null;

    public ReactivePortSender(WorkerExecutor executor) {
        this.executor = executor;
    }

    /**
     * The started flag is checked again before each message. If it is cleared midway, the
     * remaining steps succeed at once without sending anything.
     */
    public Future<Void> processQueueSequentially(Vertx vertx, Deque<TxMessage<?, ?>> queue, int port, AtomicBoolean started) {
        if (!started.get()) return Future.succeededFuture();
        if (queue.isEmpty()) return Future.succeededFuture();
        Future<Void> initialFuture = Future.succeededFuture();
        for (TxMessage<?, ?> nextMessage : queue) {
            initialFuture = initialFuture.compose(v -> processMessage(vertx, nextMessage, port, started));
        }
        return initialFuture;
    }

    private Future<Void> processMessage(Vertx vertx, TxMessage<?, ?> message, int port, AtomicBoolean started) {
        if (!started.get()) return Future.succeededFuture();

        Promise<Void> promise = Promise.promise();

        // Passing false lets the executor start this task without waiting for earlier ones,
        // because the compose chain already fixes the order. The callable's return value is
        // ignored; the promise alone carries the outcome.
        executor.executeBlocking(() -> {
            try {
                TimedComPortSender timedComPortSender = IGuiceContext.get(Key.get(TimedComPortSender.class, Names.named(GraderMessagingModule.getComPortSendingQueueName(port))));
                timedComPortSender.setComPort(port);
                Future<Optional<MessageInWaiting>> finish = timedComPortSender.processTxMessage(Optional.of(message));
                finish.onComplete(result -> {
                    if (result.succeeded()) {
                        promise.complete();
                    } else {
                        // Every failed result is reported with the same "Failed Message" text, and
                        // the sender's own cause is not passed on.
                        promise.fail("Failed Message");
                    }

                });
            } catch (Throwable t) {
                log.log(Level.SEVERE, "Unable to process TxMessage - ", t);
                promise.fail(t);
            }
            return true;
        }, false);
        return promise.future();
    }
}
