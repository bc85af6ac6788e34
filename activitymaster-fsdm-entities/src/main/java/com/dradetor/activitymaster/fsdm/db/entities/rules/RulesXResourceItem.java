/*
 * One row linking a rules entry to a resource item in the Rules schema, keyed by a UUID.
 * Rules.RESOURCES names its rulesID and resourceItemID fields. Rules.addChild,
 * addOrReuseResourceItem and the resource finds all go through that link, and getPrimary and
 * getSecondary return its two ends.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesXResourceItemQueryBuilder;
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
 * Links a Rules to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Rules", name = "RulesXResourceItem")
@Access(AccessType.FIELD)
public class RulesXResourceItem
		extends WarehouseClassificationRelationshipTable<Rules, ResourceItem, RulesXResourceItem, RulesXResourceItemQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "RulesXResourceItemID", nullable = false)
	UUID id;
	/**
	 * Mandatory, lazily fetched owner: RulesID is non-null and optional=false.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "RulesID", referencedColumnName = "RulesID", nullable = false)
	Rules rulesID;

	/**
	 * The resource item end may be null in both the mapping and the column.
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
	public RulesXResourceItem setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Rules getPrimary()
	{
		return rulesID;
	}

	/**
	 * May return null, since the resource item mapping is optional.
	 */
	@Override
	public ResourceItem getSecondary()
	{
		return resourceItemID;
	}

	public RulesXResourceItem setRulesID(Rules rulesID)
	{
		this.rulesID = rulesID;
		return this;
	}

	/**
	 * Setters return this for chaining.
	 */
	public RulesXResourceItem setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}
}
