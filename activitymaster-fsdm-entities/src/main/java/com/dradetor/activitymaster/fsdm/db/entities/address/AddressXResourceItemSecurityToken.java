/*
 * Maps one row of Address.AddressXResourceItemSecurityToken, a security entry attached to a single
 * AddressXResourceItem link row that serves as its base. setBase is how that base is filled, in
 * the same way that the configureSecurityEntity methods of other entities fill the base of their
 * own tokens.
 */
package com.dradetor.activitymaster.fsdm.db.entities.address;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.address.AddressXResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.address.builders.AddressXResourceItemSecurityTokenQueryBuilder;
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
 * The rights a security token has on a AddressXResourceItem row.
 */
@Entity
@Table(schema = "Address", name = "AddressXResourceItemSecurityToken")
@Access(AccessType.FIELD)
public class AddressXResourceItemSecurityToken
		extends WarehouseSecurityTable<AddressXResourceItemSecurityToken, AddressXResourceItemSecurityTokenQueryBuilder, UUID>
{
	/**
	 * UUID key with no generator; setId must set it before the row is saved, and the column
	 * rejects null.
	 */
	@Id
	@Column(name = "AddressXResourceItemSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference to the guarded link row through the AddressXResourceItemID column;
	 * optional = false and nullable = false forbid saving a token without it.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "AddressXResourceItemID", referencedColumnName = "AddressXResourceItemID", nullable = false)
	AddressXResourceItem base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public AddressXResourceItemSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public AddressXResourceItem getBase()
	{
		return base;
	}

	public AddressXResourceItemSecurityToken setBase(AddressXResourceItem base)
	{
		// Returns this so that the call can be chained after setId.
		this.base = base;
		return this;
	}
}
