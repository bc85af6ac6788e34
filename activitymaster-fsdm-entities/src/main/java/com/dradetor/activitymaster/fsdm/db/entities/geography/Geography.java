/*
 * Maps one Geography.Geography row: a place with a UUID key, a name, a description and a single
 * classification for its kind. Two inverse lists reach its GeographyXClassification links and the
 * GeographyXGeography links in which it is the child. The chained setters fill the columns, and
 * configureSecurityEntity ties a GeographySecurityToken back to the place.
 */
package com.dradetor.activitymaster.fsdm.db.entities.geography;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.geography.IGeography;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.geography.builders.GeographyQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import java.util.List;
import java.util.UUID;

/**
 * A place: named and described, classified by its kind, linked to its parents and classifications.
 */
@Entity
@Table(schema = "Geography", name = "Geography")
@Access(AccessType.FIELD)
public class Geography
		extends WarehouseSCDTable<Geography, GeographyQueryBuilder, UUID, GeographySecurityToken>
		implements IGeography<Geography, GeographyQueryBuilder>
{
	@Id
	@Column(name = "GeographyID", nullable = false)
	UUID id;
	/**
	 * Schema lengths cap the name at 500 characters and the description at 2000.
	 */
	@Column(name = "GeographyName", length = 500)
	String name;
	@Column(name = "GeographyDesc", length = 2000)
	String description;
	/**
	 * The place's own kind, kept apart from the extra classifications reached through the list
	 * below; it may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ClassificationID", referencedColumnName = "ClassificationID")
	Classification classificationID;
	/**
	 * Mapped by GeographyXClassification.geographyID, so the link rows own the foreign key, and
	 * adding to this list alone stores nothing.
	 */
	@OneToMany(mappedBy = "geographyID", fetch = FetchType.LAZY)
	List<GeographyXClassification> classifications;
	/**
	 * Mapped by childGeographyID, so it holds the links that name this place's parents, not its
	 * children.
	 */
	@OneToMany(mappedBy = "childGeographyID", fetch = FetchType.LAZY)
	List<GeographyXGeography> geographyXGeographyList;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public Geography setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public Geography setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Geography setDescription(String description)
	{
		this.description = description;
		return this;
	}

	public Classification getClassificationID()
	{
		return classificationID;
	}

	public Geography setClassificationID(Classification classificationID)
	{
		this.classificationID = classificationID;
		return this;
	}

	@Override
	public void configureSecurityEntity(GeographySecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
