/*
 * Maps one row of the Product.ProductXResourceItem table under a UUID key, linking a product to a
 * resource item. The inherited relationship base reaches the two ends through getPrimary, which
 * returns the product, and getSecondary, which returns the resource item. The setters return this,
 * so a new row can be built in one chained expression.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseClassificationRelationshipTable;
import com.dradetor.activitymaster.fsdm.db.entities.product.Product;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductXResourceItemQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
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
 * Links a Product to a ResourceItem, classified, with a value.
 */
@Entity
@Table(schema = "Product", name = "ProductXResourceItem")
@Access(AccessType.FIELD)
public class ProductXResourceItem
		extends WarehouseClassificationRelationshipTable<Product, ResourceItem, ProductXResourceItem, ProductXResourceItemQueryBuilder, UUID, Void>
{
	@Id
	@Column(name = "ProductXResourceItemID", nullable = false)
	UUID id;
	/**
	 * The product side is required both in the mapping and in the column, and it is loaded lazily
	 * on first access rather than with the row, so setProductID must be called before the row is
	 * persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ProductID", referencedColumnName = "ProductID", nullable = false)
	Product productID;

	/**
	 * The resource item side is optional and its column is nullable, so getSecondary can return
	 * null for a row that has no resource item set.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ResourceItemID", referencedColumnName = "ResourceItemID")
	ResourceItem resourceItemID;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ProductXResourceItem setId(UUID id)
	{
		this.id = id;
		return this;
	}

	@Override
	public Product getPrimary()
	{
		return productID;
	}

	@Override
	public ResourceItem getSecondary()
	{
		return resourceItemID;
	}

	public ProductXResourceItem setProductID(Product productID)
	{
		this.productID = productID;
		return this;
	}

	public ProductXResourceItem setResourceItemID(ResourceItem resourceItemID)
	{
		this.resourceItemID = resourceItemID;
		return this;
	}
}
