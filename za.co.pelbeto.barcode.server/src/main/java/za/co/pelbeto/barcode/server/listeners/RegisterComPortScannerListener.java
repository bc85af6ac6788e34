/*
 * Registers scanner COM ports with the serial master service, opens them as grader scanners and
 * forwards scanned barcodes to the barcode-received queue. consume stores a port definition
 * remotely and, when that completes, calls startComPort, which wraps the stored connection in a
 * scanner, attaches status, read and error callbacks, caches it in portScanners and reconnects it.
 * startComPort calls consume itself when no stored connection exists yet. The static collections
 * are shared with the other listeners, which check portScanners before starting a port and call
 * stopComPort to drop one.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.ICerialMasterService;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.cerial.enumerations.FlowType;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import io.vertx.core.Future;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import lombok.extern.log4j.Log4j2;

import za.co.pelbeto.barcode.server.devices.UWEGraderScanner;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@Log4j2
@QueueDefinition(value = "RegisterScannerComPort",options = @QueueOptions(transacted = false))
public class RegisterComPortScannerListener extends DefaultBarcodeListener<RegisterComPortScannerListener> implements IUWESystem
{
    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdatePublisher;

    @Inject
    @Named("ScannerComPortStatusUpdate")
    private QueuePublisher scannerComPortStatusUpdate;

    @Inject
    @Named("BarcodeReceived")
    private QueuePublisher barcodeReceivedPublisher;


    /**
     * Live scanners keyed by COM port number; an entry means setup has run, so startComPort skips
     * rebuilding callbacks and only reconnects.
     */
    public static Map<Integer, UWEGraderScanner> portScanners;

    static
    {
        portScanners = new ConcurrentHashMap<>();
    }
    /**
     * Port numbers sent through consume for registration; unlike portScanners it is filled before
     * the remote add completes.
     */
    public static final Set<Integer> comPorts = ConcurrentHashMap.newKeySet();

    /**
     * Closes the port only while it is open, flushing buffers and the data listener first, but
     * always ends the monitor and drops the cached entry. The comPorts entry is removed even when
     * no scanner was cached.
     */
    public static void removeComPortRegistration(int comPort)
    {
        if(portScanners.containsKey(comPort))
        {
            UWEGraderScanner port = portScanners.get(comPort);
            if(port.getConnectionPort().isOpen())
            {
                port.getConnectionPort().flushIOBuffers();
                port.getConnectionPort().flushDataListener();
                port.getConnectionPort().closePort();
                port.disconnect();
            }
            port.getMonitor().end();
            portScanners.remove(comPort);
        }
        comPorts.remove(comPort);
    }
    /**
     * Builds a scanner for the port on the first call and then, on every call, reconnects it. The
     * optional first flowControl value, when non-empty, must match a FlowType constant name or
     * valueOf throws before the scanner is cached. Example: startComPort(3, "") skips flow setup
     * and leaves the flow unchanged.
     */
    @Transactional()

    public void startComPort(Integer comPort,String... flowControl)
    {
        ICerialMasterService<?> serverCraftService = IGuiceContext.get(ICerialMasterService.class);

        if(!portScanners.containsKey(comPort)) {
            ComPortConnection<?> cpc = serverCraftService.getScannerPortConnection(comPort);
            // no stored connection yet, register the port first
            if(cpc == null)
            {
           // Registers the port through consume with a definition carrying only the port number
           // plus the system farm, packshed and session ids, then looks the stored connection up
           // again.
           try {
               UWEServerMessage sm = null;
               sm = new UWEServerMessage().setFarmId(getSystemFarmId()).setPackshedId(getSystemPackingShedId()).setPackingSessionId(getSystemPackingSessionId());
               UWEGraderScannerDefinition def = new UWEGraderScannerDefinition();
               def.setComPort(comPort);
               sm.getData().put("scanner", def);
               consume(sm);
               consumeAfter();
               cpc = serverCraftService.getScannerPortConnection(comPort);
           }catch (JsonProcessingException e)
           {
               // The checked serialization exception is rethrown unchecked, aborting the start for
               // this port.
               throw new RuntimeException(e);
           }
            }
            UWEGraderScanner scannerPortConnection = UWEGraderScanner.from(cpc);
            if(scannerPortConnection != null) {
                log.info("Starting Scanner Com Port [" + scannerPortConnection.getComPort() + "]");
                if(flowControl.length > 0 && !Strings.isNullOrEmpty(flowControl[0])) {
                    FlowType flowType = FlowType.valueOf(flowControl[0]);
                    scannerPortConnection.setFlow(flowType);
                    log.info("Scanner Com Port [" + scannerPortConnection.getComPort() + "] Flow Control Set - "+ flowType);
                }
                // A scanner with no underlying serial port is marked Missing and gets none of the
                // callbacks below.
                if(scannerPortConnection.getConnectionPort() == null)
                {
                    scannerPortConnection.setComPortStatus(ComPortStatus.Missing);
                }
                else
                {
                    // Each status change is published on a pool thread with the new status, the
                    // connection and the system ids, so the caller does not wait on serialization
                    // or publishing.
                    scannerPortConnection
                            .setComPortStatusUpdate((cerialPortConnection, status) -> CompletableFuture.runAsync(() -> {
                                log.debug("Scanner Port Status Update - " + cerialPortConnection.getComPort() + " - " + status);
                                UWEServerMessage serverMessage = new UWEServerMessage();
                                serverMessage
                                        .getData()
                                        .put("newStatus", status.toString());
                                serverMessage
                                        .getData()
                                        .put("connection", cerialPortConnection);
                                serverMessage.setFarmId(getSystemFarmId());
                                serverMessage.setPackshedId(getSystemPackingShedId());
                                serverMessage.setPackingSessionId(getSystemPackingSessionId());
                                scannerComPortStatusUpdate.publish(writeValueAsString(serverMessage));
                            }));
                    // Bytes are decoded with the platform charset and trimmed on a pool thread;
                    // blank reads and reads from a connection whose type is not among the scanner
                    // types are discarded.
                    scannerPortConnection
                            .setComPortRead((bytes, comPortConnection) -> CompletableFuture.runAsync(() -> {
                                String message = new String(bytes).trim();
                                if (Strings.isNullOrEmpty(message))
                                {
                                    return;
                                }
                                try {
                                    if (!ComPortType.scanners.contains(scannerPortConnection.getComPortType()))
                                        return;
                                    log.debug("Scanner Message going into queue - " + message);
                                    // drop reads shorter than 17 characters
                                    if(message.length() <17)
                                    {
                                        return;
                                    }
                                    if (!Strings.isNullOrEmpty(message))
                                    {
                                        // Only the raw trimmed text is published, not a wrapped
                                        // server message. Example: a 20-character read goes out
                                        // unchanged, a 16-character read is dropped.
                                        barcodeReceivedPublisher.publish(message);
                                        return;
                                    }


                                }
                                catch (Throwable throwable)
                                {
                                    log.error("Cannot update scanner received message - " + message, throwable);
                                }
                            }));

                    // On a port error the handler clears the break and flushes buffers, logging
                    // each step separately if it throws, then records the error status and
                    // restarts the port.
                    scannerPortConnection
                            .setComPortError((ex, cerialPortConnection, status) -> CompletableFuture.runAsync(() -> {
                                    log.error("Scanner Port Error - " + cerialPortConnection.getComPort() + " - " + status + ". Performing Reset",ex);
                                    try {
                                        boolean breaks = scannerPortConnection.getConnectionPort().clearBreak();
                                        System.out.println("Break Cleared - " + breaks);
                                    } catch (Exception e) {
                                        log.error("Unable to clear break on comport - " + cerialPortConnection.getComPort(), e);
                                    }
                                    try {
                                        boolean flush = scannerPortConnection.getConnectionPort().flushIOBuffers();

                                        System.out.println("Flushed - " + flush);
                                    } catch (Exception e) {
                                        log.error("Unable to flush IO Buffers on comport - " + cerialPortConnection.getComPort(), e);
                                    }
                                    scannerPortConnection.setComPortStatus(status);
                                    // Stopping first removes the portScanners entry, so the
                                    // following startComPort rebuilds the scanner and its
                                    // callbacks instead of only reconnecting; the same flowControl
                                    // values are reused.
                                    stopComPort(comPort);
                                    startComPort(comPort, flowControl);
                            }));
                }
            }
            // A null scanner is not stored, so a later call for this port still runs setup.
            if(scannerPortConnection != null)
                portScanners.put(comPort, scannerPortConnection);
        }
        // Runs for new and cached scanners alike: flush, close if open, reconnect, flush again, so
        // bytes buffered before the reconnect are discarded. If no scanner is cached nothing
        // happens; any failure is only logged.
        try {
            UWEGraderScanner scannerPortConnection = portScanners.get(comPort);
            if(scannerPortConnection != null)
            {
                scannerPortConnection.getConnectionPort().flushIOBuffers();
                if(scannerPortConnection.getConnectionPort().isOpen())
                    scannerPortConnection.disconnect();
                scannerPortConnection.connect();
                scannerPortConnection.getConnectionPort().flushIOBuffers();
            }
        } catch (Throwable throwable) {
            log.error("Unable to start comport  - " + comPort,throwable);
        }
    }

    /**
     * Does nothing for an uncached port; otherwise closes it if open and removes its registration
     * even when the close throws.
     */
    public void stopComPort(Integer comPort)
    {
        UWEGraderScanner scannerPortConnection = portScanners.get(comPort);
        if(scannerPortConnection != null) {
            log.warn("Stopping Scanner Com Port [" + scannerPortConnection.getComPort() + "]");
            try {
                if (scannerPortConnection.getConnectionPort().isOpen())
                    scannerPortConnection.disconnect();
            } catch (Exception e)
            {
                log.error("Unable to stop comport  - " + comPort,e);
            }
            removeComPortRegistration(comPort);
        }
    }

    /**
     * Converts the scanner definition in the message data, builds a Scanner-type connection with
     * its port and optional flow, records the port in comPorts and asks the serial master service
     * to add or update it. The result is handled in a callback, so this method returns before the
     * port is started.
     */
    @Override
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Map<String,Object> data = message.getData();
        ComPortConnection<? extends ComPortConnection<?>> connection = new ComPortConnection<>();
        ObjectMapper objectMapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
        UWEGraderScannerDefinition scannerDefinition = objectMapper.convertValue(data.get("scanner"), UWEGraderScannerDefinition.class);
        // An already listed port is only logged; registration still goes ahead.
        if(comPorts.contains(scannerDefinition.getComPort()))
        {
            log.debug("Not add a scanner com port which is already assigned - " + scannerDefinition.getComPort());
        }
        connection.setComPort(scannerDefinition.getComPort());
        connection.setComPortType(ComPortType.Scanner);
        if(!Strings.isNullOrEmpty(scannerDefinition.getFlow())) {
            connection.setFlow(FlowType.valueOf(scannerDefinition.getFlow()));
        }
        comPorts.add(connection.getComPort());
        log.info("Added new scanner com port - " + connection.getComPort());
        ICerialMasterService<?> serverCraftService = IGuiceContext.get(ICerialMasterService.class);
        Future<ComPortConnection<?>> returnedConnection = serverCraftService.addOrUpdateConnection(connection, system, this.identityToken);
        // A non-null status means the remote add failed, and nothing is started or published.
        returnedConnection.onComplete((cerialPortConnection, status) -> {
            if(status != null)
            {
                log.error("Unable to add scanner com port - " + connection.getComPort() + " - " + status);
            }else {
                UWEServerMessage messageOut = getServerMessage();
                // Offline is set before starting and GeneralException if startComPort throws, so
                // the published newStatus reflects the start outcome.
                connection.setComPortStatus(ComPortStatus.Offline);
                try {
                    startComPort(connection.getComPort());
                } catch (Throwable throwable) {
                    log.error("Unable to start comport  - " + connection.getComPort(),throwable);
                    connection.setComPortStatus(ComPortStatus.GeneralException);
                }
                // newStatus and connection go into messageOut's data after the action wraps it,
                // and the connection is also attached, serialized, as the scanner property.
                FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(messageOut);
                messageOut.getData().put("newStatus", connection.getComPortStatus());
                messageOut.getData().put("connection", connection);
                fia.setFarmAction(FarmAction.AddScannerAction);
                fia.addProperty("scanner", writeValueAsString(connection));
                farmUpdatePublisher.publish(writeValueAsString(fia));
            }
        });

    }

    /**
     * No post-consume step; startComPort still calls it after its inline consume.
     */
    @Override
    public void consumeAfter()
    {

    }
}
