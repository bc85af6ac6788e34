/*
 * Maps one row of the Event.EventXEventType table, which ties an event to an event type under a
 * UUID key. The inherited relationship code reads the two ends through getPrimary and
 * getSecondary, and the chained setters fill them before the row is stored. Unlike the other event
 * links here, it passes Void as the security-token type and does not override
 * configureSecurityEntity.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventType;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXEventTypeQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * Links a Event to a EventType, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXEventType")
@Access(AccessType.FIELD)
public class EventXEventType
		extends WarehouseClassificationRelationshipTable<Event, EventType, EventXEventType, EventXEventTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "EventXEventTypeID", nullable = false)
	UUID id;
	/**
	 * optional = false together with a non-null join column makes the event end mandatory, and
	 * lazy fetching loads it only when it is first accessed.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	/**
	 * The type end is optional, so getSecondary may return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EventTypeID", referencedColumnName = "EventTypeID")
	EventType eventTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXEventType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Event getPrimary()
	{
		return eventID;
	}

	@Override
	public EventType getSecondary()
	{
		return eventTypeID;
	}

	public EventXEventType setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}

	public EventXEventType setEventTypeID(EventType eventTypeID)
	{
		this.eventTypeID = eventTypeID;
		return this;
	}
}
