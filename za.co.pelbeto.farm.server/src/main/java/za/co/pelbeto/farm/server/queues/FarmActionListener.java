/*
 * Applies farm actions taken one at a time from the FarmUpdate queue. A static block scans once
 * for @FarmActionable classes, widens interfaces and abstract classes to their concrete subtypes,
 * and files each class under the FarmAction its annotation names. Each message body is read as the
 * base FarmIdentifiableAction, and a service scope is entered from its server message. Every
 * handler class for that action is then fetched from injection, given the parsed fields, and run.
 * The scope is exited in a finally block, so it is left after every message, including one that
 * failed.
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
import io.github.classgraph.ClassInfoList;
import io.github.classgraph.ScanResult;
import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.server.scoping.ServiceScoper;

/**
 * The FarmUpdate dispatcher: a single consumer with a fetch count of one applies farm actions one
 * message at a time, each by the @FarmActionable classes registered for its FarmAction.
 */
@QueueDefinition(value = "FarmUpdate", options = @QueueOptions(singleConsumer = true, fetchCount = 1, transacted = false))
@Log
@NoArgsConstructor
public class FarmActionListener implements QueueConsumer
{
    /**
     * Maps each action to its handler classes, filled once by the static scan in scan order.
     */
    protected static final Map<FarmAction, Set<Class<? extends FarmIdentifiableAction<?>>>> actions = new HashMap<>();

    /**
     * Runs when the class loads, so the map is filled before any message is consumed. The
     * injection context's scan result must exist by then.
     */
    static
    {
        ScanResult sr = GuiceContext.instance().getScanResult();
        ClassInfoList classesWithAnnotation = sr.getClassesWithAnnotation(FarmActionable.class);
        for (ClassInfo classInfo : classesWithAnnotation)
        {
            for (Class<?> aClass : getAllValidClasses(classInfo))
            {
                FarmActionable fa = aClass.getAnnotation(FarmActionable.class);
                addActionClass(fa.value(), (Class<? extends FarmIdentifiableAction<?>>) aClass);
            }
        }
        // Logs each action and handler pair at config level, which makes the final wiring visible
        // at startup.
        actions.forEach((key, value) -> value.forEach(aClass -> log.config("Action [" + key + "] configured to FIA [" + aClass.getCanonicalName() + "]")));
    }

    @Inject
    protected ServiceScoper scope;

    /**
     * Returns the class itself when it is concrete, otherwise its concrete subclasses or
     * implementations
     */
    public static Set<Class<?>> getAllValidClasses(ClassInfo a)
    {
        Set<Class<?>> classes = new HashSet<>();
        // For example, an abstract class with a concrete subclass A and an abstract subclass B
        // yields only A. A concrete class yields just itself.
        if (a.isInterface() || a.isAbstract())
        {
            ClassInfoList subclasses = a.isInterface() ? a.getClassesImplementing() : a.getSubclasses();
            for (ClassInfo subclass : subclasses)
            {
                if (subclass.isAbstract() || subclass.isInterface()) continue;
                classes.add(subclass.loadClass());
            }
        }
        else
        {
            classes.add(a.loadClass());
        }
        return classes;
    }

    public static void addActionClass(FarmAction action, Class<? extends FarmIdentifiableAction<?>> clazz)
    {
        // putIfAbsent keeps any set already there, so a second class for the same action is
        // appended rather than replacing the first. The LinkedHashSet ignores a class added twice
        // and keeps insertion order, which is the order handlers run in.
        actions.putIfAbsent(action, new LinkedHashSet<>());
        actions.get(action).add(clazz);
    }

    @Override
    public void consume(RabbitMQMessage s)
    {
        try
        {
            ObjectMapper objectMapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
            // The body is read as the base type; its fields are copied onto each concrete handler.
            FarmIdentifiableAction<?> fia = objectMapper.readValue(s.body().toString(), FarmIdentifiableAction.class);
            UWEServerMessage serverMessage = fia.getServerMessage();
            // A missing server message is replaced by an empty one and stored on the action. This
            // gives scope.enter and every handler a non-null message.
            if (serverMessage == null)
            {
                serverMessage = new UWEServerMessage();
                fia.setServerMessage(serverMessage);
            }
            // The scope is entered before any handler runs, so service calls inside the handlers
            // see this message's farm, shed and session.
            scope.enter(serverMessage.getFarmId(),
                        serverMessage.getPackshedId(),
                        serverMessage.getPackingSessionId(),
                        serverMessage.getLocalStorageKey(),
                        2025);

            consume(fia, serverMessage);
        }
        catch (Throwable e)
        {
            // Catching Throwable logs the failure with the raw body and keeps it from leaving the
            // consumer.
            log.log(Level.SEVERE, "Unable to process action - \n" + s.body(), e);
        }
        finally
        {
            scope.exit();
        }
    }

    public void consume(FarmIdentifiableAction<?> fia, UWEServerMessage message)
    {
        FarmAction farmAction = fia.getFarmAction();
        // An action with no handlers gets an empty set: the error is logged and the loop below
        // does nothing.
        Set<Class<? extends FarmIdentifiableAction<?>>> actionClasses = actions.getOrDefault(farmAction, Set.of());
        if (actionClasses.isEmpty())
        {
            log.severe("Farm action [" + farmAction + "] has no configured handler");
        }
        for (Class<? extends FarmIdentifiableAction<?>> aClass : actionClasses)
        {
            try
            {
                // The handler comes from injection so its members are injected. The parsed fields
                // are then copied on, because the parsed object is only the base type.
                FarmIdentifiableAction<?> actualFia = IGuiceContext.get(aClass);
                actualFia.setFarmAction(fia.getFarmAction());
                actualFia.setId(fia.getId());
                actualFia.setDatafile(fia.getDatafile());
                actualFia.setProperties(fia.getProperties());
                actualFia.setServerMessage(message);
                actualFia.setActionDateTime(fia.getActionDateTime());
                // Like the farm consumers, an action runs in no transaction of its own: each service
                // call stores its work at once.
                actualFia.perform();
                // performAfter runs only when perform returns normally.
                actualFia.performAfter();
            }
            catch (Throwable T)
            {
                // Each handler's failure is caught on its own, so the remaining handlers still
                // run.
                log.log(Level.SEVERE, "Cannot execute action on class - " + aClass.getCanonicalName(), T);
            }
        }
    }
}
