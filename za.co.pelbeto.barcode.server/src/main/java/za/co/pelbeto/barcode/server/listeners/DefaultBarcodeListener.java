/*
 * Turns each raw queue message into a UWEServerMessage by parsing its body as JSON with the shared
 * object mapper, and keeps it in a field. It then hands the message to the subclass's consume
 * through transactionalConsume, and calls consumeAfter only if that returns normally. Guice runs
 * configure after injection, which fills the grader system and identity token that subclasses pass
 * to event calls.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;

import io.vertx.rabbitmq.RabbitMQMessage;

import jakarta.transaction.Transactional;

import java.util.UUID;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@Log
public abstract class DefaultBarcodeListener<J extends DefaultBarcodeListener<J>> implements QueueConsumer, IUWESystem {

    /**
     * Both are null until configure has run.
     */
    protected ISystems<?, ?> system;
    protected UUID identityToken;

    /**
     * This must equal ServerCraftSystem.GraderCraftSystemName.
     */
    private static final String GraderSystemName = "GraderSystem";

    @Override
    public void consume(RabbitMQMessage message) {
        try {
            String contents = message.body().toString();
            log.fine("Received Barcode - " + contents);

            // The message is kept in a field so subclasses can re-publish it through
            // getServerMessage. Each incoming message overwrites it.
            serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
					.readValue(contents, UWEServerMessage.class);

            // Because of the order of these calls, consumeAfter is skipped when parsing or the
            // subclass throws.
            this.transactionalConsume(serverMessage);
            consumeAfter();
        } catch (Throwable T) {
            // Every failure, including a rethrown subclass exception, ends here. It is logged as
            // severe and goes no further, so this method never throws.
            log.log(Level.SEVERE, "Unable to work on message incoming", T);
        }
    }

    public abstract void consume(UWEServerMessage message) throws Exception;

    /**
     * Holds only the latest message, so getServerMessage returns whatever arrived most recently.
     */
    private UWEServerMessage serverMessage;

    public UWEServerMessage getServerMessage() {
        return serverMessage;
    }

    @Transactional
    public void transactionalConsume(UWEServerMessage serverMessage) throws Exception {
        consume(serverMessage);
    }

    public void consumeAfter() {

    }

    /**
     * Guice calls this after injection, so the system and token are looked up once per instance.
     */
    @Inject
    @Transactional
    void configure() {
		system = IActivityMasterService.getISystem(GraderSystemName);
		identityToken = IActivityMasterService.getISystemToken(GraderSystemName);
    }
}
