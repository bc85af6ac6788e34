/*
 * Maps one data row of a resource item. It holds a required link to its ResourceItem and an
 * optional one-to-one link to the ResourceItemDataValue that holds the bytes. Security token rows
 * and classification links hang off it as lazy one-to-many lists mapped by the other side. Each of
 * its three associations cascades every operation from this row. configureSecurityEntity points a
 * token's base at this row.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemDataQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import java.util.List;
import java.util.UUID;

/**
 * The data of a resource item: one current row per item, its bytes kept in ResourceItemDataValue.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemData")
@Access(AccessType.FIELD)
public class ResourceItemData
		extends WarehouseSCDTable<ResourceItemData, ResourceItemDataQueryBuilder, UUID, ResourceItemDataSecurityToken>
{
	@Id
	@Column(name = "ResourceItemDataID", nullable = false)
	UUID id;
	/**
	 * Because of CascadeType.ALL, persisting or removing this row does the same to its value.
	 * ResourceItem.updateData still persists a new value itself before attaching it.
	 */
	@OneToOne(fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	@JoinColumn(name = "ResourceItemDataValueID", referencedColumnName = "resourceitemdatavalueid")
	ResourceItemDataValue dataValue;
	/**
	 * The base field of ResourceItemDataSecurityToken owns the foreign key, so adding a token to
	 * this list without setting its base writes no link.
	 */
	@OneToMany(mappedBy = "base", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	List<ResourceItemDataSecurityToken> securities;
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID", nullable = false)
	ResourceItem resource;
	/**
	 * The resourceItemDataID field of ResourceItemDataXClassification owns this foreign key.
	 * Renaming that field means changing this mappedBy too.
	 */
	@OneToMany(mappedBy = "resourceItemDataID", fetch = FetchType.LAZY, cascade = CascadeType.ALL)
	List<ResourceItemDataXClassification> classifications;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemData setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public ResourceItemDataValue getDataValue()
	{
		return dataValue;
	}

	public ResourceItemData setDataValue(ResourceItemDataValue dataValue)
	{
		this.dataValue = dataValue;
		return this;
	}

	public ResourceItem getResource()
	{
		return resource;
	}

	public ResourceItemData setResource(ResourceItem resource)
	{
		this.resource = resource;
		return this;
	}

	/**
	 * Sets the owning side of the token, so its non-null ResourceItemDataID column is filled on
	 * persist.
	 */
	@Override
	public void configureSecurityEntity(ResourceItemDataSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
