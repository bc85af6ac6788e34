/*
 * Maps a resource item row keyed by a string id; its public link and data methods each run their
 * work inside Warehouse.tx. The three Link constants describe the link entities for
 * classifications, child items and types, and these methods pass them to Warehouse add,
 * addOrReuse, addOrUpdate and find. The item's bytes live in ResourceItemData rows that point to a
 * ResourceItemDataValue. currentData picks the newest still-effective data row, and getData and
 * updateData both read and write through it.
 */
package com.dradetor.activitymaster.fsdm.db.entities.resourceitem;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Link;
import com.dradetor.activitymaster.fsdm.db.abstraction.WarehouseSCDTable;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.builders.ResourceItemQueryBuilder;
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
 * A resource item: a grader, a barcode, a state document... of a resource item type, with its data.
 */
@Entity
@Table(schema = "Resource", name = "ResourceItem")
@Access(AccessType.FIELD)
public class ResourceItem
		extends WarehouseSCDTable<ResourceItem, ResourceItemQueryBuilder, String, Void>
		implements IResourceItem<ResourceItem, ResourceItemQueryBuilder>
{
	/**
	 * Each Link gives the link entity, then its field pointing at this item, then its field
	 * pointing at the other end. In CHILDREN the first field is the parent field, so this item is
	 * matched as the parent when children are added or found. The field strings must match the
	 * field names in the link classes.
	 */
	public static final Link<ResourceItemXClassification> CLASSIFICATIONS = new Link<>(ResourceItemXClassification.class, "resourceItemID", "classificationID");
	public static final Link<ResourceItemXResourceItem> CHILDREN = new Link<>(ResourceItemXResourceItem.class, "parentResourceItemID", "childResourceItemID");
	public static final Link<ResourceItemXResourceItemType> TYPES = new Link<>(ResourceItemXResourceItemType.class, "resourceItemID", "resourceItemTypeID");

	/**
	 * The id is at most 100 characters. equals and hashCode use only this id.
	 */
	@Id
	@Column(name = "ResourceItemID", nullable = false, length = 100)
	String id;
	@Column(name = "ResourceItemDataType", length = Length.LONG32)
	String resourceItemDataType;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public ResourceItem setId(String id)
	{
		this.id = id;
		return this;
	}

	public String getResourceItemDataType()
	{
		return resourceItemDataType;
	}

	public ResourceItem setResourceItemDataType(String resourceItemDataType)
	{
		this.resourceItemDataType = resourceItemDataType;
		return this;
	}

	/**
	 * Two items are equal when their ids match. Two unsaved items with null ids are also equal,
	 * because Objects.equals(null, null) is true. In the same way hashCode returns 0 for a null
	 * id.
	 */
	@Override
	public boolean equals(Object o)
	{
		return this == o || (o instanceof ResourceItem that && Objects.equals(getId(), that.getId()));
	}

	@Override
	public int hashCode()
	{
		return Objects.hashCode(getId());
	}

	/**
	 * Looks up the classification by name and system, then passes it as the other end of a
	 * CLASSIFICATIONS link, with the name as the link's classification and the given value.
	 */
	@Override
	public void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrReuse(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, value, system));
	}

	/**
	 * Passes null where the overload below passes searchValue; otherwise the call to
	 * Warehouse.addOrUpdate is the same.
	 */
	@Override
	public void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, null, value, system));
	}

	@Override
	public void addOrUpdateClassification(String classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.addOrUpdate(CLASSIFICATIONS, this, Warehouse.classification(classificationName, system), classificationName, searchValue, value, system));
	}

	@Override
	public Optional<IRelationshipValue<IResourceItem<?, ?>, IClassification<?, ?>, ?>> findClassification(String classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		// Matches on this item's id and the classification name only, and returns the first row
		// Warehouse.first yields, or an empty Optional.
		return Warehouse.tx(() -> Warehouse.first(Warehouse.find(CLASSIFICATIONS, Find.of(getId())
		                                                                   .classification(classificationName))));
	}

	@Override
	public void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The child becomes the other end of a CHILDREN link, so this item is recorded as its
		// parent.
		Warehouse.tx(() -> {
			return Warehouse.addOrReuse(CHILDREN, this, child, classificationName, value, system);
		});
	}

	@Override
	public List<IRelationshipValue<IResourceItem<?, ?>, IResourceItem<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The value goes through Warehouse.filter before matching. hasClassifications, by
		// contrast, passes its value unchanged.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(CHILDREN, Find.of(getId())
		                                                                   .classification(classificationName)
		                                                                   .value(Warehouse.filter(value)))));
	}

	@Override
	public boolean hasClassifications(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Returns true when at least one classification link matches this id, the name and the
		// exact value.
		return Warehouse.tx(() -> !Warehouse.find(CLASSIFICATIONS, Find.of(getId())
		                                                             .classification(classificationName)
		                                                             .value(value))
		                                    .isEmpty());
	}

	/**
	 * The name of the item's type.
	 */
	@Override
	public String getName()
	{
		// Reads the name of the type on the first type link found. Returns null when the item has
		// no type link. With several type links, the result follows the order of Warehouse.find.
		return Warehouse.tx(() -> Warehouse.find(TYPES, Find.of(getId()))
		                                   .stream()
		                                   .findFirst()
		                                   .map(link -> link.getSecondary()
		                                                    .getName())
		                                   .orElse(null));
	}

	/**
	 * Links the item to its type (created when missing), with the value.
	 */
	public void addResourceItemType(String resourceItemType, String value, ISystems<?, ?> system)
	{
		// The type name is passed both as the lookup name and as the second argument of
		// Warehouse.named. The link is classified as NoClassification. Warehouse.add is used here,
		// unlike the addOrReuse used for classifications and children.
		Warehouse.tx(() -> Warehouse.add(TYPES, this, Warehouse.named(ResourceItemType.class, resourceItemType, resourceItemType, system), DefaultClassifications.NoClassification.toString(), value, system));
	}

	@Override
	public byte[] getData(UUID... identityToken)
	{
		// Returns an empty array when there is no current data row, or when that row has no value
		// attached; otherwise it returns the stored bytes.
		return Warehouse.tx(() -> currentData().map(data -> data.getDataValue() == null ? new byte[0] : data.getDataValue()
		                                                                                               .getData())
		                                       .orElse(new byte[0]));
	}

	@Override
	public void updateData(byte[] data, ISystems<?, ?> system, UUID... identityToken)
	{
		// There are three cases. If the current row has a value, its bytes are overwritten in
		// place and the row's last-updated time is restamped, with no new rows. If the current row
		// has no value, a new value is persisted and attached to it. If there is no current row, a
		// new value and a new ResourceItemData row are both persisted. A null data argument is
		// stored as an empty array in every case.
		Warehouse.tx(() -> {
			Optional<ResourceItemData> current = currentData();
			if (current.isPresent() && current.get()
			                                  .getDataValue() != null)
			{
				current.get()
				       .getDataValue()
				       .setData(data == null ? new byte[0] : data);
				current.get()
				       .setWarehouseLastUpdatedTimestamp(Warehouse.now());
				return current.get();
			}
			// Reached only when there is no current row, or when the current row has a null value.
			ResourceItemDataValue value = new ResourceItemDataValue();
			value.setId(UUID.randomUUID());
			value.setData(data == null ? new byte[0] : data);
			Warehouse.em()
			         .persist(value);
			ResourceItemData row = current.orElseGet(() -> {
				ResourceItemData created = new ResourceItemData();
				created.setId(UUID.randomUUID());
				created.setResource(Warehouse.reference(this));
				// stampNew is called before persist, so the new row is stamped with the system
				// before it is saved.
				Warehouse.stampNew(created, system);
				Warehouse.em()
				         .persist(created);
				return created;
			});
			row.setDataValue(value);
			return row;
		});
	}

	/**
	 * Selects this item's data rows whose effectiveToDate is after now, newest
	 * warehouseCreatedTimestamp first, and keeps at most one. For example, with rows created at t1
	 * and t2 (t1 < t2), both still effective, the t2 row wins. A row whose effectiveToDate is at
	 * or before now is ignored. The fetch join loads dataValue in the same query.
	 */
	private Optional<ResourceItemData> currentData()
	{
		return Warehouse.em()
		                .createQuery("select d from ResourceItemData d left join fetch d.dataValue where d.resource.id = :id and d.effectiveToDate > :now order by d.warehouseCreatedTimestamp desc", ResourceItemData.class)
		                .setParameter("id", getId())
		                .setParameter("now", Warehouse.now())
		                .setMaxResults(1)
		                .getResultStream()
		                .findFirst();
	}
}
