/*
 * Maps a kind of event, keyed by a UUID, with a required name of up to 500 characters and an
 * optional description of up to 2000. It names EventTypesSecurityToken as its security entity, and
 * toString prints the name. Event reaches these rows through its TYPES link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events.IEventType;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventTypeQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * A kind of event.
 */
@Entity
@Table(schema = "Event", name = "EventType")
@Access(AccessType.FIELD)
public class EventType
		extends WarehouseSCDTable<EventType, EventTypeQueryBuilder, UUID, EventTypesSecurityToken>
		implements IEventType<EventType, EventTypeQueryBuilder>
{
	@Id
	@Column(name = "EventTypeID", nullable = false)
	UUID id;
	@Column(name = "EventTypeName", nullable = false, length = 500)
	String name;
	@Column(name = "EventTypeDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public EventType setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public EventType setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Points the given token row at this event type through setBase, so the token refers to the
	 * type it guards.
	 */
	@Override
	public void configureSecurityEntity(EventTypesSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	@Override
	public String toString()
	{
		return name;
	}
}
