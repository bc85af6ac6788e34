/*
 * Maps one row of Arrangement.ArrangementXArrangementType, linking an arrangement to one of its
 * types with a classification and a value. Arrangement.TYPES refers to the arrangementID and
 * arrangementTypeID fields by name, and Arrangement.addArrangementType and findArrangementType
 * write and read these rows. The security-token type argument is Void, and this class declares no
 * configureSecurityEntity.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementType;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXArrangementTypeQueryBuilder;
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
 * Links a Arrangement to a ArrangementType, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXArrangementType")
@Access(AccessType.FIELD)
public class ArrangementXArrangementType
		extends WarehouseClassificationRelationshipTable<Arrangement, ArrangementType, ArrangementXArrangementType, ArrangementXArrangementTypeQueryBuilder, UUID, Void>
{
	/**
	 * UUID key with no generator; setId must fill it before the row is saved.
	 */
	@Id
	@Column(name = "ArrangementXArrangementTypeID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference to the owning arrangement; optional = false and nullable = false
	 * refuse a save without it.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	Arrangement arrangementID;

	/**
	 * The type end carries no optional = false or nullable = false, so the mapping allows a null
	 * ArrangementTypeID, and getSecondary then returns null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ArrangementTypeID", referencedColumnName = "ArrangementTypeID")
	ArrangementType arrangementTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXArrangementType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Arrangement getPrimary()
	{
		return arrangementID;
	}

	@Override
	public ArrangementType getSecondary()
	{
		return arrangementTypeID;
	}

	public ArrangementXArrangementType setArrangementID(Arrangement arrangementID)
	{
		this.arrangementID = arrangementID;
		return this;
	}

	/**
	 * Returns this so that the call can be chained after setArrangementID.
	 */
	public ArrangementXArrangementType setArrangementTypeID(ArrangementType arrangementTypeID)
	{
		this.arrangementTypeID = arrangementTypeID;
		return this;
	}
}
