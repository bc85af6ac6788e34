/*
 * Keeps the registry of serial server and scanner connections and wires each server port into
 * messaging. registerPort stores a server's connection, server number and timing properties in
 * static synchronized maps, and attaches handlers that publish status changes to FarmUpdate, pass
 * received text to every IReceiveMessage service, and react to port errors. It also adds the
 * server's graders to the ServerSweepTimer. startGrader and stopGrader open and close these
 * connections, and removeComPort disconnects a port and removes its entries and its
 * TimedComPortSender.
 */
package za.co.pelbeto.messaging.server.senders;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.base.Strings;
import com.google.inject.Singleton;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.IReceiveMessage;
import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.IGuicePostStartup;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.extern.java.Log;

import org.jboss.logmanager.Level;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;

@Log
@Singleton
public class ComPortQueueLoader
        implements IGuicePostStartup<ComPortQueueLoader>, IUWESystem
{
    /**
     * Timing properties for each com port, filled at registration and replaced by setPortTimings.
     * The field is static and package-visible.
     */
    static final Map<Integer, UWEGraderConnectionProperties<?>> graderTimings = Collections.synchronizedMap(new HashMap<>());
    /**
     * The server connections keyed by com port
     */
    @Getter
    private static final Map<Integer, CerialPortConnection<?>> servers = Collections.synchronizedMap(new HashMap<>());
    /**
     * The scanner connections keyed by com port
     */
    private static final Map<Integer, CerialPortConnection<?>> scanners = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maps a com port to its server number
     */
    @Getter
    private static final Map<Integer, Integer> comPortToServerNumber = Collections.synchronizedMap(new HashMap<>());


    @Inject
    @Named("FarmUpdate")
    @JsonIgnore
    private QueuePublisher farmUpdatePublisher;

    @Inject
    @Named("RequestGSTStartTaskGroup")
    private QueuePublisher requestGSTStartTaskGroup;

    @Inject
    private Vertx vertx;

    public void startProcessingTaskManager()
    {

    }

    /**
     * Acts only on ports that have a server number, which registerPort assigns only to servers, so
     * scanner ports are left in place. The serial port is closed only if it is open. Then the
     * server, server number and timings entries are dropped, and any TimedComPortSender for the
     * port is told to stop running and to abandon its current task before it is removed.
     */
    public void removeComPort(Integer comPort)
    {
        if (comPortToServerNumber.containsKey(comPort))
        {
            Integer serverNumber = comPortToServerNumber.get(comPort);
            CerialPortConnection<? extends CerialPortConnection<?>> server = servers.get(comPort);
            if (server.getConnectionPort().isOpen()) server.disconnect();

            servers.remove(comPort);
            comPortToServerNumber.remove(comPort);
            graderTimings.remove(comPort);
            if (TimedComPortSender.senders.containsKey(comPort))
            {
                TimedComPortSender tcs = TimedComPortSender.senders.get(comPort);
                tcs.setRun(false);
                tcs.setStopCurrentTask(true);
                TimedComPortSender.senders.remove(comPort);
            }
        }
    }

    @Override
    public Integer sortOrder()
    {
        return 235;
    }

    /**
     * Schedules one blocking task that simply returns true, so the list holds a single future that
     * completes with true once a worker runs it.
     */
    @Override
    public List<Future<Boolean>> postLoad()
    {
        return List.of(vertx.executeBlocking(() -> {
            return true;
        }));
    }


    /**
     * Registration is refused with a warning if the port already has a server number or the server
     * number is already in use. For example, registering port 5 as server 2 while port 3 is server
     * 2 logs a warning and returns. Ports whose type is in ComPortType.scannersAndSim only go into
     * the scanner map; every other type becomes a server with handlers and graders attached.
     */
    public void registerPort(ComPortConnection<?> connection, Integer serverNumber, UWEGraderConnectionProperties<?> properties, int... graders)
    {
        if (comPortToServerNumber.containsKey(connection.getComPort()) || comPortToServerNumber.containsValue(serverNumber))
        {
            log.warning("Com Port " + connection.getComPort() + " already registered to server " + comPortToServerNumber.get(connection.getComPort()));
            return;
        }
        var comPortConnection = connection;
        if (ComPortType.scannersAndSim.contains(connection.getComPortType()))
        {
            scanners.put(connection.getComPort(), comPortConnection);
        }
        else
        {
            if (!servers.containsKey(connection.getComPort()))
            {
                servers.put(connection.getComPort(), comPortConnection);
                comPortToServerNumber.put(connection.getComPort(), serverNumber);
                graderTimings.put(connection.getComPort(), properties);

                // Each status change is published as a SetServerStatusAction on a worker thread.
                // Because ordered is true, quick successive changes publish in the order they occur.
                comPortConnection.setComPortStatusUpdate((cerialPortConnection, status) -> vertx.executeBlocking(() -> {
                    log.info("Com Port Status Update - " + cerialPortConnection.getComPort() + " - " + String.valueOf(status));
                    // The captured server number and the reported status are added to a message
                    // stamped with the system farm, packshed and session ids.
                    FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(new UWEServerMessage()
                            .setFarmId(getSystemFarmId())
                            .setPackshedId(getSystemPackingShedId())
                            .setPackingSessionId(getSystemPackingSessionId()))
                            .setFarmAction(FarmAction.SetServerStatusAction);
                    fia.getServerMessage().getData().put("serverNumber", serverNumber);
                    fia.getServerMessage().getData().put("comPortStatus", status);
                    farmUpdatePublisher.publish(writeValueAsString(fia));
                    return null;
                }, true));

                // Incoming bytes are decoded with the platform charset and trimmed, and blank
                // reads end here. Non-blank text is handed to a worker thread, so the receivers
                // run off the read callback.
                comPortConnection.setComPortRead((bytes, cerialPortConnection) -> {

                    String message = new String(bytes).trim();
                    if (Strings.isNullOrEmpty(message))
                    {
                        return;
                    }
                    vertx.executeBlocking(() -> {
                        // ServiceLoader is queried on every message, and every IReceiveMessage it
                        // yields, such as GraderMessageReceiver, gets the text and this
                        // connection.
                        Set<IReceiveMessage> receiveMessages = IGuiceContext.loaderToSet(ServiceLoader.load(IReceiveMessage.class));
                        receiveMessages.forEach(a -> a.receiveMessage(message, comPortConnection));
                        return null;
                    });

                });

                // On a worker thread, the status reported with the error is set on the connection
                // and the ServerSweepTimer's started flag is cleared.
                comPortConnection.setComPortError((exception, conn, status) -> {
                    vertx.executeBlocking(() -> {
                        log.log(Level.SEVERE, "Com Port" + conn.getComPort() + " Error - " + status, exception);
                        conn.setComPortStatus(status);
                        //stop these from working
                        ServerSweepTimer sst = IGuiceContext.get(ServerSweepTimer.class);
                        sst.setStarted(false);
                        return null;
                    });
                });
                // Registering a server clears the sweep timer's session-started flag and maps each
                // given grader number to this com port. When no grader numbers are given, only the
                // flag changes.
                ServerSweepTimer sst = IGuiceContext.get(ServerSweepTimer.class);
                sst.setSessionStarted(false);
                for (int grader : graders)
                {
                    sst.addGrader(grader, connection.getComPort());
                }
            }
            else
            {
                connection = (ComPortConnection<?>) servers.get(connection.getComPort());
            }
            if (connection != null && !ComPortStatus.onlineServerStatus.contains(connection.getComPortStatus()))
            {
            }
        }
        log.config("COM PORT " + connection.getComPort() + " type - " + comPortConnection.getComPortType() + " registered with status [" + comPortConnection.getComPortStatus() + "] as server [" + serverNumber + "]");

    }

    /**
     * Overwrites the mapping without the duplicate checks that registerPort applies, and adds no
     * server connection.
     */
    public void setComPortToServerNumber(int comPort, int serverNumber)
    {
        comPortToServerNumber.put(comPort, serverNumber);
    }

    /**
     * Returns null for a port with no stored timings.
     */
    public UWEGraderConnectionProperties<?> getPortTimings(int comPort)
    {
        return graderTimings.get(comPort);
    }

    public ComPortQueueLoader setPortTimings(int comPort, UWEGraderConnectionProperties<?> props)
    {
        graderTimings.put(comPort, props);
        return this;
    }

    /**
     * Closes every open server port and reruns postLoad. The ports stay registered, so
     * startGraders can reopen them.
     */
    public void reset()
    {
        stopGraders();
        postLoad();
    }

    public void startup()
    {
        startGraders();
    }

    public void startGraders()
    {
        for (Integer integer : servers.keySet())
        {
            startGrader(integer);
        }
    }


    /**
     * Throws for a port that was never registered as a server. An already open port is left alone,
     * so a start request is published only when a closed port is actually opened.
     */
    public void startGrader(Integer port)
    {
        CerialPortConnection<?> connection = servers.get(port);
        if (connection == null) throw new RuntimeException("Com Port " + port + " not found on server, was it registered?");
        if (!connection.getConnectionPort().isOpen())
        {
            log.config("Starting Server Com Port [" + connection.getComPort() + "]");
            connection.connect();
            requestGSTStartTaskGroup.publish(new UWEServerMessage().toString());
        }
    }

    /**
     * Unknown ports and ports that are already closed are ignored, so a repeated stop does
     * nothing.
     */
    public void stopGrader(Integer port)
    {
        CerialPortConnection<?> connection = servers.get(port);
        if (connection != null && connection.getConnectionPort().isOpen())
        {
            log.config("Stopping Server Com Port [" + connection.getComPort() + "]");
            connection.disconnect();
        }
    }

    public void stopGraders()
    {
        for (Map.Entry<Integer, CerialPortConnection<?>> entry : servers.entrySet())
        {
            Integer key = entry.getKey();
            stopGrader(key);
        }
    }

    /**
     * These getters expose the IUWESystem ids as bean-style getters.
     */
    public UUID getFarmId()
    {
        return getSystemFarmId();
    }

    public UUID getPackingShedId()
    {
        return getSystemPackingShedId();
    }

    public UUID getPackingSessionId()
    {
        return getSystemPackingSessionId();
    }
}
