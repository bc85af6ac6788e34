/*
 * Filters repeated barcodes before they move on. Each message's barcode is checked first against a
 * static list of recent barcode strings, then against the received_barcodes table. A new barcode
 * is inserted there, recorded as a BarcodeReceived event whose type value is the barcode string,
 * and a server message goes to the BarcodeMeasurementsListener queue. The queue allows one
 * consumer, fetches one message at a time and turns auto-ack off, and consume is synchronized.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEvent;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEventQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEventType;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.persistence.EntityManager;
import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import lombok.extern.log4j.Log4j2;

import za.co.pelbeto.client.barcodes.Barcode;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@Log4j2
@QueueDefinition(value = "BarcodeDuplicateCheck",
		options = @QueueOptions(singleConsumer = true,
				fetchCount = 1, autoAck = false))
public class BarcodeDuplicateCheckListener extends DefaultBarcodeListener {

    @Inject
    @Named("BarcodeMeasurementsListener")
    private QueuePublisher barcodeBatchPublisher;

    /**
     * Static, so it is shared by every instance; it holds toString() forms in insertion order, so
     * the first entry is the oldest, and contains scans at most 200 entries.
     */
    private static final List<String> previousBarcodes = new ArrayList<>(200);


    @Transactional
    @Override
    public synchronized void consume(UWEServerMessage message) throws JsonProcessingException, ExecutionException, InterruptedException {
        Map<String, Object> data = message.getData();

        Barcode barcode = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(data.get("barcode"), Barcode.class);
        if (!previousBarcodes.contains(barcode.toString())) {
            // At 200 entries one is dropped before the add, so the size stays at 200: 200 becomes
            // 199, then 200 again.
            if(previousBarcodes.size() > 199){
                // evict the oldest remembered barcode
                previousBarcodes.removeFirst();
            }
            // The string is remembered before any database work, which is why the catch below must
            // remove it when that work fails.
            previousBarcodes.add(barcode.toString());
            try {

            IEventService<?> eventService = IGuiceContext.get(IEventService.class);
            IEventQueryBuilder eventSearch = (IEventQueryBuilder) eventService.get().builder();
            EntityManager entityManager = eventSearch.getEntityManager();
            // The database check uses getGeneratedString, not the toString form kept in memory,
            // and fetches at most one row because only existence matters.
            List<String> bc = entityManager.createNativeQuery("select * from received_barcodes where value = :value\n", String.class)
                    .setParameter("value", barcode.getGeneratedString())
                    .setMaxResults(1)
                    .getResultList();
            if (!bc.isEmpty()) {
                log.warn("Duplicate Barcode - " + barcode);
            } else {
                // Kept for the check after a restart, when the in-memory list starts empty.
                entityManager.createNativeQuery("insert into received_barcodes (value) values (:value)")
                        .setParameter("value", barcode.getGeneratedString())
                        .executeUpdate();
                // get() waits for the event to be created; if no matching event type is found, the
                // value is not set but the message is still published.
                IEvent<?, ?> barcodeReceived = eventService.createEvent("BarcodeReceived", system,
                        identityToken).get();

                Optional<? extends IRelationshipValue<?,IEventType<?,?>,?>> eventType = barcodeReceived.findEventType(DefaultClassifications.NoClassification.toString(), "BarcodeReceived", null, system,
                        identityToken);
                IRelationshipValue<?,IEventType<?,?>,?> et;
                if(eventType.isPresent())
                {
                    et = eventType.get();
                    et.setValue(barcode.getGeneratedString());
                    et.update(system, identityToken);
                }
                barcodeBatchPublisher.publish(writeValueAsString(getServerMessage()));
            }
            } catch (Exception e) {
                // not handled, so forget it and let the redelivered message be processed again
                previousBarcodes.remove(barcode.toString());
                throw e;
            }
        } else {
            // A hit in memory is only logged at debug level, and nothing is stored or published.
            log.debug("Duplicate Barcode - In Memory - " + barcode);
        }
    }

    @Override
    public void consumeAfter() {

    }
}
