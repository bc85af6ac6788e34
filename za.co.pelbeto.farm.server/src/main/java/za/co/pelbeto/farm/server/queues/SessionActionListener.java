/*
 * Dispatches SessionUpdate messages by reading each body as a PackingSessionIdentifiableAction and
 * entering the message's scope. Every handler class registered for its SessionAction is then taken
 * from the injector, filled with the action's fields and run through perform, then performAfter.
 * The handler map is built once from the classpath scan when the class loads, and dispatch holds a
 * lock on it.
 */
package za.co.pelbeto.farm.server.queues;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.github.classgraph.ClassInfo;
import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.server.scoping.ServiceScoper;

/**
 * The SessionUpdate dispatcher: a single consumer with a fetch count of one applies session
 * actions one message at a time, each by the @SessionActionable classes registered for its
 * SessionAction.
 */
@QueueDefinition(value = "SessionUpdate", options = @QueueOptions(singleConsumer = true, fetchCount = 1, transacted = false))
@Log
@NoArgsConstructor
public class SessionActionListener implements QueueConsumer
{
    /**
     * Maps each action to its handler classes, filled once by the static scan in scan order.
     */
    protected static final Map<SessionAction, Set<Class<? extends PackingSessionIdentifiableAction<?>>>> actions = new HashMap<>();

    static
    {
        for (ClassInfo classInfo : GuiceContext.instance()
                                               .getScanResult()
                                               .getClassesWithAnnotation(SessionActionable.class))
        {
            for (Class<?> aClass : FarmActionListener.getAllValidClasses(classInfo))
            {
                SessionActionable sa = aClass.getAnnotation(SessionActionable.class);
                // The LinkedHashSet keeps the handlers in scan order and lists a class found twice
                // only once.
                actions.computeIfAbsent(sa.value(), key -> new LinkedHashSet<>())
                       .add((Class<? extends PackingSessionIdentifiableAction<?>>) aClass);
            }
        }
        // Logs one config line for each action and handler pair, so the wiring shows at startup.
        actions.forEach((key, value) -> value.forEach(aClass -> log.config("Action [" + key + "] configured to SIA [" + aClass.getCanonicalName() + "]")));
    }

    @Inject
    protected ServiceScoper scope;

    @Override
    public void consume(RabbitMQMessage s)
    {
        try
        {
            ObjectMapper objectMapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
            PackingSessionIdentifiableAction<?> sia = objectMapper.readValue(s.body()
                                                                              .toString(), PackingSessionIdentifiableAction.class);
            UWEServerMessage serverMessage = sia.getServerMessage();
            // A body without a server message gets an empty one, so the scope and the handlers
            // always receive a non-null message.
            if (serverMessage == null)
            {
                serverMessage = new UWEServerMessage();
                sia.setServerMessage(serverMessage);
            }
            scope.enter(serverMessage.getFarmId(),
                        serverMessage.getPackshedId(),
                        serverMessage.getPackingSessionId(),
                        serverMessage.getLocalStorageKey(),
                        2025);

            consume(sia, serverMessage);
        }
        catch (Throwable e)
        {
            // A body that cannot be read or dispatched is logged with its text and otherwise
            // dropped.
            log.log(Level.SEVERE, "Unable to process session action - \n" + s.body(), e);
        }
        finally
        {
            // The scope is left in finally, so the next message on this consumer starts outside
            // it.
            scope.exit();
        }
    }

    /**
     * Applies one action; actions reaching this server on other queues come through here as well,
     * so the sessions change one action at a time.
     */
    public void consume(PackingSessionIdentifiableAction<?> sia, UWEServerMessage message)
    {
        // The lock is the static map itself, so it holds across every instance of this listener.
        synchronized (actions)
        {
            SessionAction sessionAction = sia.getSessionAction();
            Set<Class<? extends PackingSessionIdentifiableAction<?>>> actionClasses = actions.getOrDefault(sessionAction, Set.of());
            // An action with no handler is logged, and the loop below then does nothing.
            if (actionClasses.isEmpty())
            {
                log.severe("Session action [" + sessionAction + "] has no configured handler");
            }
            for (Class<? extends PackingSessionIdentifiableAction<?>> aClass : actionClasses)
            {
                try
                {
                    // The body was read as the base type, so each handler is taken from the
                    // injector and given the action's fields before perform runs.
                    PackingSessionIdentifiableAction<?> actualSia = IGuiceContext.get(aClass);
                    actualSia.setSessionAction(sessionAction);
                    actualSia.setId(sia.getId());
                    actualSia.setDatafile(sia.getDatafile());
                    actualSia.setProperties(sia.getProperties());
                    actualSia.setServerMessage(message);
                    actualSia.setActionDateTime(sia.getActionDateTime());
                    actualSia.perform();
                    actualSia.performAfter();
                }
                catch (Throwable T)
                {
                    // A failing handler is logged by class name, and the later handlers for the
                    // same action still run.
                    log.log(Level.SEVERE, "Cannot execute action on class - " + aClass.getCanonicalName(), T);
                }
            }
        }
    }
}
