/*
 * Maps one Event.EventXResourceItem row, linking an event to a resource item under a UUID key. The
 * inherited relationship code reads the event through getPrimary and the resource item through
 * getSecondary, and the setters return this so a new link is built by chaining.
 * configureSecurityEntity ties an EventXResourceItemSecurityToken to the link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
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
 * Links a Event to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXResourceItem")
@Access(AccessType.FIELD)
public class EventXResourceItem
		extends WarehouseClassificationRelationshipTable<Event, ResourceItem, EventXResourceItem, EventXResourceItemQueryBuilder, UUID, EventXResourceItemSecurityToken>
{
	@Id
	@Column(name = "EventXResourceItemID", nullable = false)
	UUID id;
	/**
	 * The event end is mandatory and is loaded lazily when first touched.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	/**
	 * The resource item end may be left null, and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID")
	ResourceItem resourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXResourceItem setId(UUID id)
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
	public ResourceItem getSecondary()
	{
		return resourceItemID;
	}

	public EventXResourceItem setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}

	public EventXResourceItem setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}

	/**
	 * Points the token at this link by setting its base. A null token throws NullPointerException.
	 */
	@Override
	public void configureSecurityEntity(EventXResourceItemSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
