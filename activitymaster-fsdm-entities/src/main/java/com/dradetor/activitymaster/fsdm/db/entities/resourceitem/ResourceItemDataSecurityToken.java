/*
 * Maps a security token row, keyed by UUID, that belongs to one ResourceItemData through the
 * required base field. ResourceItemData.configureSecurityEntity fills base, and
 * ResourceItemData.securities maps the reverse side by this field's name.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemData;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemDataSecurityTokenQueryBuilder;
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
 * The rights a security token has on a ResourceItemData row.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemDataSecurityToken")
@Access(AccessType.FIELD)
public class ResourceItemDataSecurityToken
		extends WarehouseSecurityTable<ResourceItemDataSecurityToken, ResourceItemDataSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "ResourceItemDataSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * This field owns the non-null ResourceItemDataID column, so it must be set before persisting.
	 * The parent's securities list is the inverse side; setting base here does not add the token
	 * to that list in memory.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ResourceItemDataID", referencedColumnName = "ResourceItemDataID", nullable = false)
	ResourceItemData base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemDataSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public ResourceItemData getBase()
	{
		return base;
	}

	public ResourceItemDataSecurityToken setBase(ResourceItemData base)
	{
		this.base = base;
		return this;
	}
}
