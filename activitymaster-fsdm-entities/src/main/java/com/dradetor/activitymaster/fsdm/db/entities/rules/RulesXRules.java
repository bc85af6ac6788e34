/*
 * One parent-to-child row between two rules entries, keyed by a UUID, in the Rules schema.
 * Rules.CHILDREN names parentRulesID and childRulesID. findChildren searches from the parent
 * column and findParent searches from the child column.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesXRulesQueryBuilder;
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
 * Links a Rules to a Rules, classified, with a value.
 */
@Entity
@Table(schema = "Rules", name = "RulesXRules")
@Access(AccessType.FIELD)
public class RulesXRules
		extends WarehouseClassificationRelationshipTable<Rules, Rules, RulesXRules, RulesXRulesQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "RulesXRulesID", nullable = false)
	UUID id;
	/**
	 * Parent end, mandatory: ParentRulesID references RulesID in the same table and may not be
	 * null.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ParentRulesID", referencedColumnName = "RulesID", nullable = false)
	Rules parentRulesID;

	/**
	 * Child end, also referencing RulesID, but nullable in both the mapping and the column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ChildRulesID", referencedColumnName = "RulesID")
	Rules childRulesID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public RulesXRules setId(UUID id)
	{
		this.id = id;
		return this;
	}

	/**
	 * The primary is the parent, which findParent returns from the first matching row.
	 */
	@Override
	public Rules getPrimary()
	{
		return parentRulesID;
	}

	@Override
	public Rules getSecondary()
	{
		return childRulesID;
	}

	public RulesXRules setParentRulesID(Rules parentRulesID)
	{
		this.parentRulesID = parentRulesID;
		return this;
	}

	/**
	 * Returns this for chaining.
	 */
	public RulesXRules setChildRulesID(Rules childRulesID)
	{
		this.childRulesID = childRulesID;
		return this;
	}
}
