/*
 * Maps a security-token row in the Product schema attached to one ProductXProductType link. It
 * holds its own UUID key and a required, lazily loaded reference to that link, set through
 * setBase.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXProductType;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductXProductTypeSecurityTokenQueryBuilder;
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
 * The rights a security token has on a ProductXProductType row.
 */
@Entity
@Table(schema = "Product", name = "ProductXProductTypeSecurityToken")
@Access(AccessType.FIELD)
public class ProductXProductTypeSecurityToken
		extends WarehouseSecurityTable<ProductXProductTypeSecurityToken, ProductXProductTypeSecurityTokenQueryBuilder, UUID>
{
	@Id
	@Column(name = "ProductXProductTypeSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * The reference must be present, because optional = false is set and the column is not
	 * nullable. The lazy fetch defers loading until the link is first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ProductXProductTypeID", referencedColumnName = "ProductXProductTypeID", nullable = false)
	ProductXProductType base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ProductXProductTypeSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public ProductXProductType getBase()
	{
		return base;
	}

	/**
	 * Stores the owning link and returns the same token for chaining; null is not checked here.
	 */
	public ProductXProductTypeSecurityToken setBase(ProductXProductType base)
	{
		this.base = base;
		return this;
	}
}
