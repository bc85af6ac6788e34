package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEvent;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds events and event types.
 */
public interface IEventService<J extends IEventService<J>>
{

	/**
	 * An event with no row behind it, to reach the query builder.
	 */
	IEvent<?, ?> get();

	/**
	 * Creates an event of the type with the id.
	 */
	CompletableFuture<IEvent<?, ?>> createEvent(String eventType, String id, ISystems<?, ?> system, UUID... identityToken);

	default CompletableFuture<IEvent<?, ?>> createEvent(String eventType, ISystems<?, ?> system, UUID... identityToken)
	{
		return createEvent(eventType, UUID.randomUUID()
		                                  .toString(), system, identityToken);
	}

	void createEventType(String name, String description, ISystems<?, ?> system, UUID... identityToken);

	default void createEventType(String name, ISystems<?, ?> system, UUID... identityToken)
	{
		createEventType(name, name, system, identityToken);
	}

	default void createEventType(Enum<?> name, ISystems<?, ?> system, UUID... identityToken)
	{
		createEventType(name.toString(), name.toString(), system, identityToken);
	}

	IEvent<?, ?> find(String id);
}
