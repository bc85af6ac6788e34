/*
 * Maps one Geography.GeographyXGeography row, linking a parent place to a child place under a UUID
 * key. getPrimary returns the parent and getSecondary the child, and Geography's list follows this
 * link from the child side. An extra setClassificationID overload accepts a client-side
 * classification and casts it to the entity type. Void is its security-token type.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.geography.Geography;
import com.dradetor.activitymaster.fsdm.db.entities.geography.builders.GeographyXGeographyQueryBuilder;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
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
 * Links a Geography to a Geography, classified, with a value.
 */
@Entity
@Table(schema = "Geography", name = "GeographyXGeography")
@Access(AccessType.FIELD)
public class GeographyXGeography
		extends WarehouseClassificationRelationshipTable<Geography, Geography, GeographyXGeography, GeographyXGeographyQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "GeographyXGeographyID", nullable = false)
	UUID id;
	/**
	 * Both ends reference GeographyID in the same table; the parent is mandatory.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ParentGeographyID", referencedColumnName = "GeographyID", nullable = false)
	Geography parentGeographyID;

	/**
	 * The child may be null. Geography.geographyXGeographyList is mapped by this field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ChildGeographyID", referencedColumnName = "GeographyID")
	Geography childGeographyID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public GeographyXGeography setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Geography getPrimary()
	{
		return parentGeographyID;
	}

	@Override
	public Geography getSecondary()
	{
		return childGeographyID;
	}

	public GeographyXGeography setParentGeographyID(Geography parentGeographyID)
	{
		this.parentGeographyID = parentGeographyID;
		return this;
	}

	public GeographyXGeography setChildGeographyID(Geography childGeographyID)
	{
		this.childGeographyID = childGeographyID;
		return this;
	}

	/**
	 * Classifies the link (by the kind of hierarchy) with a classification handed out by the client API.
	 */
	public GeographyXGeography setClassificationID(IClassification<?, ?> classificationID)
	{
		// The cast throws ClassCastException unless the argument is a Classification entity, while
		// null passes through. The cast also makes the call pick the inherited Classification
		// overload instead of recursing into this method.
		return setClassificationID((Classification) classificationID);
	}
}
