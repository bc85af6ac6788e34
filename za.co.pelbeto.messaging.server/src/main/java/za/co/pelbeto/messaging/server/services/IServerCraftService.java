/*
 * Declares the service contract for grader connection properties and com port connections. Both
 * are addressed by port type and port number within a system, with optional group UUIDs. Creating
 * and finding connections return Vert.x futures. The property methods and the update and
 * conversion methods return their results directly. The conversion methods build a connection or a
 * set of properties either from type, port and an existing connection, or from a resource item. A
 * separate method lists printers.
 */
package za.co.pelbeto.messaging.server.services;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortType;

import io.vertx.core.Future;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;

/**
 * J is bounded by the interface itself; no method declared here uses it.
 */
public interface IServerCraftService<J extends IServerCraftService<J>>
{
    /**
     * Takes the properties to store for the given port type and number. The varargs group UUIDs
     * may be left out, and the implementation then receives an empty array.
     */
    UWEGraderConnectionProperties<?> createConnectionProperties(ComPortType comPortType,
                                                                int portNumber,
                                                                UWEGraderConnectionProperties<?> connection,
                                                                ISystems<?, ?> aSystem,
                                                                UUID... groupOverride);

    /**
     * Looks up properties by port type and number alone, with no properties object passed in.
     */
    UWEGraderConnectionProperties<?> findConnectionProperties(ComPortType comPortType,
                                                              int portNumber,
                                                              ISystems<?, ?> aSystem,
                                                              UUID... groupOverride);

    UWEGraderConnectionProperties<?> updateConnectionProperties(ComPortType comPortType,
                                                                int portNumber,
                                                                UWEGraderConnectionProperties<?> connection,
                                                                ISystems<?, ?> aSystem,
                                                                UUID... groupOverride);

    /**
     * Unlike the property methods, the result of creating a connection arrives through a future.
     */
    Future<ComPortConnection<?>>createConnection(ComPortType comPortType,
                                          int portNumber,
                                          ComPortConnection<?> connection,
                                          ISystems<?, ?> aSystem,
                                          UUID... groupOverride);

    /**
     * Finding a connection is asynchronous too, keyed the same way as findConnectionProperties.
     */
    Future<ComPortConnection<?>> findConnection(ComPortType comPortType,
                                          int portNumber,
                                          ISystems<?, ?> aSystem,
                                          UUID... groupOverride);

    /**
     * This overload builds a connection from a port type, a port number and an existing
     * connection.
     */
    ComPortConnection<?> toConnection(ComPortType comPortType,
                                           int portNumber,
                                           ComPortConnection<?> connection,
                                           ISystems<?, ?> aSystem,
                                           UUID... groupOverride);
    /**
     * This overload builds the connection from a stored resource item instead, so no port type or
     * number is passed.
     */
    ComPortConnection<?> toConnection(IResourceItem<?,?> resourceItem,
                                           ISystems<?, ?> aSystem,
                                           UUID... groupOverride);

    /**
     * Updating a connection returns its result directly, unlike create and find.
     */
    ComPortConnection<?> updateConnection(ComPortType comPortType,
                                           int portNumber,
                                           ComPortConnection<?> connection,
                                           ISystems<?, ?> aSystem,
                                           UUID... groupOverride);

    /**
     * Turns a connection into grader connection properties for the same port type and number.
     */
    UWEGraderConnectionProperties<?> toConnectionProperties(ComPortType comPortType,
                                              int portNumber,
                                              ComPortConnection<?> connection,
                                              ISystems<?, ?> aSystem,
                                              UUID... groupOverride);
    /**
     * Builds the properties from a resource item, matching the resource-item overload of
     * toConnection.
     */
    UWEGraderConnectionProperties<?> toConnectionProperties(IResourceItem<?,?> connection,
                                              ISystems<?, ?> aSystem,
                                              UUID... groupOverride);

    /**
     * The only method with no system or group parameters.
     */
    List<String> listPrinters();
}
