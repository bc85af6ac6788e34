/*
 * Maps a security token row, keyed by UUID, that belongs to one ResourceItemType through the
 * required base field. setId and setBase return this for chaining.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemType;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemTypeSecurityTokenQueryBuilder;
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
 * The rights a security token has on a ResourceItemType row.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemTypeSecurityToken")
@Access(AccessType.FIELD)
public class ResourceItemTypeSecurityToken
		extends WarehouseSecurityTable<ResourceItemTypeSecurityToken, ResourceItemTypeSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "ResourceItemTypeSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * This field holds the non-null ResourceItemTypeID column and loads lazily on first access.
	 * setBase must be called before persisting, or the insert has no value for that column.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ResourceItemTypeID", referencedColumnName = "ResourceItemTypeID", nullable = false)
	ResourceItemType base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemTypeSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public ResourceItemType getBase()
	{
		return base;
	}

	public ResourceItemTypeSecurityToken setBase(ResourceItemType base)
	{
		this.base = base;
		return this;
	}
}
