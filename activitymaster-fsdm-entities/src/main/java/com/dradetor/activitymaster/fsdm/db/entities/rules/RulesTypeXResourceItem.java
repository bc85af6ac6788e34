/*
 * One row linking a rules type to a resource item in the Rules schema, with a UUID key.
 * RulesType.RESOURCES names its rulesTypeID and resourceItemID fields, and getPrimary and
 * getSecondary return those two ends.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesType;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesTypeXResourceItemQueryBuilder;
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
 * Links a RulesType to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Rules", name = "RulesTypeXResourceItem")
@Access(AccessType.FIELD)
public class RulesTypeXResourceItem
		extends WarehouseClassificationRelationshipTable<RulesType, ResourceItem, RulesTypeXResourceItem, RulesTypeXResourceItemQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "RulesTypeXResourceItemID", nullable = false)
	UUID id;
	/**
	 * Required end: with optional=false and a non-null column, the rules type must be set before
	 * saving.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "RulesTypeID", referencedColumnName = "RulesTypeID", nullable = false)
	RulesType rulesTypeID;

	/**
	 * Optional end: both the mapping and the ResourceItemID column allow null, unlike the rules
	 * type.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID")
	ResourceItem resourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public RulesTypeXResourceItem setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public RulesType getPrimary()
	{
		return rulesTypeID;
	}

	/**
	 * Returns the resource item field directly, which may be null because the mapping is optional.
	 */
	@Override
	public ResourceItem getSecondary()
	{
		return resourceItemID;
	}

	public RulesTypeXResourceItem setRulesTypeID(RulesType rulesTypeID)
	{
		this.rulesTypeID = rulesTypeID;
		return this;
	}

	/**
	 * Setters return this, so a link can be filled in one chained expression.
	 */
	public RulesTypeXResourceItem setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}
}
