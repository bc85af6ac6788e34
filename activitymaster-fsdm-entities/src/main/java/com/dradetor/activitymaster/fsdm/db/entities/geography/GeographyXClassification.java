/*
 * Maps one Geography.GeographyXClassification row, linking a place to a classification under a
 * UUID key. Only the place end is a field here; the classification end comes from the inherited
 * base, which getSecondary reads back. It passes Void as its security-token type and defines no
 * configureSecurityEntity.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.geography.Geography;
import com.dradetor.activitymaster.fsdm.db.entities.geography.builders.GeographyXClassificationQueryBuilder;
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
 * Links a Geography to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Geography", name = "GeographyXClassification")
@Access(AccessType.FIELD)
public class GeographyXClassification
		extends WarehouseClassificationRelationshipTable<Geography, Classification, GeographyXClassification, GeographyXClassificationQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "GeographyXClassificationID", nullable = false)
	UUID id;
	/**
	 * The place end is mandatory and loads lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "GeographyID", referencedColumnName = "GeographyID", nullable = false)
	Geography geographyID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public GeographyXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Geography getPrimary()
	{
		return geographyID;
	}

	/**
	 * Reads the classification held by the base class rather than a field of this class, so it is
	 * set through the inherited setter.
	 */
	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	public GeographyXClassification setGeographyID(Geography geographyID)
	{
		this.geographyID = geographyID;
		return this;
	}
}
