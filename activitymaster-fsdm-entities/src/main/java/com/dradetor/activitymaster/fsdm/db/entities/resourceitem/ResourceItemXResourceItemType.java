/*
 * Maps the link from a ResourceItem to its ResourceItemType and is the row type behind
 * ResourceItem.TYPES. ResourceItem.addResourceItemType creates these rows through Warehouse.add.
 * ResourceItem.getName reads the first one's secondary to get the type name. Both ends load
 * lazily, so reading the type runs inside the transaction that getName opens.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemType;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemXResourceItemTypeQueryBuilder;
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
 * Links a ResourceItem to a ResourceItemType, classified, with a value.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemXResourceItemType")
@Access(AccessType.FIELD)
public class ResourceItemXResourceItemType
		extends WarehouseClassificationRelationshipTable<ResourceItem, ResourceItemType, ResourceItemXResourceItemType, ResourceItemXResourceItemTypeQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "ResourceItemXResourceItemTypeID", nullable = false)
	UUID id;
	/**
	 * The item is required, and its field name is the first field string in the TYPES Link.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID", nullable = false)
	ResourceItem resourceItemID;

	/**
	 * The type is optional and its column nullable. ResourceItem.getName calls getName on this end
	 * of the first link it finds, so a row read there must carry a type.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ResourceItemTypeID", referencedColumnName = "ResourceItemTypeID")
	ResourceItemType resourceItemTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemXResourceItemType setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ResourceItem getPrimary()
	{
		return resourceItemID;
	}

	@Override
	public ResourceItemType getSecondary()
	{
		return resourceItemTypeID;
	}

	public ResourceItemXResourceItemType setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}

	public ResourceItemXResourceItemType setResourceItemTypeID(ResourceItemType resourceItemTypeID)
	{
		this.resourceItemTypeID = resourceItemTypeID;
		return this;
	}
}
