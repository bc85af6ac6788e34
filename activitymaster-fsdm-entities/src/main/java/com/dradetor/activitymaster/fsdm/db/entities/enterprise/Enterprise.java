/*
 * Maps an enterprise row keyed by a UUID, with a required name and an optional description, and
 * implements IEnterprise. The AssociationOverride maps the inherited enterpriseID association onto
 * the EnterpriseOwnerID column, because this table's own EnterpriseID column holds the primary
 * key. Equality and hashing use the id only, and toString returns the name.
 */
package com.dradetor.activitymaster.fsdm.db.entities.enterprise;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.builders.EnterpriseQueryBuilder;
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
 * An enterprise: the owner of its systems and of every row they create.
 */
@Entity
@Table(schema = "dbo", name = "Enterprise")
@Access(AccessType.FIELD)
@AssociationOverride(name = "enterpriseID", joinColumns = @JoinColumn(name = "EnterpriseOwnerID"))
public class Enterprise
		extends WarehouseSCDTable<Enterprise, EnterpriseQueryBuilder, UUID, Void>
		implements IEnterprise<Enterprise, EnterpriseQueryBuilder>
{
	@Id
	@Column(name = "EnterpriseID", nullable = false)
	UUID id;
	@Column(name = "EnterpriseName", nullable = false, length = 500)
	String name;
	@Column(name = "EnterpriseDesc", length = 2000)
	String description;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public Enterprise setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public Enterprise setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Enterprise setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Equal when both hold the same id. Two unsaved instances with null ids also compare equal,
	 * and hashCode changes after setId.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o || (o instanceof Enterprise that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	@Override
	public String toString()
	{
		return name;
	}
}
