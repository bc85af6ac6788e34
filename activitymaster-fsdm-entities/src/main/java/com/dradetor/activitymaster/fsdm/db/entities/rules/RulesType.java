/*
 * Persists a rules type row (string id, name, description) and links it to classifications and
 * resource items. The two Link constants name the link entity and its end fields. Each add or find
 * method hands one of them, this entity and the filters to a Warehouse helper inside Warehouse.tx.
 * Finds key on getId(), so the id must be set before querying.
 */
package com.dradetor.activitymaster.fsdm.db.entities.rules;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.rules.builders.RulesTypeQueryBuilder;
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
 * A rules type: pack instructions, packing materials, a pack instruction group...
 */
@Entity
@Table(schema = "Rules", name = "RulesType")
@Access(AccessType.FIELD)
public class RulesType
		extends WarehouseSCDTable<RulesType, RulesTypeQueryBuilder, String, Void>
		implements IRulesType<RulesType, RulesTypeQueryBuilder>
{
	/**
	 * rulesTypeID is the field on RulesTypeXClassification that holds this type; classificationID
	 * is the far end.
	 */
	public static final Link<RulesTypeXClassification> CLASSIFICATIONS = new Link<>(RulesTypeXClassification.class, "rulesTypeID", "classificationID");
	/**
	 * Matches the rulesTypeID and resourceItemID fields declared on RulesTypeXResourceItem.
	 */
	public static final Link<RulesTypeXResourceItem> RESOURCES = new Link<>(RulesTypeXResourceItem.class, "rulesTypeID", "resourceItemID");

	/**
	 * Primary key of up to 100 characters; Rules.addRulesType passes its rulesType string to
	 * Warehouse.named together with this class.
	 */
	@Id
	@Column(name = "RulesTypeID", nullable = false, length = 100)
	String id;
	@Column(name = "RulesTypeName", length = 500)
	String name;
	@Column(name = "RulesTypeDesc", length = Length.LONG32)
	String description;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public RulesType setId(String id)
	{
		this.id = id;
		return this;
	}

	public String getName()
	{
		return name;
	}

	public RulesType setName(String name)
	{
		this.name = name;
		return this;
	}

	public String getDescription()
	{
		return description;
	}

	public RulesType setDescription(String description)
	{
		this.description = description;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		// Compares by id alone, so instances with equal ids are equal, including when both ids are
		// null; hashCode uses the same id so the two stay consistent.
		return this == o || (o instanceof RulesType that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// classificationName both selects the Classification for the far end and classifies the
		// link itself.
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The search value is null here, whereas addOrUpdateResourceItem forwards its searchValue.
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	@Override
	public void addOrReuseResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Reuse variant: the addOrReuse helper receives no search value, only the value to store.
		Warehouse.tx(() -> Warehouse.addOrReuse(RESOURCES, this, resourceItem, classificationName, value, system));
	}

	@Override
	public void addOrUpdateResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(RESOURCES, this, resourceItem, classificationName, searchValue, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IRulesType<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken)
	{
		// Builds a Find on this type's id with the classification, the raw value and the latest
		// flag; Warehouse.first reduces the matches to an Optional.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}

	@Override
	public List<IRelationshipValue<IRulesType<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken)
	{
		// Same Find as findResourceItem; Warehouse.values returns all matches as a list.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(RESOURCES, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(value)
		                                                                   .latest(latest))));
	}
}
