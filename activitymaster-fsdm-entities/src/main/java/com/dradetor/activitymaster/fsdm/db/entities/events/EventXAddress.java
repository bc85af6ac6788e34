/*
 * Maps a link row that ties one Event, as primary, to one Address, as secondary.
 * WarehouseClassificationRelationshipTable supplies the classification and value through
 * getPrimary and getSecondary. Unlike the Void link tables, it names EventXAddressSecurityToken,
 * and configureSecurityEntity binds each token to its link row. The caller sets the UUID key.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.address.Address;
import com.dradetor.activitymaster.fsdm.db.entities.events.Event;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXAddressQueryBuilder;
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
 * Links a Event to a Address, classified, with a value.
 */
@Entity
@Table(schema = "Event", name = "EventXAddress")
@Access(AccessType.FIELD)
public class EventXAddress
		extends WarehouseClassificationRelationshipTable<Event, Address, EventXAddress, EventXAddressQueryBuilder, UUID, EventXAddressSecurityToken>
{
	@Id
	@Column(name = "EventXAddressID", nullable = false)
	UUID id;
	/**
	 * The event end is mandatory, while the address below may be null, and getSecondary then
	 * returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventID", referencedColumnName = "EventID", nullable = false)
	Event eventID;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AddressID", referencedColumnName = "AddressID")
	Address addressID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXAddress setId(UUID id)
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
	public Address getSecondary()
	{
		return addressID;
	}

	public EventXAddress setEventID(Event eventID)
	{
		this.eventID = eventID;
		return this;
	}

	public EventXAddress setAddressID(Address addressID)
	{
		this.addressID = addressID;
		return this;
	}

	/**
	 * Points a token row back at this link through setBase, so its rights apply to this one
	 * event-address row.
	 */
	@Override
	public void configureSecurityEntity(EventXAddressSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
