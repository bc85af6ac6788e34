/*
 * One row linking a rules type to a classification in the Rules schema, keyed by a UUID. Only the
 * rules type is stored as a field here; getSecondary returns the classification end from the
 * inherited getClassificationID.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesType;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesTypeXClassificationQueryBuilder;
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
 * Links a RulesType to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Rules", name = "RulesTypeXClassification")
@Access(AccessType.FIELD)
public class RulesTypeXClassification
		extends WarehouseClassificationRelationshipTable<RulesType, Classification, RulesTypeXClassification, RulesTypeXClassificationQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "RulesTypeXClassificationID", nullable = false)
	UUID id;
	/**
	 * Lazily fetched and mandatory: with optional=false and a non-null RulesTypeID column,
	 * setRulesTypeID must be called before the row is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "RulesTypeID", referencedColumnName = "RulesTypeID", nullable = false)
	RulesType rulesTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public RulesTypeXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	/**
	 * The primary end is the owning rules type, matching the rulesTypeID field named in
	 * RulesType.CLASSIFICATIONS.
	 */
	@Override
	public RulesType getPrimary()
	{
		return rulesTypeID;
	}

	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	/**
	 * Returns this so calls can be chained.
	 */
	public RulesTypeXClassification setRulesTypeID(RulesType rulesTypeID)
	{
		this.rulesTypeID = rulesTypeID;
		return this;
	}
}
