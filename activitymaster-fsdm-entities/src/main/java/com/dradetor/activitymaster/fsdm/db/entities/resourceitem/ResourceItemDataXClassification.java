/*
 * Maps a link, keyed by UUID, from one ResourceItemData row to a Classification. The
 * classification itself is inherited from the base class and read through getClassificationID, and
 * the data row is the required primary side. Unlike the item-level links, it takes security tokens
 * of type ResourceItemDataXClassificationSecurityToken, and configureSecurityEntity points each
 * token's base at this link.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemData;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemDataXClassificationQueryBuilder;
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
 * Links a ResourceItemData to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItemDataXClassification")
@Access(AccessType.FIELD)
public class ResourceItemDataXClassification
		extends WarehouseClassificationRelationshipTable<ResourceItemData, Classification, ResourceItemDataXClassification, ResourceItemDataXClassificationQueryBuilder, UUID, ResourceItemDataXClassificationSecurityToken>
{
	@Id
	@Column(name = "ResourceItemDataXClassificationID", nullable = false)
	UUID id;
	/**
	 * ResourceItemData.classifications names this field in its mappedBy, so renaming it breaks
	 * that mapping. The field owns the non-null foreign key and loads lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ResourceItemDataID", referencedColumnName = "ResourceItemDataID", nullable = false)
	ResourceItemData resourceItemDataID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ResourceItemDataXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ResourceItemData getPrimary()
	{
		return resourceItemDataID;
	}

	/**
	 * There is no classification field in this class; the value comes from the inherited
	 * getClassificationID.
	 */
	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	public ResourceItemDataXClassification setResourceItemDataID(ResourceItemData resourceItemDataID)
	{
		this.resourceItemDataID = resourceItemDataID;
		return this;
	}

	@Override
	public void configureSecurityEntity(ResourceItemDataXClassificationSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
