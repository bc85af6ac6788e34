/*
 * Stores a classified link from a product type to a classification in the Product schema. This
 * class declares only the product type end. The classification end is read through the inherited
 * getClassificationID, and getSecondary returns it. A ProductTypeXClassificationSecurityToken row
 * is tied to each link through configureSecurityEntity.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.classifications.Classification;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductType;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductTypeXClassificationQueryBuilder;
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
 * Links a ProductType to a Classification, classified, with a value.
 */
@Entity
@Table(schema = "Product", name = "ProductTypeXClassification")
@Access(AccessType.FIELD)
public class ProductTypeXClassification
		extends WarehouseClassificationRelationshipTable<ProductType, Classification, ProductTypeXClassification, ProductTypeXClassificationQueryBuilder, UUID, ProductTypeXClassificationSecurityToken>
{
	/**
	 * This UUID key has no generator annotation, so it must be set through setId before saving.
	 */
	@Id
	@Column(name = "ProductTypeXClassificationID", nullable = false)
	UUID id;
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ProductTypeID", referencedColumnName = "ProductTypeID", nullable = false)
	ProductType productTypeID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ProductTypeXClassification setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public ProductType getPrimary()
	{
		return productTypeID;
	}

	/**
	 * The class declares no classification field of its own, so this returns what the inherited
	 * getClassificationID holds.
	 */
	@Override
	public Classification getSecondary()
	{
		return getClassificationID();
	}

	public ProductTypeXClassification setProductTypeID(ProductType productTypeID)
	{
		this.productTypeID = productTypeID;
		return this;
	}

	/**
	 * Sets this link as the token's base, so the token row's foreign key points at this link.
	 */
	@Override
	public void configureSecurityEntity(ProductTypeXClassificationSecurityToken securityEntity)
	{
		securityEntity.setBase(this);
	}
}
