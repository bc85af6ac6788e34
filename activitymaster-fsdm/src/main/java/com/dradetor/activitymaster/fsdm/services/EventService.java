/*
 * Stores and looks up events and event types, holding no state between calls. createEvent gives
 * the event its id and stamps and links it to its type, all in one committed transaction of its
 * own, and hands it back in a future that is already complete. Type creation and lookups run
 * through Warehouse.tx, in the thread's transaction.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IEventService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEvent;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventType;
import com.google.inject.Singleton;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds events and event types.
 */
@Singleton
public class EventService implements IEventService<EventService>
{
	@Override
	public IEvent<?, ?> get()
	{
		// A new, unsaved event; nothing is persisted here.
		return new Event();
	}

	/**
	 * Stored in a transaction of its own: the future completes once the row is committed, so work handed on from it
	 * (to another thread and transaction) finds the row.
	 */
	@Override
	public CompletableFuture<IEvent<?, ?>> createEvent(String eventType, String id, ISystems<?, ?> system, UUID... identityToken)
	{
		try
		{
			return CompletableFuture.completedFuture(Warehouse.newTx(() -> {
				Event event = new Event();
				// A null id is replaced by a random UUID string; a given id is used as it stands.
				event.setId(id == null ? UUID.randomUUID()
				                             .toString() : id);
				Warehouse.stampNew(event, system);
				Warehouse.em()
				         .persist(event);
				// The type link is added after persist, inside the same transaction, so the event
				// and its type commit together or not at all.
				event.addEventType(eventType, DefaultClassifications.NoClassification.toString(), null, system);
				return event;
			}));
		}
		catch (RuntimeException e)
		{
			// The work runs on the calling thread, so a runtime failure inside the transaction
			// reaches the caller as a failed future rather than a thrown exception.
			return CompletableFuture.failedFuture(e);
		}
	}

	@Override
	public void createEventType(String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.named(EventType.class, name, description, system));
	}

	@Override
	public IEvent<?, ?> find(String id)
	{
		// A null id returns null without opening a transaction; an id with no row also gives null.
		return id == null ? null : Warehouse.tx(() -> Warehouse.em()
		                                                     .find(Event.class, id));
	}
}
