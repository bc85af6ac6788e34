/*
 * Maps one Event.EventXProductSecurityToken row, keyed by a UUID and attached to exactly one
 * EventXProduct link held in base. The sibling link classes here call setBase on their own token
 * types from configureSecurityEntity, which is the shape this type offers through getBase and
 * setBase.
 */
package com.dradetor.activitymaster.fsdm.db.entities.events;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.events.EventXProduct;
import com.dradetor.activitymaster.fsdm.db.entities.events.builders.EventXProductSecurityTokenQueryBuilder;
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
 * The rights a security token has on a EventXProduct row.
 */
@Entity
@Table(schema = "Event", name = "EventXProductSecurityToken")
@Access(AccessType.FIELD)
public class EventXProductSecurityToken
		extends WarehouseSecurityTable<EventXProductSecurityToken, EventXProductSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "EventXProductSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * A token cannot be saved without its link, because the association is non-optional and the
	 * column non-nullable. The link itself loads lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "EventXProductID", referencedColumnName = "EventXProductID", nullable = false)
	EventXProduct base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public EventXProductSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public EventXProduct getBase()
	{
		return base;
	}

	public EventXProductSecurityToken setBase(EventXProduct base)
	{
		this.base = base;
		return this;
	}
}
