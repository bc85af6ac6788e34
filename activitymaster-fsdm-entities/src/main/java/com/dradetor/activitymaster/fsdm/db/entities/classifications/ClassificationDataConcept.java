/*
 * Maps a data-concept row with a UUID key, a required name of up to 500 characters and an optional
 * description of up to 2000. Unlike Classification, it names
 * ClassificationDataConceptSecurityToken as its security entity, and this class declares no equals
 * or hashCode of its own.
 */
package com.dradetor.activitymaster.fsdm.db.entities.classifications;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.builders.ClassificationDataConceptQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.UUID;

/**
 * The kind of relationship a classification classifies.
 */
@Entity
@Table(schema = "Classification", name = "ClassificationDataConcept")
@Access(AccessType.FIELD)
public class ClassificationDataConcept
		extends WarehouseSCDTable<ClassificationDataConcept, ClassificationDataConceptQueryBuilder, UUID, ClassificationDataConceptSecurityToken>
		
{
	@Id
	@Column(name = "ClassificationDataConceptID", nullable = false)
	UUID id;
	@Column(name = "ClassificationDataConceptName", nullable = false, length = 500)
	String name;
	@Column(name = "ClassificationDataConceptDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ClassificationDataConcept setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public ClassificationDataConcept setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public ClassificationDataConcept setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Receives a token row and points it back at this concept through setBase, so the new token
	 * refers to the concept it guards.
	 */
	@Override
	public void configureSecurityEntity(ClassificationDataConceptSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}

	/**
	 * Returns the name, which stays null until setName is called.
	 */
	@Override
	public String toString()
	{
		return name;
	}
}
