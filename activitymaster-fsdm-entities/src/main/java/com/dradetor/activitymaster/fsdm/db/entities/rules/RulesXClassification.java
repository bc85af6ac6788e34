/*
 * One row linking a rules entry to a classification in the Rules schema, keyed by a UUID. Only the
 * rules end is a field here. getSecondary returns the inherited getClassificationID result, which
 * is the end Rules.CLASSIFICATIONS calls classificationID.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesXClassificationQueryBuilder;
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
 * Links a Rules to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Rules", name = "RulesXClassification")
@Access(AccessType.FIELD)
public class RulesXClassification
		extends WarehouseClassificationRelationshipTable<Rules, Classification, RulesXClassification, RulesXClassificationQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "RulesXClassificationID", nullable = false)
	UUID id;
	/**
	 * Lazy and mandatory: the RulesID column is non-null and optional=false, so setRulesID is
	 * required before the row is stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "RulesID", referencedColumnName = "RulesID", nullable = false)
	Rules rulesID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public RulesXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	/**
	 * The primary end is the rules entry, the rulesID field named first in Rules.CLASSIFICATIONS.
	 */
	@Override
	public Rules getPrimary()
	{
		return rulesID;
	}

	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	/**
	 * Returns this for chaining.
	 */
	public RulesXClassification setRulesID(Rules rulesID)
	{
		this.rulesID = rulesID;
		return this;
	}
}
