/*
 * Maps the Party.InvolvedPartyNameTypeSecurityToken table, where each row ties a security token
 * entry to the one InvolvedPartyNameType row it guards. Many rows can point at the same name type.
 * The link is set through setBase, which returns this so it chains with setId.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.InvolvedPartyNameType;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyNameTypeSecurityTokenQueryBuilder;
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
 * The rights a security token has on a InvolvedPartyNameType row.
 */
@Entity
@Table(schema = "Party", name = "InvolvedPartyNameTypeSecurityToken")
@Access(AccessType.FIELD)
public class InvolvedPartyNameTypeSecurityToken
		extends WarehouseSecurityTable<InvolvedPartyNameTypeSecurityToken, InvolvedPartyNameTypeSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "InvolvedPartyNameTypeSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Required lazy link: the name type may be loaded only when first accessed, and persisting
	 * with it null is rejected by the optional=false and not-null column settings.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "InvolvedPartyNameTypeID", referencedColumnName = "InvolvedPartyNameTypeID", nullable = false)
	InvolvedPartyNameType base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public InvolvedPartyNameTypeSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public InvolvedPartyNameType getBase()
	{
		return base;
	}

	public InvolvedPartyNameTypeSecurityToken setBase(InvolvedPartyNameType base)
	{
		this.base = base;
		return this;
	}
}
