/*
 * Maps a security-token row in the Product schema that is attached to one ProductXClassification
 * link. The row has its own UUID key and a required, lazily loaded reference to that link. Its
 * base is set through setBase before the row is saved.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSecurityTable;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductXClassificationSecurityTokenQueryBuilder;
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
 * The rights a security token has on a ProductXClassification row.
 */
@Entity
@Table(schema = "Product", name = "ProductXClassificationSecurityToken")
@Access(AccessType.FIELD)
public class ProductXClassificationSecurityToken
		extends WarehouseSecurityTable<ProductXClassificationSecurityToken, ProductXClassificationSecurityTokenQueryBuilder, UUID>
{
	/**
	 * No generator annotation is present, so setId has to supply this key.
	 */
	@Id
	@Column(name = "ProductXClassificationSecurityTokenID", nullable = false)
	UUID id;
	/**
	 * Both optional = false and the non-null column make the link mandatory, so a token row cannot
	 * be saved without one. Being lazy, the link is fetched on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY, optional = false)
	@JoinColumn(name = "ProductXClassificationID", referencedColumnName = "ProductXClassificationID", nullable = false)
	ProductXClassification base;

	@Override
	public UUID getId()
	{
		return id;
	}

	@Override
	public ProductXClassificationSecurityToken setId(UUID id)
	{
		this.id = id;
		return this;
	}

	public ProductXClassification getBase()
	{
		return base;
	}

	/**
	 * Sets the owning link and returns this for chaining; the setter itself does not check for
	 * null.
	 */
	public ProductXClassificationSecurityToken setBase(ProductXClassification base)
	{
		this.base = base;
		return this;
	}
}
