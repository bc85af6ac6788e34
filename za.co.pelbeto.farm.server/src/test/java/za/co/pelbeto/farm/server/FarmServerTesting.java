package za.co.pelbeto.farm.server;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.rabbit.implementations.RabbitMQConnection;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import io.vertx.rabbitmq.RabbitMQClient;
import io.vertx.rabbitmq.RabbitMQMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.server.FarmService;
import za.co.pelbeto.server.services.IFarmService;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * The farm server as a test runs it: the program's own injection (its consumers take the queues
 * of the test virtual host), the web's JSON published to a queue, and the messages the server sends
 * on to the web and the other programs read back from their queues, which nothing consumes here.
 */
final class FarmServerTesting
{
    private static final Duration Wait = Duration.ofSeconds(60);

    private FarmServerTesting()
    {
    }

    static void start()
    {
        GuiceContext.instance()
                    .inject();
    }

    /**
     * Publishes a message to a queue as the web (or another program) does.
     */
    static void publish(String queue, String json)
    {
        new QueuePublisher(queue).publish(json);
    }

    static String json(Object value)
    {
        try
        {
            return IJsonRepresentation.getObjectMapper()
                                      .writeValueAsString(value);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits until the supplier gives a value the check accepts, and returns it.
     */
    static <T> T await(String what, Supplier<T> supplier, Predicate<T> check)
    {
        long end = System.nanoTime() + Wait.toNanos();
        T value = null;
        while (System.nanoTime() < end)
        {
            try
            {
                value = supplier.get();
                if (value != null && check.test(value))
                {
                    return value;
                }
            }
            catch (RuntimeException e)
            {
                // not there yet
            }
            sleep(250);
        }
        fail("Timed out waiting for " + what + ", last seen " + value);
        return null;
    }

    static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread()
                  .interrupt();
        }
    }

    static IFarmService<?> farmService()
    {
        return IGuiceContext.get(IFarmService.class);
    }

    static Farm<?> farm(UUID farmId)
    {
        return IGuiceContext.get(IFarmService.class)
                            .getFarm(farmId, IActivityMasterService.getISystem("GraderSystem"), IActivityMasterService.getISystemToken("GraderSystem"));
    }

    /**
     * The farm as stored, read from the database by a farm service of its own, as a restarted server
     * reads it. The running server's farm stays in its memory: dropping it there while its consumers
     * still work on it would have them go on with a copy read before their last writes were stored.
     */
    static Farm<?> storedFarm(UUID farmId)
    {
        FarmService restarted = new FarmService();
        GuiceContext.instance()
                    .inject()
                    .injectMembers(restarted);
        return restarted.getFarm(farmId, IActivityMasterService.getISystem("GraderSystem"), IActivityMasterService.getISystemToken("GraderSystem"));
    }

    static java.util.Collection<String> farmNames()
    {
        return farmService().farmIdToNameMap()
                            .values();
    }

    static UUID farmNamed(String name)
    {
        return await("farm " + name, () -> farmService().farmIdToNameMap()
                                                        .entrySet()
                                                        .stream()
                                                        .filter(entry -> name.equals(entry.getValue()))
                                                        .map(Map.Entry::getKey)
                                                        .findFirst()
                                                        .orElse(null), id -> true);
    }

    /**
     * Creates a farm as the web's farm form does, with one packing shed and its planned session.
     */
    static Farm<?> createFarm(String name, boolean system)
    {
        publish("CreateFarm", "{\"socketId\":\"test-socket\",\"data\":{\"farmName\":\"" + name + "\",\"packingShedName\":\"Shed " + name + "\",\"system\":\"" + system + "\"}}");
        UUID farmId = farmNamed(name);
        return await("the first session of " + name, () -> farm(farmId), farm -> farm.getSystemPackingShed() != null && farm.getSystemPackingShed()
                                                                                                                              .getCurrentSessionMetaData() != null);
    }

    /**
     * Every message waiting on a queue (taken off it), as JSON maps.
     */
    static List<Map<String, Object>> take(String queue)
    {
        List<Map<String, Object>> messages = new ArrayList<>();
        try
        {
            RabbitMQClient rabbit = RabbitMQConnection.client()
                                                      .toCompletionStage()
                                                      .toCompletableFuture()
                                                      .get(30, TimeUnit.SECONDS);
            RabbitMQConnection.declareQueue(rabbit, queue)
                              .toCompletionStage()
                              .toCompletableFuture()
                              .get(30, TimeUnit.SECONDS);
            while (true)
            {
                RabbitMQMessage message = rabbit.basicGet(queue, true)
                                                .toCompletionStage()
                                                .toCompletableFuture()
                                                .get(30, TimeUnit.SECONDS);
                if (message == null || message.body() == null)
                {
                    return messages;
                }
                messages.add(IJsonRepresentation.getObjectMapper()
                                                .readValue(message.body()
                                                                  .toString(), new TypeReference<Map<String, Object>>() {}));
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read queue " + queue, e);
        }
    }

    /**
     * Waits for a message on the queue that the check accepts; the others taken meanwhile are
     * dropped.
     */
    static Map<String, Object> awaitMessage(String queue, Predicate<Map<String, Object>> check)
    {
        List<Map<String, Object>> seen = new ArrayList<>();
        return await("a message on " + queue, () -> {
            List<Map<String, Object>> taken = take(queue);
            seen.addAll(taken);
            return taken.stream()
                        .filter(check)
                        .findFirst()
                        .orElse(null);
        }, message -> true);
    }

    /**
     * A DataToWebClient message for the web's listener-name.
     */
    static Predicate<Map<String, Object>> toWeb(String listenerName, Predicate<Object> data)
    {
        return message -> {
            Map<?, ?> messageData = (Map<?, ?>) message.get("data");
            return messageData != null && listenerName.equals(messageData.get("listener-name")) && data.test(messageData.get("data"));
        };
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> data(Map<String, Object> message)
    {
        return (Map<String, Object>) message.get("data");
    }

    static String unique(String prefix)
    {
        return prefix + " " + UUID.randomUUID()
                                  .toString()
                                  .substring(0, 8);
    }
}
