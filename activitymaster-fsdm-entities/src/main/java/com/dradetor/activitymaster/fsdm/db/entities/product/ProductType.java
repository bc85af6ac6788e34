/*
 * Maps a product type row in the Product schema, keyed by a String id, with a name and a long
 * description. Its single classification Link carries every relationship call to the Warehouse
 * helpers, each of them inside Warehouse.tx. The find method filters by getId(), so the id must be
 * set first. Equality and hashing depend only on the id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProductType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductTypeQueryBuilder;
import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import org.hibernate.Length;

/**
 * A product type: a material category...
 */
@Entity
@Table(schema = "Product", name = "ProductType")
@Access(AccessType.FIELD)
public class ProductType
		extends WarehouseSCDTable<ProductType, ProductTypeQueryBuilder, String, Void>
		implements IProductType<ProductType, ProductTypeQueryBuilder>
{
	/**
	 * Names the link entity, then its field for the product type, then its field for the
	 * classification; the add and find methods below all go through this constant.
	 */
	public static final Link<ProductTypeXClassification> CLASSIFICATIONS = new Link<>(ProductTypeXClassification.class, "productTypeID", "classificationID");

	/**
	 * The key is assigned by the caller through setId, and its column holds at most 100
	 * characters.
	 */
	@Id
	@Column(name = "ProductTypeID", nullable = false, length = 100)
	String id;
	@Column(name = "ProductTypeName", length = 500)
	String name;
	@Column(name = "ProductTypeDesc", length = Length.LONG32)
	String description;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public ProductType setId(String id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public ProductType setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public ProductType setDescription(String description)
	{
		this.description = description;
		return this;
	}

	/**
	 * Compares only the ids, so two loaded copies of the same row are equal. Two unsaved instances
	 * with null ids are equal as well.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o || (o instanceof ProductType that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	/**
	 * Looks up the classification by name and system, then links it with the given value through
	 * Warehouse.addOrReuse.
	 */
	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	/**
	 * Passes null as the search value, so addOrUpdate relies on the classification name and system
	 * to choose the link.
	 */
	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	/**
	 * Filters only by this type's id and the classification name, with no value filter, and
	 * returns the first match wrapped in an Optional.
	 */
	@Override
	public Optional<IRelationshipValue<IProductType<?, ?>, IClassification<?, ?>, ?>> findClassification(String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(CLASSIFICATIONS, Find.of(getId())
		                                                                   .classification(classificationName))));
	}
}
