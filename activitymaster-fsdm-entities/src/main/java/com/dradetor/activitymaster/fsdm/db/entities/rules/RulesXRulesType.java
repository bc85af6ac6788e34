/*
 * One row linking a rules entry to a rules type in the Rules schema, keyed by a UUID. Rules.TYPES
 * names its rulesID and rulesTypeID fields. Rules.addChild routes IRulesType children here, and
 * Rules.addRulesType also adds rows through this link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesType;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesXRulesTypeQueryBuilder;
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
 * Links a Rules to a RulesType, classified, with a value.
 */
@Entity
@Table(schema = "Rules", name = "RulesXRulesType")
@Access(AccessType.FIELD)
public class RulesXRulesType
		extends WarehouseClassificationRelationshipTable<Rules, RulesType, RulesXRulesType, RulesXRulesTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "RulesXRulesTypeID", nullable = false)
	UUID id;
	/**
	 * Required owner: optional=false and a non-null RulesID column.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "RulesID", referencedColumnName = "RulesID", nullable = false)
	Rules rulesID;

	/**
	 * The rules type end is nullable in both the mapping and the column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RulesTypeID", referencedColumnName = "RulesTypeID")
	RulesType rulesTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public RulesXRulesType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	/**
	 * The primary end is the rules entry, the first field named in Rules.TYPES.
	 */
	@Override
	public Rules getPrimary()
	{
		return rulesID;
	}

	/**
	 * Returns the rules type, which may be null because the mapping is optional.
	 */
	@Override
	public RulesType getSecondary()
	{
		return rulesTypeID;
	}

	public RulesXRulesType setRulesID(Rules rulesID)
	{
		this.rulesID = rulesID;
		return this;
	}

	/**
	 * Returns this for chaining.
	 */
	public RulesXRulesType setRulesTypeID(RulesType rulesTypeID)
	{
		this.rulesTypeID = rulesTypeID;
		return this;
	}
}
