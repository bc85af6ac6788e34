/*
 * Maps an arrangement row keyed by a string of up to 100 characters. It reaches its relationships
 * through six Link descriptors, one per link table: classifications, child arrangements, resource
 * items, involved parties, arrangement types and rules types. Each add and find method makes one
 * Warehouse call inside Warehouse.tx, passing the matching Link, this arrangement as the primary
 * end, and the classification name and value. Finds start from Find.of on this arrangement's id,
 * except findParentLink, which searches by the secondary end. Equality and hash code depend only
 * on the id.
 */
package com.dradetor.activitymaster.fsdm.db.entities.arrangement;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangementType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.builders.ArrangementQueryBuilder;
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

/**
 * An arrangement: a packing session, a session line, a grader in a session, a timesheet...
 */
@Entity
@Table(schema = "Arrangement", name = "Arrangement")
@Access(AccessType.FIELD)
public class Arrangement
		extends WarehouseSCDTable<Arrangement, ArrangementQueryBuilder, String, Void>
		implements IArrangement<Arrangement, ArrangementQueryBuilder>
{
	/**
	 * Each Link names a link entity and then its fields for the primary and secondary ends; for
	 * CHILDREN these are the parentArrangementID and childArrangementID fields of
	 * ArrangementXArrangement, so renaming those fields means updating these strings.
	 */
	public static final Link<ArrangementXClassification> CLASSIFICATIONS = new Link<>(ArrangementXClassification.class, "arrangementID", "classificationID");
	public static final Link<ArrangementXArrangement> CHILDREN = new Link<>(ArrangementXArrangement.class, "parentArrangementID", "childArrangementID");
	public static final Link<ArrangementXResourceItem> RESOURCES = new Link<>(ArrangementXResourceItem.class, "arrangementID", "resourceItemID");
	public static final Link<ArrangementXInvolvedParty> PARTIES = new Link<>(ArrangementXInvolvedParty.class, "arrangementID", "involvedPartyID");
	public static final Link<ArrangementXArrangementType> TYPES = new Link<>(ArrangementXArrangementType.class, "arrangementID", "arrangementTypeID");
	public static final Link<ArrangementXRulesType> RULES_TYPES = new Link<>(ArrangementXRulesType.class, "arrangementID", "rulesTypeID");

	/**
	 * Unlike the UUID keys of the other tables, this key is a string chosen by the caller:
	 * required, at most 100 characters and not generated, so setId must be called before saving.
	 */
	@Id
	@Column(name = "ArrangementID", nullable = false, length = 100)
	String id;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public Arrangement setId(String id)
	{
		this.id = id;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		// Two arrangements are equal when they are the same object, or when both are Arrangement
		// instances with equal ids; Objects.equals counts two null ids as equal, so all instances
		// whose id has not been set compare equal.
		return this == o || (o instanceof Arrangement that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		// Hashes only the id, to match equals, and yields 0 for a null id; an instance's hash
		// therefore changes when setId is called later, so it should not sit in a hash-based set
		// across that call.
		return Objects.hashCode(getId());
	}

	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Warehouse.classification looks up the classification entity by name and system, and the
		// same name is also passed as the relationship's classification name.
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Passes null in the search-value slot that addOrUpdateResourceItem fills with its own
		// searchValue argument.
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	@Override
	public void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The order of the checks picks the link table. An IRulesType goes to RULES_TYPES before
		// the IResourceItem and IInvolvedParty tests are reached. A child matching none of the
		// three, such as another arrangement, falls through to CHILDREN.
		Warehouse.tx(() -> {
			if (child instanceof IRulesType<?, ?>)
			{
				return Warehouse.addOrReuse(RULES_TYPES, this, child, classificationName, value, system);
			}
			if (child instanceof IResourceItem<?, ?>)
			{
				return Warehouse.addOrReuse(RESOURCES, this, child, classificationName, value, system);
			}
			if (child instanceof IInvolvedParty<?, ?>)
			{
				return Warehouse.addOrReuse(PARTIES, this, child, classificationName, value, system);
			}
			return Warehouse.addOrReuse(CHILDREN, this, child, classificationName, value, system);
		});
	}

	@Override
	public List<IRelationshipValue<IArrangement<?, ?>, IArrangement<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Collects every child link whose parent is this arrangement, matched on the
		// classification and on the value after Warehouse.filter.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(CHILDREN, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(Warehouse.filter(value)))));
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
	public Optional<IRelationshipValue<IArrangement<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		// Searches the resource links of this arrangement by classification and by the value as
		// given, forwards latest to the query, and returns the first match as an Optional.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	@Override
	public List<IRelationshipValue<IArrangement<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken)
	{
		// Same query as findResourceItem, but Warehouse.values returns every match instead of only
		// the first.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	@Override
	public IRelationshipValue<IArrangement<?, ?>, IArrangement<?, ?>, ?> findParentLink(String value, String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		// Queries CHILDREN with no primary id and this id as the secondary end, so the result is
		// the first link in which this arrangement is the child; when there is none it returns
		// null, not an empty Optional.
		return Warehouse.tx(() -> Warehouse.<IRelationshipValue<IArrangement<?, ?>, IArrangement<?, ?>, ?>>first(Warehouse.find(CHILDREN, Find.of(null)
		                                                                                                                             .secondary(getId())
		                                                                                                                             .classification(classificationName)
		                                                                                                                             .value(Warehouse.filter(value))))
		                                   .orElse(null));
	}

	@Override
	public void addOrReuseInvolvedParty(String classificationName, IInvolvedParty<?, ?> involvedParty, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(PARTIES, this, involvedParty, classificationName, value, system));
	}

	/**
	 * Links the arrangement to its type (created when missing) with the classification and value.
	 */
	public void addArrangementType(String arrangementType, String classificationName, String value, ISystems<?, ?> system)
	{
		// Calls Warehouse.add, whereas the other link methods here call addOrReuse; the
		// ArrangementType comes from Warehouse.named, which receives the type name for both of its
		// name arguments.
		Warehouse.tx(() -> Warehouse.add(TYPES, this, Warehouse.named(ArrangementType.class, arrangementType, arrangementType, system), classificationName, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IArrangement<?, ?>, IArrangementType<?, ?>, ?>> findArrangementType(String classificationName, String arrangementType, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		// Narrows the type links by classification, by the linked type's name through
		// secondaryName, by value and by latest, then returns the first.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(TYPES, Find.of(getId())
		                                                                  .classification(classificationName)
		                                                                  .secondaryName(arrangementType)
		                                                                  .value(value)
		                                                                  .latest(latest))));
	}

	@Override
	public List<IRelationshipValue<IArrangement<?, ?>, IRulesType<?, ?>, ?>> findRulesTypesAll(String classificationName, String rulesType, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The rules type name passes through Warehouse.filter before it is matched as the
		// secondary name, while the value is used as given; every match is returned.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RULES_TYPES, Find.of(getId())
		                                                                         .classification(classificationName)
		                                                                         .secondaryName(Warehouse.filter(rulesType))
		                                                                         .value(value))));
	}
}
