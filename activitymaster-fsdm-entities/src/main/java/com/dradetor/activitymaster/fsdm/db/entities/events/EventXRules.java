/*
 * Maps one Event.EventXRules row, linking an event to a rules entity under a UUID key. getPrimary
 * and getSecondary hand the two ends to the inherited relationship code, while the chained setters
 * fill them for a new row. configureSecurityEntity ties an EventXRulesSecurityToken to the link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXRulesQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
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
 * Links a Event to a Rules, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXRules")
@Access(AccessType.FIELD)
public class EventXRules
		extends WarehouseClassificationRelationshipTable<Event, Rules, EventXRules, EventXRulesQueryBuilder, UUID, EventXRulesSecurityToken>
{
	@Id
	@Column(name = "EventXRulesID", nullable = false)
	UUID id;
	/**
	 * Mandatory, lazily loaded event end.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	/**
	 * Optional rules end; getSecondary returns null while it is unset.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RulesID", referencedColumnName = "RulesID")
	Rules rulesID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXRules setId(UUID id)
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
	public Rules getSecondary()
	{
		return rulesID;
	}

	public EventXRules setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}

	public EventXRules setRulesID(Rules rulesID)
	{
		this.rulesID = rulesID;
		return this;
	}

	/**
	 * Setting the token's base is what gives the token row its reference to this link.
	 */
	@Override
	public void configureSecurityEntity(EventXRulesSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
