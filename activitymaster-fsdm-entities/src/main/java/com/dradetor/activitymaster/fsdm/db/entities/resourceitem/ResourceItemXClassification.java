/*
 * Maps a classification link of a ResourceItem and is the row type behind
 * ResourceItem.CLASSIFICATIONS. The item is the required primary side. The Classification is the
 * secondary side, read through the inherited getClassificationID rather than a field here. The
 * Void type argument marks that it takes no security token type.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemXClassificationQueryBuilder;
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
 * Links a ResourceItem to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemXClassification")
@Access(AccessType.FIELD)
public class ResourceItemXClassification
		extends WarehouseClassificationRelationshipTable<ResourceItem, Classification, ResourceItemXClassification, ResourceItemXClassificationQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "ResourceItemXClassificationID", nullable = false)
	UUID id;
	/**
	 * ResourceItem.CLASSIFICATIONS names this field as the item side, so renaming it requires
	 * changing that Link's string as well.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID", nullable = false)
	ResourceItem resourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ResourceItem getPrimary()
	{
		return resourceItemID;
	}

	/**
	 * Delegates to the inherited getClassificationID, so both ends come from different places: one
	 * from this class, one from the base.
	 */
	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	public ResourceItemXClassification setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}
}
