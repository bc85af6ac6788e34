/*
 * Maps a product row in the Product schema, keyed by a String id of up to 100 characters, along
 * with its name, description and code. Three Link constants name the link entities and their end
 * fields, and those constants are all that the relationship methods pass to the Warehouse helpers.
 * Every write and every lookup runs inside Warehouse.tx, and the lookups return that call's
 * result. Lookups are keyed on getId(), so a product needs its id set before it can search its own
 * links. Equality and hashing follow the id alone.
 */
package com.dradetor.activitymaster.fsdm.db.entities.product;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.product.builders.ProductQueryBuilder;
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
 * A product: a packing material...
 */
@Entity
@Table(schema = "Product", name = "Product")
@Access(AccessType.FIELD)
public class Product
		extends WarehouseSCDTable<Product, ProductQueryBuilder, String, Void>
		implements IProduct<Product, ProductQueryBuilder>
{
	/**
	 * Each Link holds the link entity class, the field that points at the product, and the field
	 * that points at the other end, in that order.
	 */
	public static final Link<ProductXClassification> CLASSIFICATIONS = new Link<>(ProductXClassification.class, "productID", "classificationID");
	public static final Link<ProductXResourceItem> RESOURCES = new Link<>(ProductXResourceItem.class, "productID", "resourceItemID");
	public static final Link<ProductXProductType> TYPES = new Link<>(ProductXProductType.class, "productID", "productTypeID");

	/**
	 * The id is a plain String column with no generator, so callers assign it through setId.
	 */
	@Id
	@Column(name = "ProductID", nullable = false, length = 100)
	String id;
	@Column(name = "ProductName", length = 500)
	String name;
	/**
	 * Length.LONG32 is the Hibernate length constant for very long text, so the description column
	 * is not limited to the 500 characters used for the name and code.
	 */
	@Column(name = "ProductDesc", length = Length.LONG32)
	String description;
	@Column(name = "ProductCode", length = 500)
	String code;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public Product setId(String id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public Product setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Product setDescription(String description)
	{
		this.description = description;
		return this;
	}

	public String getCode()
	{
		return code;
	}

	public Product setCode(String code)
	{
		this.code = code;
		return this;
	}

	/**
	 * Two products are equal when their ids are equal, whatever their other fields hold. Two
	 * instances whose ids are both null also compare equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o || (o instanceof Product that && Objects.equals(getId(), that.getId()));
	}

	/**
	 * Uses the id alone so that it agrees with equals; a null id hashes to 0.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	/**
	 * Looks up the classification by name and system through Warehouse.classification, then passes
	 * it as the other end of a CLASSIFICATIONS link through Warehouse.addOrReuse.
	 */
	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	/**
	 * Differs from the reuse variant in calling addOrUpdate and passing null as its search value,
	 * so only the classification name and system pick the link to update.
	 */
	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	/**
	 * The raw cast bridges the generic type returned by the helper to the interface's wildcard
	 * type; the suppressed warnings come from that cast.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?> addOrReuseResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return (IRelationshipValue) Warehouse.tx(() -> Warehouse.addOrReuse(RESOURCES, this, resourceItem, classificationName, value, system));
	}

	@Override
	public void addOrUpdateResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(RESOURCES, this, resourceItem, classificationName, searchValue, value, system));
	}

	/**
	 * Runs a RESOURCES search for this product, filtered by classification name, value and the
	 * latest flag, and returns Warehouse.first of the matches as an Optional.
	 */
	@Override
	public Optional<IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	/**
	 * Uses the same filters as findResourceItem but returns every match through Warehouse.values
	 * rather than only the first.
	 */
	@Override
	public List<IRelationshipValue<IProduct<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	/**
	 * Links the product to its product type with the classification and value.
	 */
	public void addProductType(ProductType productType, String classificationName, String value, ISystems<?, ?> system)
	{
		// Calls Warehouse.add on the TYPES link, not addOrReuse or addOrUpdate as the
		// classification and resource methods do.
		Warehouse.tx(() -> Warehouse.add(TYPES, this, productType, classificationName, value, system));
	}
}
