/*
 * Maps the Party.InvolvedPartyTypeSecurityToken table, where each row ties a security token entry
 * to one InvolvedPartyType row. Several token rows may reference the same type, and the reference
 * is set through the chaining setter setBase.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyTypeSecurityTokenQueryBuilder;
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
 * The rights a security token has on a InvolvedPartyType row.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyTypeSecurityToken")
@Access(AccessType.FIELD)
public class InvolvedPartyTypeSecurityToken
		extends WarehouseSecurityTable<InvolvedPartyTypeSecurityToken, InvolvedPartyTypeSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "InvolvedPartyTypeSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Mandatory and lazily fetched: the type is read through InvolvedPartyTypeID only when first
	 * accessed, and a null value fails the optional=false and not-null column rules on persist.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyTypeID", referencedColumnName = "InvolvedPartyTypeID", nullable = false)
	InvolvedPartyType base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyTypeSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public InvolvedPartyType getBase()
	{
		return base;
	}

	public InvolvedPartyTypeSecurityToken setBase(InvolvedPartyType base)
	{
		this.base = base;
		return this;
	}
}
