/*
 * Maps a row of dbo.Systems: a system with an id, a required name and an optional description,
 * owned by an enterprise that the base class holds. The inherited system column is renamed to
 * SystemsSystemID by the association override. Equality and hashing use the id alone, so two
 * instances loaded separately with the same id are equal whatever their names.
 */
package com.dradetor.activitymaster.fsdm.db.entities.systems;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.systems.builders.SystemsQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.AssociationOverride;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Table;
import java.util.Objects;
import java.util.UUID;

/**
 * A system of an enterprise: the program or module that owns the rows it creates.
 */
@Entity
@Table(schema = "dbo", name = "Systems")
@Access(AccessType.FIELD)
@AssociationOverride(name = "systemID", joinColumns = @JoinColumn(name = "SystemsSystemID"))
public class Systems
		extends WarehouseSCDTable<Systems, SystemsQueryBuilder, UUID, Void>
		implements ISystems<Systems, SystemsQueryBuilder>
{
	/**
	 * The caller assigns this with setId, because no generator is declared; equals and hashCode
	 * depend on it.
	 */
	@Id
	@Column(name = "SystemID", nullable = false)
	UUID id;
	@Column(name = "SystemName", nullable = false, length = 500)
	String name;
	@Column(name = "SystemDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public Systems setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public Systems setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Systems setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Reads the enterprise through the inherited getEnterpriseID, which returns the Enterprise
	 * entity itself rather than a key.
	 */
	@Override
	public Enterprise getEnterprise()
	{
		return getEnterpriseID();
	}

	@Override
	public boolean equals(Object o)
	{
		// The type pattern makes null or an object of another class unequal. Two Systems whose ids
		// are both still null also count as equal, since Objects.equals(null, null) is true.
		return this == o || (o instanceof Systems that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		// Hashes only the id so the result agrees with equals; a null id hashes to 0. Setting the
		// id after the instance is in a hash set moves its bucket.
		return Objects.hashCode(getId());
	}

	@Override
	public String toString()
	{
		// Prints the name alone, so an unnamed system prints as null.
		return name;
	}
}
