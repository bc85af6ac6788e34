/*
 * Persists a rules row (string id, name, description) and links it to classifications, other
 * rules, resource items, products and rules types through link entities. Each Link constant pairs
 * a link entity class with the names of its two end fields. Every add and find method passes one
 * of these links, this entity and the filters to a Warehouse helper inside a Warehouse.tx call.
 * Adds go through addOrReuse, addOrUpdate or add, while finds build a Find chain and turn the
 * matches into a list, the first match, or a parent. Every find keys on getId(), so the id must be
 * set before querying.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesQueryBuilder;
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
 * A set of rules: a pack instruction, a packing material list...
 */
@Entity
@Table(schema = "Rules", name = "Rules")
@Access(AccessType.FIELD)
public class Rules
		extends WarehouseSCDTable<Rules, RulesQueryBuilder, String, Void>
		implements IRules<Rules, RulesQueryBuilder>
{
	/**
	 * The two strings name the end fields on the link entity, primary first, and must match its
	 * Java field names, such as rulesID on RulesXClassification.
	 */
	public static final Link<RulesXClassification> CLASSIFICATIONS = new Link<>(RulesXClassification.class, "rulesID", "classificationID");
	/**
	 * Rules-to-rules links: this row is the parent in parentRulesID and the other row is the child
	 * in childRulesID; findChildren and findParent search these from opposite ends.
	 */
	public static final Link<RulesXRules> CHILDREN = new Link<>(RulesXRules.class, "parentRulesID", "childRulesID");
	public static final Link<RulesXResourceItem> RESOURCES = new Link<>(RulesXResourceItem.class, "rulesID", "resourceItemID");
	public static final Link<RulesXProduct> PRODUCTS = new Link<>(RulesXProduct.class, "rulesID", "productID");
	public static final Link<RulesXRulesType> TYPES = new Link<>(RulesXRulesType.class, "rulesID", "rulesTypeID");

	/**
	 * Primary key, at most 100 characters and never null; equals and hashCode rely on it.
	 */
	@Id
	@Column(name = "RulesID", nullable = false, length = 100)
	String id;
	@Column(name = "RulesName", length = 500)
	String name;
	/**
	 * Description is sized with Hibernate's Length.LONG32 rather than a short fixed limit like the
	 * name's 500.
	 */
	@Column(name = "RulesDesc", length = Length.LONG32)
	String description;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public Rules setId(String id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public Rules setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public Rules setDescription(String description)
	{
		this.description = description;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		// Equality is by id only, so any two instances with the same id are equal, including two
		// whose ids are both still null.
		return this == o || (o instanceof Rules that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The classification name serves twice: to fetch the Classification that becomes the
		// link's far end, and as the link's own classification.
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Passes null as the search value, unlike addOrUpdateResourceItem, which hands its
		// searchValue through.
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	@Override
	public void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The instanceof checks run in order, so a child matching both interfaces would land in
		// TYPES, and anything matching neither falls through to CHILDREN as a rules-to-rules link.
		// For example, a RulesType passed here becomes a RulesXRulesType row, and a resource item
		// becomes a RulesXResourceItem row.
		Warehouse.tx(() -> {
			if (child instanceof IRulesType<?, ?>)
			{
				return Warehouse.addOrReuse(TYPES, this, child, classificationName, value, system);
			}
			if (child instanceof IResourceItem<?, ?>)
			{
				return Warehouse.addOrReuse(RESOURCES, this, child, classificationName, value, system);
			}
			return Warehouse.addOrReuse(CHILDREN, this, child, classificationName, value, system);
		});
	}

	@Override
	public List<IRelationshipValue<IRules<?, ?>, IRules<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Finds links where this row is the parent. The value goes through Warehouse.filter first,
		// while the resource and product finds pass theirs unchanged.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(CHILDREN, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(Warehouse.filter(value)))));
	}

	@Override
	public IRules<?, ?> findParent(String value, String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		// Searches the same CHILDREN link from the child side: the primary is left open and the
		// secondary is fixed to this id. Callers should note that value comes before
		// classificationName in this signature. Returns the primary of the first match, or null
		// when no link points at this row.
		return Warehouse.tx(() -> Warehouse.find(CHILDREN, Find.of(null)
		                                                  .secondary(getId())
		                                                  .classification(classificationName)
		                                                  .value(Warehouse.filter(value)))
		                                 .stream()
		                                 .findFirst()
		                                 .map(link -> (IRules<?, ?>) link.getPrimary())
		                                 .orElse(null));
	}

	@Override
	public void addOrReuseResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(RESOURCES, this, resourceItem, classificationName, value, system));
	}

	@Override
	public void addOrUpdateResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(RESOURCES, this, resourceItem, classificationName, searchValue, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		// Warehouse.first turns the matching links into the Optional; latest flows into the Find.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	@Override
	public List<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken)
	{
		// Same Find as findResourceItem, but every match comes back as a list through
		// Warehouse.values.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	@Override
	public void addOrReuseProduct(String classificationName, IProduct<?, ?> product, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(PRODUCTS, this, product, classificationName, value, system));
	}

	@Override
	public void addOrUpdateProduct(String classificationName, IProduct<?, ?> product, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(PRODUCTS, this, product, classificationName, searchValue, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IRules<?, ?>, IProduct<?, ?>, ?>> findProduct(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		// Same query shape as findResourceItem, over the PRODUCTS link.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(PRODUCTS, Find.of(getId())
		                                                                     .classification(classificationName)
		                                                                     .value(value)
		                                                                     .latest(latest))));
	}

	/**
	 * Links the rules to their rules type (created when missing) with the classification and value.
	 */
	public void addRulesType(String rulesType, String classificationName, String value, ISystems<?, ?> system)
	{
		// Warehouse.named receives rulesType twice, and Warehouse.add then stores the link; unlike
		// addChild, this path goes through add rather than addOrReuse.
		Warehouse.tx(() -> Warehouse.add(TYPES, this, Warehouse.named(RulesType.class, rulesType, rulesType, system), classificationName, value, system));
	}
}
