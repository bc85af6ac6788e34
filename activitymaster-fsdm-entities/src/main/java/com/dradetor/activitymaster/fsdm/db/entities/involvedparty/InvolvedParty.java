/*
 * Maps one Party.InvolvedParty row, keyed by a caller-supplied string of up to 100 characters, and
 * implements the client party interface by handing each link operation to Warehouse inside
 * Warehouse.tx. Seven static Link descriptors each name a link entity, the field on it that points
 * at this party and the field for the other end. An add, reuse or update method picks a descriptor
 * and resolves the other end, by name through Warehouse.named or Warehouse.classification when
 * given a string. A find method builds a Find filter from getId() and returns Warehouse.values,
 * Warehouse.first or one mapped primary.
 */
package com.dradetor.activitymaster.fsdm.db.entities.involvedparty;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyNameType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.client.services.classifications.types.NameTypes;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.involvedparty.builders.InvolvedPartyQueryBuilder;
import com.dradetor.activitymaster.fsdm.db.entities.product.ProductType;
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
 * An involved party: a farm, packing shed, block, staff member... identified by its identification types and known by its name types.
 */
@Entity
@Table(schema = "Party", name = "InvolvedParty")
@Access(AccessType.FIELD)
public class InvolvedParty
		extends WarehouseSCDTable<InvolvedParty, InvolvedPartyQueryBuilder, String, Void>
		implements IInvolvedParty<InvolvedParty, InvolvedPartyQueryBuilder>
{
	/**
	 * The two strings must equal the field names on the link entity, since they are passed as
	 * text. Renaming a field such as involvedPartyID there needs the same change in every
	 * descriptor that uses it.
	 */
	public static final Link<InvolvedPartyXClassification> CLASSIFICATIONS = new Link<>(InvolvedPartyXClassification.class, "involvedPartyID", "classificationID");
	/**
	 * This party is the parent here, so Find.of(getId()) on CHILDREN yields its children, and
	 * findParent has to filter on the child field instead.
	 */
	public static final Link<InvolvedPartyXInvolvedParty> CHILDREN = new Link<>(InvolvedPartyXInvolvedParty.class, "parentInvolvedPartyID", "childInvolvedPartyID");
	public static final Link<InvolvedPartyXResourceItem> RESOURCES = new Link<>(InvolvedPartyXResourceItem.class, "involvedPartyID", "resourceItemID");
	public static final Link<InvolvedPartyXInvolvedPartyNameType> NAMES = new Link<>(InvolvedPartyXInvolvedPartyNameType.class, "involvedPartyID", "involvedPartyNameTypeID");
	public static final Link<InvolvedPartyXInvolvedPartyIdentificationType> IDENTIFICATIONS = new Link<>(InvolvedPartyXInvolvedPartyIdentificationType.class, "involvedPartyID", "involvedPartyIdentificationTypeID");
	public static final Link<InvolvedPartyXRules> RULES = new Link<>(InvolvedPartyXRules.class, "involvedPartyID", "rulesID");
	public static final Link<InvolvedPartyXProductType> PRODUCT_TYPES = new Link<>(InvolvedPartyXProductType.class, "involvedPartyID", "productTypeID");

	/**
	 * No generation annotation is present, so the key must be set through setId before saving.
	 */
	@Id
	@Column(name = "InvolvedPartyID", nullable = false, length = 100)
	String id;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public InvolvedParty setId(String id)
	{
		this.id = id;
		return this;
	}

	/**
	 * Identity rests on the id alone, read through getId() on both sides so that a lazy proxy
	 * subclass reports its real id. Two instances whose ids are still null count as equal and both
	 * hash to 0.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o || (o instanceof InvolvedParty that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	/**
	 * Resolves the named classification for the system, then links it with that same name as the
	 * link's classification.
	 */
	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	/**
	 * Goes through addOrUpdate with null as the search value, where the resource and rules
	 * variants pass the caller's searchValue on.
	 */
	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	/**
	 * Stores this party on the parent side of a CHILDREN link. The lambda's result is dropped, so
	 * the caller gets nothing back.
	 */
	@Override
	public void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> {
			return Warehouse.addOrReuse(CHILDREN, this, child, classificationName, value, system);
		});
	}

	/**
	 * The value passes through Warehouse.filter here and in findParent, whereas the resource,
	 * name, identification and rules finders hand it to Find as given.
	 */
	@Override
	public List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedParty<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(CHILDREN, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(Warehouse.filter(value)))));
	}

	/**
	 * Note the order: value comes before classificationName, unlike the other finders.
	 * Find.of(null) leaves the parent open, and secondary(getId()) puts this party on the child
	 * side. The first match's primary is cast and returned, or null when none matches, so with
	 * several parents the one returned follows the list order Warehouse.find gives.
	 */
	@Override
	public IInvolvedParty<?, ?> findParent(String value, String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.find(CHILDREN, Find.of(null)
		                                                  .secondary(getId())
		                                                  .classification(classificationName)
		                                                  .value(Warehouse.filter(value)))
		                                 .stream()
		                                 .findFirst()
		                                 .map(link -> (IInvolvedParty<?, ?>) link.getPrimary())
		                                 .orElse(null));
	}

	/**
	 * The resource item is linked as given, with no lookup by name, unlike the name and
	 * product-type methods.
	 */
	@Override
	public void addOrReuseResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(RESOURCES, this, resourceItem, classificationName, value, system));
	}

	/**
	 * searchValue and value go to addOrUpdate separately, using the overload without the extra
	 * boolean.
	 */
	@Override
	public void addOrUpdateResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(RESOURCES, this, resourceItem, classificationName, searchValue, value, system));
	}

	/**
	 * Warehouse.first turns the filtered list into an Optional, and the latest flag is passed into
	 * the filter.
	 */
	@Override
	public Optional<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	/**
	 * Same RESOURCES filter as findResourceItem, but Warehouse.values returns every match as a
	 * list.
	 */
	@Override
	public List<IRelationshipValue<IInvolvedParty<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	/**
	 * The enum's toString() names the type looked up through nameType, and the link is classified
	 * as NoClassification. Warehouse.add is used here rather than addOrReuse.
	 */
	@Override
	public void addInvolvedPartyNameType(NameTypes nameType, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.add(NAMES, this, nameType(nameType.toString(), system), DefaultClassifications.NoClassification.toString(), value, system));
	}

	@Override
	public void addOrReuseInvolvedPartyNameType(String classificationName, String nameType, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(NAMES, this, nameType(nameType, system), classificationName, value, system));
	}

	/**
	 * Passes an extra true to addOrUpdate, as addOrUpdateProductTypes does; the classification,
	 * resource and rules updates use the overload without it.
	 */
	@Override
	public void addOrUpdateInvolvedPartyNameType(String classificationName, String nameType, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(NAMES, this, nameType(nameType, system), classificationName, searchValue, value, true, system));
	}

	/**
	 * secondaryName matches the name type by its name, so no nameType lookup is needed before
	 * searching.
	 */
	@Override
	public Optional<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyNameType<?, ?>, ?>> findInvolvedPartyNameType(String classificationName, String nameType, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(NAMES, Find.of(getId())
		                                                                  .classification(classificationName)
		                                                                  .secondaryName(nameType)
		                                                                  .value(value)
		                                                                  .latest(latest))));
	}

	/**
	 * Adds the identification of the type (created when missing) with the value.
	 */
	public void addInvolvedPartyIdentificationType(String classificationName, String identificationType, String value, ISystems<?, ?> system)
	{
		// The identification type's name fills both string arguments of Warehouse.named, as
		// nameType does for name types.
		Warehouse.tx(() -> Warehouse.add(IDENTIFICATIONS, this, Warehouse.named(InvolvedPartyIdentificationType.class, identificationType, identificationType, system), classificationName, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?>> findInvolvedPartyIdentificationType(String classificationName, String identificationType, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(IDENTIFICATIONS, Find.of(getId())
		                                                                            .classification(classificationName)
		                                                                            .secondaryName(identificationType)
		                                                                            .value(value)
		                                                                            .latest(latest))));
	}

	/**
	 * Links the given rules entity through RULES; like the resource methods, it takes the entity
	 * itself, not a name.
	 */
	@Override
	public void addOrReuseRules(String classificationName, IRules<?, ?> rules, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(RULES, this, rules, classificationName, value, system));
	}

	@Override
	public void addOrUpdateRules(String classificationName, IRules<?, ?> rules, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(RULES, this, rules, classificationName, searchValue, value, system));
	}

	/**
	 * Returns every RULES link from this party that matches the classification, value and latest
	 * flag.
	 */
	@Override
	public List<IRelationshipValue<IInvolvedParty<?, ?>, IRules<?, ?>, ?>> findRulesAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken)
	{
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RULES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	/**
	 * Does its own reuse check instead of calling Warehouse.addOrReuse, looking only for a link
	 * with this classification to this product type, whatever its value. For example, if the party
	 * already links to type T under classification X with value a, a call with value b returns
	 * that link and leaves a in place. A new link carrying the value is added only when the list
	 * is empty.
	 */
	@Override
	public void addOrReuseProductTypes(String productTypeName, String classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> {
			// Resolves the product type by name first, since the search needs its id.
			ProductType productType = Warehouse.named(ProductType.class, productTypeName, productTypeName, system);
			List<InvolvedPartyXProductType> existing = Warehouse.find(PRODUCT_TYPES, Find.of(getId())
			                                                                             .classification(classificationName)
			                                                                             .secondary(productType.getId()));
			// When several links match, only the first is taken, and this void method drops the
			// lambda's result.
			return existing.isEmpty() ? Warehouse.add(PRODUCT_TYPES, this, productType, classificationName, value, system) : existing.get(0);
		});
	}

	/**
	 * Resolves the product type by name, then calls the addOrUpdate overload with the extra true
	 * flag.
	 */
	@Override
	public void addOrUpdateProductTypes(String productTypeName, String classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(PRODUCT_TYPES, this, Warehouse.named(ProductType.class, productTypeName, productTypeName, system), classificationName, searchValue, value, true, system));
	}

	/**
	 * Looks up a name type by passing the name as both string arguments of Warehouse.named.
	 */
	private static InvolvedPartyNameType nameType(String name, ISystems<?, ?> system)
	{
		return Warehouse.named(InvolvedPartyNameType.class, name, name, system);
	}
}
