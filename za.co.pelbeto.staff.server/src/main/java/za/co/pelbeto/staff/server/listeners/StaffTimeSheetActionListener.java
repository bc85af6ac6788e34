/*
 * Consumes "StaffUpdate" queue messages, turns each into a staff action and runs every handler
 * class registered for that action. When the class loads, a static block scans for classes
 * annotated StaffActionable. It expands abstract types and interfaces into their concrete
 * implementations and records them per StaffAction in a shared map. Each incoming message is
 * deserialized and a service scope is entered for its farm, packing shed, session and storage key.
 * The Guice-managed listener instance then creates a fresh instance of each handler class, copies
 * the action's data onto it and calls perform, then performAfter. Failures are logged rather than
 * rethrown, and the scope is exited in the finally block.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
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

import jakarta.transaction.Transactional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.staff.server.StaffActionable;

@QueueDefinition(value = "StaffUpdate",options = @QueueOptions(singleConsumer = true,fetchCount = 1, transacted = false))
@Log
@NoArgsConstructor
public class StaffTimeSheetActionListener implements QueueConsumer
{

    /**
     * Shared by all instances and filled once by the static block; each set keeps its handler
     * classes in registration order without duplicates.
     */
    protected static final Map<StaffAction, Set<Class<? extends StaffIdentifiableAction<?>>>> actions = new HashMap<>();

    static
    {
        // Runs when the class is first loaded, so GuiceContext must already hold a classpath scan
        // result by then.
        ScanResult sr = GuiceContext.instance().getScanResult();
        ClassInfoList classesWithAnnotation = sr.getClassesWithAnnotation(StaffActionable.class);
        for (ClassInfo classInfo : classesWithAnnotation)
        {
            Set<Class<?>> classes = getAllValidClasses(classInfo);
            for (Class<?> aClass : classes)
            {
                StaffActionable fa = aClass.getAnnotation(StaffActionable.class);
                // The annotation's value names the action that the class is registered under.
                addActionClass(fa.value(), (Class<? extends StaffIdentifiableAction<?>>) aClass);
            }
        }
        actions.forEach((key, value) ->
                        {
                            for (Class<? extends StaffIdentifiableAction<?>> aClass : value)
                            {
                                log.config("Action [" + key + "] configured to STIA [" + aClass.getCanonicalName() + "]");
                            }
                        }
        );
    }

    @Inject
    @SuppressWarnings("rawtypes")
    protected ServiceScoper scope;

    protected ISystems<?, ?> system;
    protected UUID identityToken;


    @Inject
    void configure()
    {
        system = IActivityMasterService.getISystem("GraderSystem");
        identityToken = IActivityMasterService.getISystemToken("GraderSystem");
    }

    /**
     * Returns the class itself when it is concrete, otherwise its concrete subclasses or implementations
     *
     * @param a the class info
     * @return a set of classes
     */
    public static Set<Class<?>> getAllValidClasses(ClassInfo a)
    {
        Set<Class<?>> classes = new HashSet<>();
        // Interfaces use their implementing classes and abstract classes their subclasses, and any
        // result that is itself abstract or an interface is dropped; an abstract type with no
        // concrete implementations yields an empty set and registers nothing.
        if (a.isInterface() || a.isAbstract())
        {
            ClassInfoList subclasses;
            if (a.isInterface())
            {
                subclasses = a.getClassesImplementing();
            }
            else
            {
                subclasses = a.getSubclasses();
            }
            for (ClassInfo subclass : subclasses)
            {
                if (subclass.isAbstract() || subclass.isInterface()) continue;
                classes.add(subclass.loadClass());
            }
        }
        else
        {
            Class<?> aClass = a.loadClass();
            classes.add(aClass);
        }
        return classes;
    }

    public static void addActionClass(StaffAction action, Class<? extends StaffIdentifiableAction<?>> clazz)
    {
        // putIfAbsent creates the set only on the first registration, so later classes for the
        // same action join the existing set.
        actions.putIfAbsent(action, new LinkedHashSet<>());
        actions.get(action).add(clazz);
    }

    @Override
    public void consume(RabbitMQMessage s)
    {
        try
        {
            ObjectMapper objectMapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
            // The body is read as the base StaffIdentifiableAction type; the handler classes are
            // chosen afterwards from its action value.
            StaffIdentifiableAction<?> fia = objectMapper.readValue(s.body().toString(), StaffIdentifiableAction.class);
            UWEServerMessage serverMessage = fia.getServerMessage();
            // Entered before any handler runs and exited in the finally block, so every handler
            // call for this message runs within the message's farm, packing shed, session and
            // storage key scope.
            scope
                    .enter(serverMessage.getFarmId(),
                            serverMessage.getPackshedId(),
                            serverMessage.getPackingSessionId(),
                            serverMessage.getLocalStorageKey(),
                            2025);

            // Resolve the real class behind a Guice-enhanced proxy
            String canonicalName = this.getClass()
                    .getCanonicalName();
            Class clazz = this.getClass();
            if (canonicalName.contains("EnhancerByGuice"))
            {
                // Cuts the name at the first "$$", so Foo$$EnhancerByGuice$$abc becomes Foo, and
                // loads that class.
                canonicalName = canonicalName.substring(0, canonicalName.indexOf("$$"));
                clazz = Class.forName(canonicalName);
            }

            // The injector-managed instance, not this consumer, receives the server message and
            // runs the handlers.
            StaffTimeSheetActionListener defaultWebServerListener =
                    (StaffTimeSheetActionListener) IGuiceContext.get(clazz);

            defaultWebServerListener.setServerMessage(serverMessage);
            defaultWebServerListener.consume(fia, serverMessage);
        }
        catch (Throwable e)
        {
            log.log(Level.SEVERE, "Unable to process action - \n" + s, e);
        }
        finally
        {
            scope.exit();
        }


    }

    public void consume(StaffIdentifiableAction<?> fia, UWEServerMessage message) throws Exception
    {
        try
        {
            StaffAction staffAction = fia.getStaffAction();

            // An action with no registered classes maps to an empty set; it is logged and no
            // handler runs.
            Set<Class<? extends StaffIdentifiableAction<?>>> actionClasses = actions.getOrDefault(staffAction, Set.of());
            if (actionClasses
                    .isEmpty())
            {
                log.severe("Action sent without a configured add packing specified");
            }
            for (Class<? extends StaffIdentifiableAction<?>> aClass : actionClasses)
            {
                if (aClass == null)
                {
                    log.severe("Action sent without a configured add packing specified");
                }
                // Each handler has its own try, so if the first of two registered classes throws,
                // the error is logged and the second still runs; performAfter runs only when
                // perform returned normally.
                try
                {
                    // A new instance comes from Guice for every class and message, and the
                    // deserialized action's fields are copied onto it before perform is called.
                    StaffIdentifiableAction<?> actualFia = IGuiceContext.get(aClass);
                    actualFia.setStaffAction(fia.getStaffAction());
                    actualFia.setId(fia.getId());
                    actualFia.setDatafile(fia.getDatafile());
                    actualFia.setProperties(fia.getProperties());
                    actualFia.setServerMessage(fia.getServerMessage());
                    actualFia.setActionDateTime(fia.getActionDateTime());

                    performTransactional(actualFia, message);

                    actualFia.performAfter();
                }
                catch (Throwable T)
                {
                    log.log(Level.SEVERE, "Cannot execute action on class - " + aClass.getCanonicalName(), T);
                }
            }
        }
        catch (Throwable T)
        {
            log.log(Level.SEVERE, "Cannot execute action message - " + message, T);
        }
    }

    @Transactional
    void performTransactional(StaffIdentifiableAction<?> actualFia, UWEServerMessage message) throws Exception
    {
        actualFia.perform(message);
    }

    /**
     * Set on the Guice-managed instance for each message before its handlers run; the fluent
     * setter below returns this so calls can be chained.
     */
    @Getter
    private UWEServerMessage serverMessage;

    public StaffTimeSheetActionListener setServerMessage(UWEServerMessage serverMessage)
    {
        this.serverMessage = serverMessage;
        return this;
    }
}
