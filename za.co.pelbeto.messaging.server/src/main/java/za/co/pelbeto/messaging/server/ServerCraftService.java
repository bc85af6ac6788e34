/*
 * Maps serial com port connections and their message timing settings between callers and the
 * cerial master and resource item services. The settings live as classifications on the com port's
 * resource item. The properties methods write them on a Vert.x blocking worker once the connection
 * future completes. They are read back through one classification pivot row whose column positions
 * must match the order of the names requested. The find methods fall back to the create methods
 * when nothing usable is stored, and services are fetched from IGuiceContext on each call.
 */
package za.co.pelbeto.messaging.server;

import com.google.inject.Inject;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.ICerialMasterService;
import com.dradetor.activitymaster.cerialmaster.services.enumerations.CerialMasterClassifications;
import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;

import io.vertx.core.Future;
import io.vertx.core.Vertx;

import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.UUID;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import lombok.extern.log4j.Log4j2;

import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.server.enumerations.ComServerClassifications;
import za.co.pelbeto.messaging.server.enumerations.GraderCraftClassifications;
import za.co.pelbeto.messaging.server.services.IServerCraftService;

@Log4j2
public class ServerCraftService
        implements IServerCraftService<ServerCraftService> {

    /**
     * Runs the classification writes off the event loop; only createConnectionProperties and
     * updateConnectionProperties use it, so it must be injected before either is called.
     */
    @Inject
    private Vertx vertx;

    /**
     * Returns graderConnection straight away, before the connection future or the blocking writes
     * finish, so its id is set later on the worker and is not yet there right after the call. Any
     * setting left null on graderConnection is stored with a default.
     */
    @Transactional
    @Override
    public UWEGraderConnectionProperties<?> createConnectionProperties(ComPortType serverType, int comPort, UWEGraderConnectionProperties<?> graderConnection, ISystems<?, ?> system, UUID... identityToken) {

        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        IResourceItemService<?> resourceItemService =  IGuiceContext.get(IResourceItemService.class);

        // The connection is described only by port number and type; addOrUpdateConnection yields
        // the stored record whose id is used below.
        ComPortConnection<?> comPortConnection = new ComPortConnection(comPort, serverType);
        Future<ComPortConnection<?>> connection = service.addOrUpdateConnection(comPortConnection, system, identityToken);
        connection.onComplete(ar -> {
            // ar.result() is null when the future failed, but the early return below means result
            // is only used on success.
            ComPortConnection result = ar.result();
            if (ar.failed())
            {
                log.error("Error creating connection: " + ar.cause().getMessage());
                return;
            }
            // The writes run as one callable on a worker thread; a failure there is only logged
            // through onFailure and never reaches the caller, whose return value has already been
            // handed back.
            vertx.executeBlocking(TransactionalCallable.of(() -> {
                        IResourceItem<?, ?> comPortResourceItem = result.getResourceItem();
                        comPortResourceItem =resourceItemService.findByUUID(UUID.fromString(result.getId()));
                // Copies the stored item's id into graderConnection, the only change this method
                // makes to that object.
                graderConnection.setId(UUID.fromString(comPortResourceItem.getId()));

                // Objects.toString gives the default text when a getter returns null, e.g. a null
                // interval is stored as "20" while 15 is stored as "15"; delays default to "1000",
                // timeouts to "3000" and retries to "3".
                comPortResourceItem.addOrReuseClassification(GraderCraftClassifications.ServerInterval, Objects.toString(graderConnection.getServerInterval(), "20"), system, identityToken);

                // Each message kind (general, save, image, image verify, gap) gets the same delay,
                // timeout and retry trio, so a new kind needs three writes here, three in
                // updateConnectionProperties and three pivot names in both readers.
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.GeneralDelay, Objects.toString(graderConnection.getGeneralMessageDelay(), "1000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.GeneralTimeout, Objects.toString(graderConnection.getGeneralMessageTimeout(), "3000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.GeneralRetry, Objects.toString(graderConnection.getGeneralMessageRetry(), "3"), system, identityToken);

                comPortResourceItem.addOrReuseClassification(ComServerClassifications.SaveDelay, Objects.toString(graderConnection.getSaveMessageDelay(), "1000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.SaveTimeout, Objects.toString(graderConnection.getSaveMessageTimeout(), "3000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.SaveRetry, Objects.toString(graderConnection.getSaveMessageRetry(), "3"), system, identityToken);

                comPortResourceItem.addOrReuseClassification(ComServerClassifications.ImageDelay, Objects.toString(graderConnection.getImageMessageDelay(), "1000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.ImageTimeout, Objects.toString(graderConnection.getImageMessageTimeout(), "3000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.ImageRetry, Objects.toString(graderConnection.getImageMessageRetry(), "3"), system, identityToken);

                comPortResourceItem.addOrReuseClassification(ComServerClassifications.ImageVerifyDelay, Objects.toString(graderConnection.getImageVerifyMessageDelay(), "1000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.ImageVerifyTimeout, Objects.toString(graderConnection.getImageVerifyMessageTimeout(), "3000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.ImageVerifyRetry, Objects.toString(graderConnection.getImageVerifyMessageRetry(), "3"), system, identityToken);

                comPortResourceItem.addOrReuseClassification(ComServerClassifications.GapDelay, Objects.toString(graderConnection.getGapMessageDelay(), "1000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.GapTimeout, Objects.toString(graderConnection.getGapMessageTimeout(), "3000"), system, identityToken);
                comPortResourceItem.addOrReuseClassification(ComServerClassifications.GapRetry, Objects.toString(graderConnection.getGapMessageRetry(), "3"), system, identityToken);
                return true;
            })).onFailure(e -> log.error("Error creating connection properties: " + e.getMessage()));
        });
        return graderConnection;
    }

    /**
     * Looks the connection up by port and type. When none is found, a fresh properties object goes
     * to createConnectionProperties, so defaults are stored wherever its getters return null, and
     * that object comes back before the writes finish.
     */
    @Override
    @Transactional
    public UWEGraderConnectionProperties<?> findConnectionProperties(ComPortType serverType, int comPort, ISystems<?, ?> system, UUID... identityToken) {
        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        ComPortConnection<?> connection = service.findComPortConnection(new ComPortConnection<>(comPort, serverType), system, identityToken);
        if (connection == null) {
            return createConnectionProperties(serverType, comPort, new UWEGraderConnectionProperties<>(), system, identityToken);
        }
        // Only the lookup result is checked above, so a null from toConnectionProperties, when the
        // pivot has no row, is returned to the caller as is.
        return toConnectionProperties(connection.getResourceItem(), system, identityToken);
    }

    /**
     * Unlike createConnectionProperties, every getter is turned into text with toString and no
     * default, so all sixteen settings must be non-null; a null one throws inside the worker, is
     * only logged, and the writes after it are skipped. The id of connection is never set here and
     * the object is returned before the writes run.
     */
    @Override
    @Transactional
    public UWEGraderConnectionProperties<?> updateConnectionProperties(ComPortType serverType, int comPort, UWEGraderConnectionProperties<?> connection, ISystems<?, ?> system, UUID... identityToken) {
        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        IResourceItemService<?> resourceItemService =  IGuiceContext.get(IResourceItemService.class);
        ComPortConnection<?> comPortConnection = new ComPortConnection(comPort, serverType);
        Future<ComPortConnection<?>> comConnectionFuture = service.addOrUpdateConnection(comPortConnection, system, identityToken);
        comConnectionFuture.onComplete(ar -> {
            // As in createConnectionProperties, result is null on failure and is only read in the
            // success branch.
            ComPortConnection result = ar.result();
            if (ar.succeeded())
            {
                // Passing false as the ordered flag lets Vert.x run this task in parallel with
                // other blocking tasks from the same context instead of queuing it behind them.
                vertx.executeBlocking(TransactionalCallable.of(() -> {
                    IResourceItem<?, ?> comPortResourceItem = result.getResourceItem();
                    // The item is looked up by the id of the connection result, so the properties
                    // object need not carry an id yet.
                    comPortResourceItem =resourceItemService.findByUUID(UUID.fromString(result.getId()));

                    // Where createConnectionProperties calls addOrReuseClassification, this method
                    // calls addOrUpdateClassification with the caller's values.
                    comPortResourceItem.addOrUpdateClassification(GraderCraftClassifications.ServerInterval, connection.getServerInterval().toString(), system, identityToken);

                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.GeneralDelay, connection.getGeneralMessageDelay().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.GeneralTimeout, connection.getGeneralMessageTimeout().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.GeneralRetry, connection.getGeneralMessageRetry().toString(), system, identityToken);

                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.SaveDelay, connection.getSaveMessageDelay().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.SaveTimeout, connection.getSaveMessageTimeout().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.SaveRetry, connection.getSaveMessageRetry().toString(), system, identityToken);

                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.ImageDelay, connection.getImageMessageDelay().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.ImageTimeout, connection.getImageMessageTimeout().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.ImageRetry, connection.getImageMessageRetry().toString(), system, identityToken);

                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.ImageVerifyDelay, connection.getImageVerifyMessageDelay().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.ImageVerifyTimeout, connection.getImageVerifyMessageTimeout().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.ImageVerifyRetry, connection.getImageVerifyMessageRetry().toString(), system, identityToken);

                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.GapDelay, connection.getGapMessageDelay().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.GapTimeout, connection.getGapMessageTimeout().toString(), system, identityToken);
                    comPortResourceItem.addOrUpdateClassification(ComServerClassifications.GapRetry, connection.getGapMessageRetry().toString(), system, identityToken);
                    return true;
                },true), false).onFailure(e -> log.error("Error updating connection properties: " + e.getMessage()));
            }
            else
            {
                log.error("Error updating connection: " + ar.cause().getMessage());
            }
        });

        return connection;
    }

    /**
     * A null graderConnection is replaced by one built from comPort and serverType; when a
     * connection is given, those two arguments go unused. The service future is returned
     * unchanged, so its failure reaches the caller.
     */
    @Override
    public Future<ComPortConnection<?>> createConnection(ComPortType serverType, int comPort, ComPortConnection<?> graderConnection, ISystems<?, ?> system, UUID... identityToken)
    {
        if (graderConnection == null)
        {
            graderConnection = new ComPortConnection(comPort, serverType);
        }

        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        return service.addOrUpdateConnection(graderConnection, system, identityToken);
    }

    /**
     * Every path ends in a future. A NoSuchElementException, a null connection, a missing resource
     * item or item id, or a pivot with no row each lead to createConnection with a new connection
     * for the same port and type. Only a complete match is wrapped in an already succeeded future.
     */
    @Override
    public Future<ComPortConnection<?>> findConnection(ComPortType serverType, int comPort, ISystems<?, ?> system, UUID... identityToken)
    {
        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        ComPortConnection<?> connection;
        try {
            connection = service.findComPortConnection(new ComPortConnection(comPort, serverType), system, identityToken);
        }catch (NoSuchElementException nse)
        {
            return createConnection(serverType, comPort, new ComPortConnection<>(comPort, serverType), system, identityToken);
        }
        // The checks short-circuit left to right, so getResourceItem() and getId() are only called
        // once the value before them is known to be non-null.
        if (connection == null || connection.getResourceItem() == null || connection.getResourceItem().getId() == null) {
            return createConnection(serverType, comPort, new ComPortConnection<>(comPort, serverType), system, identityToken);
        }
        // r is the connection rebuilt from the port and type stored as classifications, looked up
        // again, rather than the one just found.
        var r = toConnection(connection.getResourceItem(), system, identityToken);
        if (r == null)
            return createConnection(serverType, comPort, new ComPortConnection<>(comPort, serverType), system, identityToken);
        return Future.succeededFuture(r);
    }

    /**
     * The future from addOrUpdateConnection is discarded, so the caller gets back the same object
     * it passed in, possibly before the update finishes, and learns nothing of a failure.
     */
    @Override
    @Transactional
    public ComPortConnection<?> updateConnection(ComPortType serverType, int comPort, ComPortConnection<?> connection, ISystems<?, ?> system, UUID... identityToken)
    {
        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        service.addOrUpdateConnection(connection, system, identityToken);
        return connection;
    }

    /**
     * serverType and comPort go unused; port and type come from the classifications stored on the
     * given connection's resource item.
     */
    @Override
    public ComPortConnection<?> toConnection(ComPortType serverType, int comPort, ComPortConnection<?> connectionWithResourceItem, ISystems<?, ?> system, UUID... identityToken)
    {
        return toConnection(connectionWithResourceItem.getResourceItem(), system, identityToken);
    }

    /**
     * Reads one pivot row of classification values for the resource item and takes the device type
     * and port number from it. It then asks the cerial master service for the connection with that
     * port and type, or returns null when the pivot is empty.
     */
    @Override
    @Transactional
    public ComPortConnection<?> toConnection(IResourceItem<?, ?> comPortResourceItem, ISystems<?, ?> system, UUID... identityToken)
    {
        // The code reads the device type at row index 1 and each requested name from index 2 in
        // the order listed. So ServerID is at 2, ServerInterval at 3, and ComPortNumber, the
        // eighteenth name, at 2 + 17 = 19. Reordering or adding names shifts these indices here
        // and in toConnectionProperties.
        List<Object[]> values = comPortResourceItem.builder().getClassificationsValuePivot(
                CerialMasterClassifications.ComPortDeviceType.toString(), comPortResourceItem.getId().toString(), system, identityToken,
                GraderCraftClassifications.ServerID.toString(),
                GraderCraftClassifications.ServerInterval.toString(),

                ComServerClassifications.GeneralDelay.toString(),
                ComServerClassifications.GeneralTimeout.toString(),
                ComServerClassifications.GeneralRetry.toString(),

                ComServerClassifications.SaveDelay.toString(),
                ComServerClassifications.SaveTimeout.toString(),
                ComServerClassifications.SaveRetry.toString(),

                ComServerClassifications.ImageDelay.toString(),
                ComServerClassifications.ImageTimeout.toString(),
                ComServerClassifications.ImageRetry.toString(),

                ComServerClassifications.ImageVerifyDelay.toString(),
                ComServerClassifications.ImageVerifyTimeout.toString(),
                ComServerClassifications.ImageVerifyRetry.toString(),

                ComServerClassifications.GapDelay.toString(),
                ComServerClassifications.GapTimeout.toString(),
                ComServerClassifications.GapRetry.toString(),

                CerialMasterClassifications.ComPortNumber.toString()
        );
        // An empty pivot gives null, which findConnection treats as not found and answers with
        // createConnection.
        if (values.isEmpty())
            return null;

        // Only the first row is used; any further rows are ignored.
        Object[] row = values.stream().findFirst().orElseThrow();
        var deviceTypeS = row[1].toString();
        var comPortNumberString = row[19].toString();
        // Integer.valueOf throws NumberFormatException unless the stored port is a whole number.
        // ComPortType.valueOf throws IllegalArgumentException unless the stored text equals a
        // constant name exactly, case included.
        Integer comPort = Integer.valueOf(comPortNumberString);
        ComPortType serverType = ComPortType.valueOf(deviceTypeS);
        ComPortConnection<?> comPortConnection = new ComPortConnection(comPort, serverType);

        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        return service.findComPortConnection(comPortConnection, system, identityToken);
    }

    @Override
    public UWEGraderConnectionProperties<?> toConnectionProperties(ComPortType serverType, int comPort, ComPortConnection<?> connectionWithResourceItem, ISystems<?, ?> system, UUID... identityToken)
    {
        return toConnectionProperties(connectionWithResourceItem.getResourceItem(), system, identityToken);
    }

    /**
     * Same pivot read as toConnection, then each column is parsed into its setter. The id comes
     * from the connection found for the stored port and type, not from the resource item.
     */
    @Override
    @Transactional
    public UWEGraderConnectionProperties<?> toConnectionProperties(IResourceItem<?, ?> comPortResourceItem, ISystems<?, ?> system, UUID... identityToken)
    {
        List<Object[]> values = comPortResourceItem.builder().getClassificationsValuePivot(
                CerialMasterClassifications.ComPortDeviceType.toString(), comPortResourceItem.getId().toString(), system, identityToken,
                GraderCraftClassifications.ServerID.toString(),
                GraderCraftClassifications.ServerInterval.toString(),

                ComServerClassifications.GeneralDelay.toString(),
                ComServerClassifications.GeneralTimeout.toString(),
                ComServerClassifications.GeneralRetry.toString(),

                ComServerClassifications.SaveDelay.toString(),
                ComServerClassifications.SaveTimeout.toString(),
                ComServerClassifications.SaveRetry.toString(),

                ComServerClassifications.ImageDelay.toString(),
                ComServerClassifications.ImageTimeout.toString(),
                ComServerClassifications.ImageRetry.toString(),

                ComServerClassifications.ImageVerifyDelay.toString(),
                ComServerClassifications.ImageVerifyTimeout.toString(),
                ComServerClassifications.ImageVerifyRetry.toString(),

                ComServerClassifications.GapDelay.toString(),
                ComServerClassifications.GapTimeout.toString(),
                ComServerClassifications.GapRetry.toString(),

                CerialMasterClassifications.ComPortNumber.toString()
        );
        if (values.isEmpty())
            return null;

        Object[] row = values.stream().findFirst().orElseThrow();
        var deviceTypeS = row[1].toString();
        var comPortNumberString = row[19].toString();
        Integer comPort = Integer.valueOf(comPortNumberString);
        ComPortType serverType = ComPortType.valueOf(deviceTypeS);
        ComPortConnection<?> wanted = new ComPortConnection(comPort, serverType);

        ICerialMasterService<?> service = IGuiceContext.get(ICerialMasterService.class);
        ComPortConnection<?> comPortConnection = service.findComPortConnection(wanted, system, identityToken);
        UWEGraderConnectionProperties<?> connection = new UWEGraderConnectionProperties<>();
        // UUID.fromString throws IllegalArgumentException if the connection id is not in UUID text
        // form.
        connection.setId(UUID.fromString(comPortConnection.getId()));
        // The interval, delays and timeouts use Integer.valueOf, which accepts only whole numbers
        // such as "1000". Retries use Double.valueOf, which turns a stored "3" into 3.0.
        connection.setServerInterval(Integer.valueOf(row[3].toString()));
        connection.setGeneralMessageDelay(Integer.valueOf(row[4].toString()));
        connection.setGeneralMessageTimeout(Integer.valueOf(row[5].toString()));
        connection.setGeneralMessageRetry(Double.valueOf(row[6].toString()));

        connection.setSaveMessageDelay(Integer.valueOf(row[7].toString()));
        connection.setSaveMessageTimeout(Integer.valueOf(row[8].toString()));
        connection.setSaveMessageRetry(Double.valueOf(row[9].toString()));

        connection.setImageMessageDelay(Integer.valueOf(row[10].toString()));
        connection.setImageMessageTimeout(Integer.valueOf(row[11].toString()));
        connection.setImageMessageRetry(Double.valueOf(row[12].toString()));

        connection.setImageVerifyMessageDelay(Integer.valueOf(row[13].toString()));
        connection.setImageVerifyMessageTimeout(Integer.valueOf(row[14].toString()));
        connection.setImageVerifyMessageRetry(Double.valueOf(row[15].toString()));

        connection.setGapMessageDelay(Integer.valueOf(row[16].toString()));
        connection.setGapMessageTimeout(Integer.valueOf(row[17].toString()));
        connection.setGapMessageRetry(Double.valueOf(row[18].toString()));

        return connection;
    }

    /**
     * Passing null for both flavor and attributes asks javax.print for every print service without
     * filtering. The names are listed in the order the lookup returns them, the list is empty when
     * there are none, and no field or argument is involved.
     */
    @Override
    @Transactional
    public List<String> listPrinters() {
        List<String> printerNames = new ArrayList<>();

        PrintService[] printServices =
                PrintServiceLookup.lookupPrintServices(null, null);
        for (PrintService printer : printServices) {
            printerNames.add(printer.getName());
        }

        return printerNames;
    }
}
