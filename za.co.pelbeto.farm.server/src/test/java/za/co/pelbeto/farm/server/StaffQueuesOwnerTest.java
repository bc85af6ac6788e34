/*
 * Starts the farm server and checks from outside that staff work is left to another process. The
 * staff service can still be injected, yet the broker shows no consumers on three staff queues.
 * The Vert.x event bus also has no handler on the timesheet address.
 */
package za.co.pelbeto.farm.server;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.implementations.RabbitMQConnection;

import io.vertx.core.Vertx;
import io.vertx.core.eventbus.ReplyException;
import io.vertx.core.eventbus.ReplyFailure;
import io.vertx.core.json.JsonObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import za.co.pelbeto.staff.server.IStaffService;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * The staff queues are the staff server's: the farm server uses the staff classes (the staff service
 * that ClearUIDSuccess calls) but consumes no staff queue and deploys no timesheet verticle.
 */
class StaffQueuesOwnerTest
{
    @BeforeAll
    static void startServer()
    {
        start();
    }

    @Test
    void theFarmServerStartsNoStaffConsumersOrVerticles() throws Exception
    {
        // Injection must still succeed, because the staff classes are present on the farm server
        // even though their queues are not consumed.
        assertNotNull(IGuiceContext.get(IStaffService.class));

        // A broker client from the same connection class the server uses, waited on for at most 30
        // seconds.
        var rabbit = RabbitMQConnection.client()
                                       .toCompletionStage()
                                       .toCompletableFuture()
                                       .get(30, TimeUnit.SECONDS);
        for (String queue : new String[]{"CreateStaff", "StaffUpdate", "UpdateTimesheetRequestListener"})
        {
            // With durable true, exclusive false and auto-delete false, this declares the queue or
            // finds the existing one, and the reply carries its current consumer count.
            int consumers = rabbit.queueDeclare(queue, true, false, false)
                                  .toCompletionStage()
                                  .toCompletableFuture()
                                  .get(30, TimeUnit.SECONDS)
                                  .getConsumerCount();
            assertEquals(0, consumers, "consumers of the staff queue " + queue + " in the farm server");
        }

        // No timesheet verticle listens: a request on its address fails at once for want of a handler.
        ExecutionException noHandler = assertThrows(ExecutionException.class, () -> IGuiceContext.get(Vertx.class)
                                                                                                 .eventBus()
                                                                                                 .request("packingStaffTimesheet.update", new JsonObject())
                                                                                                 .toCompletionStage()
                                                                                                 .toCompletableFuture()
                                                                                                 .get(30, TimeUnit.SECONDS));
        // The ExecutionException wraps the event bus's ReplyException, whose failure type is
        // NO_HANDLERS when nothing is registered on the address.
        assertEquals(ReplyFailure.NO_HANDLERS, ((ReplyException) noHandler.getCause()).failureType());
    }
}
