/*
 * One security-token row attached to a single RulesXProduct link, keyed by a UUID and stored in
 * the Rules schema. Besides the id it holds only the base link; everything else comes from
 * WarehouseSecurityTable.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXProduct;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesXProductSecurityTokenQueryBuilder;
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
 * The rights a security token has on a RulesXProduct row.
 */
@Entity
@Table(schema = "Rules", name = "RulesXProductSecurityToken")
@Access(AccessType.FIELD)
public class RulesXProductSecurityToken
		extends WarehouseSecurityTable<RulesXProductSecurityToken, RulesXProductSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "RulesXProductSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Lazy and mandatory: the RulesXProductID column is non-null, so setBase must run before the
	 * row is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "RulesXProductID", referencedColumnName = "RulesXProductID", nullable = false)
	RulesXProduct base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public RulesXProductSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public RulesXProduct getBase()
	{
		return base;
	}

	/**
	 * Returns this, so the id and base can be set in one chain.
	 */
	public RulesXProductSecurityToken setBase(RulesXProduct base)
	{
		this.base = base;
		return this;
	}
}
