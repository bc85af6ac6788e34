/*
 * Maps an event row keyed by a String id of up to 100 characters and attaches classifications and
 * event types to it through link tables. The two Link constants name each link entity and the
 * attributes of its two ends. The add and find methods pass these constants to Warehouse helpers,
 * each call wrapped in Warehouse.tx. An add first resolves the other end, either a Classification
 * by name or an EventType through Warehouse.named, and then writes a link row that carries a
 * classification and a value. A find filters the link rows by this event's id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEvent;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEventType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

/**
 * An event: a barcode received, a unit weighed...
 */
@Entity
@Table(schema = "Event", name = "Event")
@Access(AccessType.FIELD)
public class Event
		extends WarehouseSCDTable<Event, EventQueryBuilder, String, Void>
		implements IEvent<Event, EventQueryBuilder>
{
	/**
	 * The strings are attribute names on the link entity: eventID for this side and
	 * classificationID or eventTypeID for the other. They must be changed together with those
	 * fields.
	 */
	public static final Link<EventXClassification> CLASSIFICATIONS = new Link<>(EventXClassification.class, "eventID", "classificationID");
	public static final Link<EventXEventType> TYPES = new Link<>(EventXEventType.class, "eventID", "eventTypeID");

	@Id
	@Column(name = "EventID", nullable = false, length = 100)
	String id;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public Event setId(String id)
	{
		this.id = id;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		// Matches by id only, so two instances with null ids are equal, and the hash code changes
		// once setId runs.
		return this == o || (o instanceof Event that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	@Override
	public void addClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The classification is looked up by name and system, then linked to this event, with the
		// same name also passed as the link's classification, together with the given value.
		Warehouse.tx(() -> Warehouse.add(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	/**
	 * Links the event to its type (created when missing) with the classification and value.
	 */
	public void addEventType(String eventType, String classificationName, String value, ISystems<?, ?> system)
	{
		// eventType is passed as both name arguments of Warehouse.named, so the type row it
		// resolves carries that one string twice.
		Warehouse.tx(() -> Warehouse.add(TYPES, this, Warehouse.named(EventType.class, eventType, eventType, system), classificationName, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IEvent<?, ?>, IEventType<?, ?>, ?>> findEventType(String classificationName, String eventType, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Filters TYPES link rows to this event's id, then by classification name, secondary name
		// and value, and returns what Warehouse.first yields. For example, ("Scan", "Received",
		// "42") matches only a link to a type named Received that is classified Scan with value
		// 42.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(TYPES, Find.of(getId())
		                                                                  .classification(classificationName)
		                                                                  .secondaryName(eventType)
		                                                                  .value(value))));
	}
}
