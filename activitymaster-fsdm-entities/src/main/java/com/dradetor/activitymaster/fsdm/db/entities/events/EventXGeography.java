/*
 * Maps one Event.EventXGeography row, linking an event to a place under a UUID key. The inherited
 * relationship code reads the event through getPrimary and the place through getSecondary, and the
 * setters return this so a new link can be built in one chain. configureSecurityEntity ties an
 * EventXGeographySecurityToken back to the link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXGeographyQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.geography.Geography;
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
 * Links a Event to a Geography, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXGeography")
@Access(AccessType.FIELD)
public class EventXGeography
		extends WarehouseClassificationRelationshipTable<Event, Geography, EventXGeography, EventXGeographyQueryBuilder, UUID, EventXGeographySecurityToken>
{
	@Id
	@Column(name = "EventXGeographyID", nullable = false)
	UUID id;
	/**
	 * Required end: a row without an event cannot be saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	/**
	 * Optional end, so getSecondary may return null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GeographyID", referencedColumnName = "GeographyID")
	Geography geographyID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXGeography setId(UUID id)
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
	public Geography getSecondary()
	{
		return geographyID;
	}

	public EventXGeography setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}

	public EventXGeography setGeographyID(Geography geographyID)
	{
		this.geographyID = geographyID;
		return this;
	}

	/**
	 * Points the given token's base at this link so the token row refers to it. A null token
	 * throws NullPointerException.
	 */
	@Override
	public void configureSecurityEntity(EventXGeographySecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
