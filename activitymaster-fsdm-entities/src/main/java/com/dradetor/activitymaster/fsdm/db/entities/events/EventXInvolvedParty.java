/*
 * Maps one Event.EventXInvolvedParty row, linking an event to an involved party under a UUID key.
 * getPrimary exposes the event and getSecondary the party for the inherited relationship code, and
 * the setters return this for chaining. configureSecurityEntity ties an
 * EventXInvolvedPartySecurityToken back to the link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXInvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedParty;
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
 * Links a Event to a InvolvedParty, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXInvolvedParty")
@Access(AccessType.FIELD)
public class EventXInvolvedParty
		extends WarehouseClassificationRelationshipTable<Event, InvolvedParty, EventXInvolvedParty, EventXInvolvedPartyQueryBuilder, UUID, EventXInvolvedPartySecurityToken>
{
	@Id
	@Column(name = "EventXInvolvedPartyID", nullable = false)
	UUID id;
	/**
	 * Mandatory event end, loaded lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	/**
	 * Optional party end. The referenced InvolvedPartyID is the party's string key, so this join
	 * column holds text rather than a UUID.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "InvolvedPartyID", referencedColumnName = "InvolvedPartyID")
	InvolvedParty involvedPartyID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXInvolvedParty setId(UUID id)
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
	public InvolvedParty getSecondary()
	{
		return involvedPartyID;
	}

	public EventXInvolvedParty setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}

	public EventXInvolvedParty setInvolvedPartyID(InvolvedParty involvedPartyID)
	{
		this.involvedPartyID = involvedPartyID;
		return this;
	}

	/**
	 * Setting the token's base to this link is how the token row gets its reference to the link. A
	 * null token throws NullPointerException.
	 */
	@Override
	public void configureSecurityEntity(EventXInvolvedPartySecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
