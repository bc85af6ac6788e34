/*
 * Declares an event row with its id, validity dates, warehouse creation time, expiry,
 * classification adding and event-type lookup. Q is the event's query builder, and the type bounds
 * tie builder and event together so each names the other's type.
 */
package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * An event: something that happened.
 */
public interface IEvent<J extends IEvent<J, Q>, Q extends IEventQueryBuilder<Q, J>> extends IWarehouseTable
{

	/**
	 * A String id, unlike the UUID ids of the type interfaces such as IEventType.
	 */
	String getId();

	/**
	 * Returns a query builder whose entity type is this same event type J.
	 */
	Q builder();

	OffsetDateTime getEffectiveFromDate();

	OffsetDateTime getEffectiveToDate();

	OffsetDateTime getWarehouseCreatedTimestamp();

	/**
	 * Ends this row now.
	 */
	void expire();

	/**
	 * Adds the classification with the value.
	 */
	void addClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The event's type link of the classification (and value, when given).
	 */
	Optional<IRelationshipValue<IEvent<?, ?>, IEventType<?, ?>, ?>> findEventType(String classificationName, String eventType, String value, ISystems<?, ?> system, UUID... identityToken);
}
