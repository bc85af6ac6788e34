/*
 * Serves as the base for the barcode batch queue consumers. It parses each RabbitMQ message body
 * as JSON into a UWEServerMessage and enters the service scope with the message's farm, packshed,
 * session and storage key. It then calls transactionalConsume and consumeAfter on the injector's
 * instance of the concrete listener class, and exits the scope in finally whatever the outcome.
 * Subclasses implement consume(UWEServerMessage) and may override consumeAfter to act after the
 * transactional call has returned.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.google.inject.Inject;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import jakarta.transaction.Transactional;

import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.scoping.ServiceScoper;
import za.co.pelbeto.server.services.DefaultListener;
import za.co.pelbeto.server.services.IBarcodeService;

@Log
public abstract class DefaultBarcodeBatchListener extends DefaultListener<DefaultBarcodeBatchListener> implements QueueConsumer
{
    @Inject
    protected ServiceScoper scope;

    protected IBarcodeService<?> barcodeService;

    @Override
    public void consume(RabbitMQMessage message)
    {
        try
        {
            var body = message.body().toString();
            UWEServerMessage serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                    .readValue(body, UWEServerMessage.class);
            scope.enter(
                    serverMessage.getFarmId(),
                    serverMessage.getPackshedId(),
                    serverMessage.getPackingSessionId(),
                    serverMessage.getLocalStorageKey(), 2025
            );

            // Guice-enhanced subclasses are resolved back to their original class
            String canonicalName = this.getClass().getCanonicalName();
            Class<?> clazz = this.getClass();
            if (canonicalName.contains("EnhancerByGuice"))
            {
                // The generated class name carries a suffix that starts at "$$", so cutting there
                // gives the listener's own class name for the injector lookup.
                canonicalName = canonicalName.substring(0, canonicalName.indexOf("$$"));
                clazz = Class.forName(canonicalName);
            }
            DefaultBarcodeBatchListener defaultWebServerListener = (DefaultBarcodeBatchListener) IGuiceContext.get(clazz);
            // consumeAfter runs only when transactionalConsume returns normally; any exception
            // skips it and is logged below, so no exception leaves this method.
            defaultWebServerListener.transactionalConsume(serverMessage);
            defaultWebServerListener.consumeAfter();
        } catch (Exception e)
        {
            log.log(Level.SEVERE, "Cannot process message", e);
        } finally
        {
            scope.exit();
        }

    }

    /**
     * barcodeService stays null until the injector calls this method after construction.
     */
    @Inject
    void configure()
    {
        barcodeService = IGuiceContext.get(IBarcodeService.class);
    }

    /**
     * Only the subclass's consume runs inside the transaction; consumeAfter is called separately
     * and runs outside it.
     */
    @Transactional
    public void transactionalConsume(UWEServerMessage serverMessage) throws Exception
    {
        consume(serverMessage);
    }

    public void consumeAfter()
    {

    }

    public abstract void consume(UWEServerMessage serverMessage) throws Exception;
}
