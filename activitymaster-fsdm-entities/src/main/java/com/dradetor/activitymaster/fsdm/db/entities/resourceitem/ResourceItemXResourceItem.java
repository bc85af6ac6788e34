/*
 * Maps a parent-to-child link between two ResourceItems and is the row type behind
 * ResourceItem.CHILDREN. Both ends point at ResourceItem.ResourceItemID, through the
 * ParentResourceItemID and ChildResourceItemID columns. getPrimary returns the parent and
 * getSecondary the child, and ResourceItem.addChild and findChildren query by the parent side.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemXResourceItemQueryBuilder;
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
 * Links a ResourceItem to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemXResourceItem")
@Access(AccessType.FIELD)
public class ResourceItemXResourceItem
		extends WarehouseClassificationRelationshipTable<ResourceItem, ResourceItem, ResourceItemXResourceItem, ResourceItemXResourceItemQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "ResourceItemXResourceItemID", nullable = false)
	UUID id;
	/**
	 * The parent is required and is the field CHILDREN matches against the item's own id. Its name
	 * must stay equal to the first field string in that Link.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ParentResourceItemID", referencedColumnName = "ResourceItemID", nullable = false)
	ResourceItem parentResourceItemID;

	/**
	 * The child is optional and its column is nullable, so getSecondary and the children list from
	 * findChildren can include a null child.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ChildResourceItemID", referencedColumnName = "ResourceItemID")
	ResourceItem childResourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemXResourceItem setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ResourceItem getPrimary()
	{
		return parentResourceItemID;
	}

	@Override
	public ResourceItem getSecondary()
	{
		return childResourceItemID;
	}

	public ResourceItemXResourceItem setParentResourceItemID(ResourceItem parentResourceItemID)
	{
		this.parentResourceItemID = parentResourceItemID;
		return this;
	}

	public ResourceItemXResourceItem setChildResourceItemID(ResourceItem childResourceItemID)
	{
		this.childResourceItemID = childResourceItemID;
		return this;
	}
}
