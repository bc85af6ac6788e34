/*
 * Builds lookup tables that tie ServerCommands values and grader firmware versions to the message
 * classes found in the class-path scan held by GuiceContext. Classes annotated with
 * ReceiveMessageDefinition are the incoming RxMessage types, and those annotated with
 * SendMessageDefinition are the outgoing TxMessage types. Class initialization runs loadStructures
 * to fill the three public maps. The two private maps, keyed by annotation instance, are filled
 * lazily by their getters and feed getMessageForCommand, getACKForFirmware and PrintCommandsMap.
 * The txFromCommand, fromCommand and rxFromCommand helpers build instances reflectively through
 * fixed constructor shapes.
 */
package za.co.pelbeto.messaging.client;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.GuiceContext;
import com.dradetor.rabbit.QueueExchange;
import com.dradetor.rabbit.RabbitConnectionOptions;

import io.github.classgraph.AnnotationInfo;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ClassInfoList;
import io.github.classgraph.ScanResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.abstractions.GraderMessage;
import za.co.pelbeto.messaging.client.abstractions.RxMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

/**
 * Connection settings read by the Rabbit library for this class: automatic recovery is off, with a
 * reconnect interval of 2000 and at most 10 reconnect attempts. QueueExchange names the exchange.
 */
@RabbitConnectionOptions(
        value = "uwe-messaging-acknowledge",
        virtualHost = "PelbeTo",
        user = "UWEAdmin",
        password = "<password>",
        automaticRecoveryEnabled = false,
        reconnectInterval = 2000,
        reconnectAttempts = 10
)
@QueueExchange("PelbeTo-Messaging-Ack")
@Log
public class MessageDefinitions
{
    /**
     * Maps each firmware version to the commands whose send annotation lists it, in scan order.
     * Once loadStructures has processed any concrete send class, every GraderFirmwareVersions
     * value has a set here, possibly an empty one.
     */
    public static final Map<GraderFirmwareVersions, Set<ServerCommands>> commandsPerFirmware = new ConcurrentHashMap<>();

    /**
     * Maps a command to its incoming message class. When two receive classes declare the same
     * command, the one scanned later replaces the earlier one.
     */
    public static final Map<ServerCommands, Class<? extends RxMessage<?>>> clientCommandsMap = new ConcurrentHashMap<>();
    /**
     * Maps a command to its outgoing message class. It is written for every concrete send class
     * whatever firmware that class lists, and a later class with the same command replaces an
     * earlier one.
     */
    public static final Map<ServerCommands, Class<? extends TxMessage<?, ?>>> serverCommandsMap = new ConcurrentHashMap<>();

    private MessageDefinitions()
    {
    }

    /**
     * Static initializers run in text order, so this block runs before sendMessageDefinitions and
     * receiveMessageDefinitions further down are initialized. loadStructures must therefore not
     * touch those two maps.
     */
    static
    {
        loadStructures();
    }

    /**
     * Calling this again repeats the same puts and re-adds commands to sets, so existing entries
     * are overwritten rather than duplicated.
     */
    public static void loadStructures()
    {
        ScanResult sr = GuiceContext.instance().getScanResult();
        log.info("Loading Acknowledgements Map");
        //noinspection unchecked
        for (ClassInfo subclass : sr.getClassesWithAnnotation(ReceiveMessageDefinition.class.getCanonicalName()))
        {
            // Abstract classes and static nested classes are skipped here.
            // getReceiveMessageDefinitions keeps every annotated class.
            if (subclass.isAbstract() || subclass.isStatic())
            {
                continue;
            }
            try
            {
                ReceiveMessageDefinition def = subclass.loadClass()
                                                       .getAnnotation(ReceiveMessageDefinition.class);
                // The cast is unchecked, so nothing here verifies that the class really extends
                // RxMessage.
                Class<RxMessage<?>> receivingType = (Class<RxMessage<?>>) subclass.loadClass();
                clientCommandsMap.put(
                        def.value(),
                        receivingType);
            }
            catch (Throwable e)
            {
                // A failure while loading one class is logged, only that class is skipped, and the
                // loop goes on with the rest.
                log.log(Level.SEVERE, "Exception in acknowledge map - mapping?", e);
            }
        }

        log.info("Loading Sending Map");
        //noinspection unchecked
        for (ClassInfo subclass : sr.getClassesWithAnnotation(SendMessageDefinition.class.getCanonicalName()))
        {
            if (subclass.isAbstract() || subclass.isStatic())
            {
                continue;
            }
            try
            {

                // Each command is added only under the firmware values its annotation lists, and
                // the same serverCommandsMap entry is written once per firmware value.
                for (GraderFirmwareVersions value : GraderFirmwareVersions.values())
                {
                    Class<?> loadedClass = subclass.loadClass();
                    SendMessageDefinition def = loadedClass
                            .getAnnotation(SendMessageDefinition.class);
                    // The set is created before the firmware test, so a version that no command
                    // lists still gets an empty set instead of a missing key.
                    if (!commandsPerFirmware.containsKey(value))
                    {
                        commandsPerFirmware.put(value, new LinkedHashSet<>());
                    }
                    // Example: with firmware = {V1_1_09}, the V1_1_09 pass adds the command, while
                    // the V1_1_11 pass only makes sure its set exists.
                    if (Arrays.asList(def.firmware()).contains(value))
                    {
                        commandsPerFirmware.get(value).add(def.command());
                    }
                    try
                    {
                        serverCommandsMap.put(
                                def.command(),
                                (Class<? extends TxMessage<?, ?>>) loadedClass
                        );
                        // This logs at CONFIG level, one line per firmware pass, and shows only
                        // when the logger is set that low.
                        log.config("Bound - " + def.command() + " - " + loadedClass + " / " + value);
                    }
                    catch (Throwable T)
                    {
                        log.log(Level.SEVERE, "Exception in acknowledge map - mapping?", T);
                    }
                }
            }
            catch (Throwable e)
            {
                // This is reached when the class or its annotation cannot be loaded. Firmware
                // passes already finished for this class keep their entries.
                log.log(Level.SEVERE, "Exception in send map - mapping?", e);
            }

        }
        log.info("Done loading map");
    }

    /**
     * Cache keyed by the annotation instance itself, so each key carries the command, option and
     * firmware list that lookups match on.
     */
    @SuppressWarnings("rawtypes")
    private static final Map<SendMessageDefinition, Class<? extends TxMessage<?, ?>>> sendMessageDefinitions = new HashMap<>();

    public static Map<SendMessageDefinition, Class<? extends TxMessage<?, ?>>> getSendMessageDefinitions()
    {
        // Emptiness is the only fill test. If the scan finds no annotated class, the map stays
        // empty and the scan runs again on every call.
        if (sendMessageDefinitions.isEmpty())
        {
            ScanResult scanResult = GuiceContext.instance()
                                                .getScanResult();
            ClassInfoList classesWithAnnotation = scanResult.getClassesWithAnnotation(SendMessageDefinition.class);

            for (ClassInfo classInfo : classesWithAnnotation)
            {
                AnnotationInfo info = classInfo.getAnnotationInfo(SendMessageDefinition.class);
                SendMessageDefinition definition = (SendMessageDefinition) info.loadClassAndInstantiate();
                // loadClass(true) ignores loading errors and returns null, so a class that cannot
                // be loaded is stored with a null value.
                sendMessageDefinitions.put(definition, (Class<? extends TxMessage<?, ?>>) classInfo.loadClass(true));
            }
        }
        return sendMessageDefinitions;
    }

    private static final Map<ReceiveMessageDefinition, Class<? extends RxMessage<?>>> receiveMessageDefinitions = new HashMap<>();

    public static Map<ReceiveMessageDefinition, Class<? extends RxMessage<?>>> getReceiveMessageDefinitions()
    {
        if (receiveMessageDefinitions.isEmpty())
        {
            ScanResult scanResult = GuiceContext.instance()
                                                .getScanResult();
            ClassInfoList classesWithAnnotation = scanResult.getClassesWithAnnotation(ReceiveMessageDefinition.class);

            for (ClassInfo classInfo : classesWithAnnotation)
            {
                AnnotationInfo info = classInfo.getAnnotationInfo(ReceiveMessageDefinition.class);
                ReceiveMessageDefinition definition = (ReceiveMessageDefinition) info.loadClassAndInstantiate();
                receiveMessageDefinitions.put(definition, (Class<? extends RxMessage<?>>) classInfo.loadClass(true));
            }
        }
        return receiveMessageDefinitions;
    }

    /**
     * Returns a fresh instance of the first send class whose annotation matches the command,
     * option and firmware, in HashMap iteration order, which is not fixed. The type argument only
     * shapes the unchecked return cast. If the matching class has no six-parameter constructor, or
     * construction fails, the error is logged and null is returned. If nothing matches, a line is
     * printed to standard out and null is returned.
     */
    public static <T> T getMessageForCommand(ServerCommands command, int option, GraderFirmwareVersions firmware,
                                             Class<T> type
    )
    {
        for (Map.Entry<SendMessageDefinition, Class<? extends TxMessage<?, ?>>> entry : getSendMessageDefinitions().entrySet())
        {
            SendMessageDefinition key = entry.getKey();
            Class<? extends GraderMessage<?>> value = entry.getValue();
            if (key.command()
                   .equals(command))
            {
                if (key.option() == option)
                {
                    if (Arrays.asList(key.firmware()).contains(firmware))
                    {
                        Constructor<?> c = null;
                        for (Constructor<?> declaredConstructor : value.getDeclaredConstructors())
                        {
                            // When several constructors take six parameters, the last one in
                            // reflection order is kept, and their parameter types are not checked.
                            if (declaredConstructor.getParameterCount() == 6)
                            {
                                c = declaredConstructor;
                            }
                        }
                        GraderMessage<?> message = null;
                        try
                        {
                            if (c == null)
                            {
                                throw new RuntimeException("Constructor not found!~!! - " + value.getCanonicalName());
                            }
                            // The arguments follow the txFromCommand order: delay 1000, retry 2.0,
                            // timeout 1000, tries 2.0, port -1 and server number 1.
                            message = (GraderMessage<?>) c.newInstance(1000, 2.0, 1000, 2.0, -1, 1);
                        }
                        catch (Throwable e)
                        {
                            log.log(
                                    Level.SEVERE,
                                    "Unable to cunstruct grader message of type [" + value.getCanonicalName()
                                            + "] constructor [" + c + "]"

                            );
                        }
                        // This returns even when construction failed, so a match without a usable
                        // constructor yields null without trying other entries.
                        return (T) message;
                    }
                }
            }
        }
        System.out.println("MESSAGE NOT FOUND !>? " + command + " / " + firmware);
        return null;
    }

    /**
     * Finds the receive class for a command in three passes over the same map: first the exact
     * firmware, then any definition listing V1_1_11, then one listing V1_1_09. Example: if no
     * definition for the command lists the given firmware but one lists V1_1_11, that class is
     * used. Instances come from IGuiceContext.get, not from the reflective constructors below.
     */
    public static <T> T getACKForFirmware(ServerCommands command, GraderFirmwareVersions firmware, Class<T> type)
    {

        for (Map.Entry<ReceiveMessageDefinition, Class<? extends RxMessage<?>>> entry : getReceiveMessageDefinitions().entrySet())
        {
            ReceiveMessageDefinition key = entry.getKey();
            Class<? extends GraderMessage<?>> value = entry.getValue();
            if (key.value()
                   .equals(command))
            {
                if (Arrays.asList(key.firmwares()).contains(firmware))
                {
                    GraderMessage<?> message = IGuiceContext.get(value);
                    return (T) message;
                }
            }
        }
        for (Map.Entry<ReceiveMessageDefinition, Class<? extends RxMessage<?>>> entry : getReceiveMessageDefinitions().entrySet())
        {
            ReceiveMessageDefinition key = entry.getKey();
            Class<? extends GraderMessage<?>> value = entry.getValue();
            if (key.value()
                   .equals(command))
            {
                if (Arrays.asList(key.firmwares()).contains(GraderFirmwareVersions.V1_1_11))
                {
                    GraderMessage<?> message = IGuiceContext.get(value);
                    return (T) message;
                }
            }
        }
        for (Map.Entry<ReceiveMessageDefinition, Class<? extends RxMessage<?>>> entry : getReceiveMessageDefinitions().entrySet())
        {
            ReceiveMessageDefinition key = entry.getKey();
            Class<? extends GraderMessage<?>> value = entry.getValue();
            if (key.value()
                   .equals(command))
            {
                if (Arrays.asList(key.firmwares()).contains(GraderFirmwareVersions.V1_1_09))
                {
                    GraderMessage<?> message = IGuiceContext.get(value);
                    return (T) message;
                }
            }
        }

        System.out.println("MESSAGE NOT FOUND !>? " + command + " / " + firmware);
        return null;
    }

    /**
     * Prints one comma-separated row per send definition to standard out. Each row holds the
     * command, option, quoted name, firmware list and ack commands, then the message generated
     * with grader number 2 and the message of its simulated response.
     */
    public static void PrintCommandsMap()
    {
        getSendMessageDefinitions().forEach((key, value) ->
                                            {
                                                System.out.print(key.command() + ",");
                                                System.out.print(key.option() + ",");
                                                System.out.print("'" + key.name() + "',");
                                                System.out.print("'" + Arrays.toString(key.firmware()) + "',");
                                                System.out.print("'" + Arrays.toString(key.ackCommand()) + "',");
                                                try
                                                {
                                                    GraderMessage gm = txFromCommand(value);
                                                    gm.setGraderNumber(2);
                                                    String genMessages = gm.generateMessage();
                                                    System.out.print("'" + genMessages + "',");
                                                    String ackMessage = gm.simulateResponse()
                                                                          .generateMessage();
                                                    System.out.print("'" + ackMessage + "',");

                                                }
                                                catch (Exception e)
                                                {
                                                    // A failure while building or generating leaves the
                                                    // row short, but the row still ends with a newline
                                                    // and printing moves on.
                                                    e.printStackTrace();
                                                }

                                                System.out.println();
                                            });
    }

    /**
     * Uses default timings of 3000, 3.0, 5000 and 3.0, with comPort -1.
     */
    public static GraderMessage<?> txFromCommand(Class<? extends TxMessage<?, ?>> gClass) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException
    {
        return txFromCommand(
                gClass,
                3000,
                3.0,
                5000,
                3.0,
                -1
        );
    }

    public static GraderMessage<?> txFromCommand(Class<? extends TxMessage<?, ?>> gClass, Integer assignedDelay, Double assignedRetry, Integer assignedTimeout, Double remainingTries, Integer comPort) throws NoSuchMethodException, InvocationTargetException, InstantiationException, IllegalAccessException
    {

        // Needs a declared constructor taking (Integer, Double, Integer, Double, Integer, Integer),
        // the last being the server number, left null. Otherwise NoSuchMethodException is thrown.
        Constructor<? extends TxMessage<?, ?>> constructor =
                gClass.getDeclaredConstructor(
                        Integer.class,
                        Double.class,
                        Integer.class,
                        Double.class,
                        Integer.class,
                        Integer.class);
        // getDeclaredConstructor also finds non-public constructors, but newInstance is called
        // without setAccessible, so a private constructor raises IllegalAccessException.
        return constructor.newInstance(assignedDelay, assignedRetry, assignedTimeout, remainingTries, comPort, null);
    }

    /**
     * Builds a receive message with an empty message string and the given originating message.
     */
    public static GraderMessage<?> fromCommand(Class<? extends RxMessage<?>> gClass, TxMessage<?, ?> originatingMessage) throws InvocationTargetException, InstantiationException, IllegalAccessException, NoSuchMethodException
    {
        return rxFromCommand(gClass, "", originatingMessage);
    }

    public static GraderMessage<?> rxFromCommand(Class<? extends RxMessage<?>> gClass, String message, TxMessage<?, ?> originatingMessage) throws InvocationTargetException, InstantiationException, IllegalAccessException, NoSuchMethodException
    {

        // The parameter types must be exactly String and TxMessage. A constructor declared with a
        // TxMessage subclass is not found, and NoSuchMethodException is thrown.
        Constructor<? extends RxMessage<?>> constructor = gClass.getDeclaredConstructor(
                String.class,
                TxMessage.class
        );
        return constructor.newInstance(message, originatingMessage);
    }

}
