/*
 * Maps dbo.SystemsXClassification, a link from an owning Systems row to a Classification held in
 * the base class. getPrimary returns the owner system and getSecondary returns the classification.
 * configureSecurityEntity points each new SystemsXClassificationSecurityToken at this link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.systems;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.systems.Systems;
import com.dradetor.activitymaster.fsdm.db.entities.systems.builders.SystemsXClassificationQueryBuilder;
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
 * Links a Systems to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "dbo", name = "SystemsXClassification")
@Access(AccessType.FIELD)
public class SystemsXClassification
		extends WarehouseClassificationRelationshipTable<Systems, Classification, SystemsXClassification, SystemsXClassificationQueryBuilder, UUID, SystemsXClassificationSecurityToken>
{
	/**
	 * The caller assigns this with setId, because no generator is declared.
	 */
	@Id
	@Column(name = "SystemsXClassificationID", nullable = false)
	UUID id;
	/**
	 * This is a required, lazily loaded reference: the OwnerSystemID column joins to
	 * Systems.SystemID. Despite its name, the field holds the Systems entity, not a UUID.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "OwnerSystemID", referencedColumnName = "SystemID", nullable = false)
	Systems ownerSystemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public SystemsXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Systems getPrimary()
	{
		return ownerSystemID;
	}

	@Override
	public Classification getSecondary()
	{
		// Delegates to the inherited getClassificationID, which returns the Classification entity.
		return getClassificationID();
	}

	/**
	 * Sets the primary side of the link; getPrimary is its only reader.
	 */
	public SystemsXClassification setOwnerSystemID(Systems ownerSystemID)
	{
		this.ownerSystemID = ownerSystemID;
		return this;
	}

	@Override
	public void configureSecurityEntity(SystemsXClassificationSecurityToken securityEntity)
	{
		// Ties the rights row to this link, so its base foreign key refers to it.
		securityEntity.setBase(this);
	}
}
