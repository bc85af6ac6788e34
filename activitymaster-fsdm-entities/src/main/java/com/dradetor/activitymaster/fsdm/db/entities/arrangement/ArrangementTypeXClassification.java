/*
 * Maps one row of Arrangement.ArrangementTypeXClassification, linking an ArrangementType to a
 * classification with a value. Only the type end is a field here; the classification end and the
 * value come from the inherited relationship base class. getPrimary and getSecondary expose the
 * two ends, and configureSecurityEntity makes a security token refer back to this row.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementType;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementTypeXClassificationQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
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
 * Links a ArrangementType to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementTypeXClassification")
@Access(AccessType.FIELD)
public class ArrangementTypeXClassification
		extends WarehouseClassificationRelationshipTable<ArrangementType, Classification, ArrangementTypeXClassification, ArrangementTypeXClassificationQueryBuilder, UUID, ArrangementTypeXClassificationSecurityToken>
{
	/**
	 * UUID key with no generator; setId must fill it before the row is persisted, and the column
	 * rejects null.
	 */
	@Id
	@Column(name = "ArrangementTypeXClassificationID", nullable = false)
	UUID id;
	/**
	 * Required lazy link through the ArrangementTypeID column; optional = false and nullable =
	 * false mean the row cannot be saved without its type.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementTypeID", referencedColumnName = "ArrangementTypeID", nullable = false)
	ArrangementType arrangementTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementTypeXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ArrangementType getPrimary()
	{
		return arrangementTypeID;
	}

	@Override
	public Classification getSecondary()
	{
		// Reads the classification from the inherited getter, since this class declares no
		// classification field.
		return getClassificationID();
	}

	public ArrangementTypeXClassification setArrangementTypeID(ArrangementType arrangementTypeID)
	{
		this.arrangementTypeID = arrangementTypeID;
		return this;
	}

	@Override
	public void configureSecurityEntity(ArrangementTypeXClassificationSecurityToken securityEntity)
	{
		// Stores this link as the token's base.
		securityEntity.setBase(this);
	}
}
