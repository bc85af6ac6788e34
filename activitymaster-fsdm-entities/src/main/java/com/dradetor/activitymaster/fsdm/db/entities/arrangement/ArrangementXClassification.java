/*
 * Maps one row of Arrangement.ArrangementXClassification, a classified, valued link from an
 * arrangement to a classification. Arrangement.CLASSIFICATIONS names arrangementID and
 * classificationID; only the first is declared here, and the classification end comes from the
 * inherited base class. The security-token type argument is Void.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementXClassificationQueryBuilder;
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
 * Links a Arrangement to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Arrangement", name = "ArrangementXClassification")
@Access(AccessType.FIELD)
public class ArrangementXClassification
		extends WarehouseClassificationRelationshipTable<Arrangement, Classification, ArrangementXClassification, ArrangementXClassificationQueryBuilder, UUID, Void>
{
	/**
	 * UUID key with no generator; setId must supply it before the row is persisted.
	 */
	@Id
	@Column(name = "ArrangementXClassificationID", nullable = false)
	UUID id;
	/**
	 * Required lazy reference to the arrangement; optional = false and nullable = false mean the
	 * row cannot be saved without it.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ArrangementID", referencedColumnName = "ArrangementID", nullable = false)
	Arrangement arrangementID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ArrangementXClassification setId(UUID id)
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
	public Classification getSecondary()
	{
		// Reads the classification through the inherited getter, since this class has no field for
		// it.
		return getClassificationID();
	}

	public ArrangementXClassification setArrangementID(Arrangement arrangementID)
	{
		this.arrangementID = arrangementID;
		return this;
	}
}
