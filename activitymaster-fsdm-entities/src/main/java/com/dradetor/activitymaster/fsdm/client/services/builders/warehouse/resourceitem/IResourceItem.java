package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * A resource item: a thing or document the business keeps, with its data.
 */
public interface IResourceItem<J extends IResourceItem<J, Q>, Q extends IResourceItemQueryBuilder<Q, J>> extends IWarehouseTable
{

	String getId();

	Q builder();

	OffsetDateTime getEffectiveFromDate();

	OffsetDateTime getEffectiveToDate();

	OffsetDateTime getWarehouseCreatedTimestamp();

	/**
	 * Ends this row now.
	 */
	void expire();

	/**
	 * Adds the classification with this value, or leaves an existing link of that classification as it is.
	 */
	void addOrReuseClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default void addOrReuseClassification(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		addOrReuseClassification(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * Sets the classification to this value: the current link of that classification is updated, or added when
	 * there is none.
	 */
	void addOrUpdateClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default void addOrUpdateClassification(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		addOrUpdateClassification(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * Sets the classification to value on the link that has searchValue (any link of that classification when
	 * searchValue is null), adding one when there is none.
	 */
	void addOrUpdateClassification(String classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	default void addOrUpdateClassification(Enum<?> classificationName, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		addOrUpdateClassification(classificationName.toString(), searchValue, value, system, identityToken);
	}

	/**
	 * The current link of the classification, if any.
	 */
	Optional<IRelationshipValue<IResourceItem<?, ?>, IClassification<?, ?>, ?>> findClassification(String classificationName, ISystems<?, ?> system, UUID... identityToken);

	default Optional<IRelationshipValue<IResourceItem<?, ?>, IClassification<?, ?>, ?>> findClassification(Enum<?> classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		return findClassification(classificationName.toString(), system, identityToken);
	}

	/**
	 * Links child under this resource item with the classification and value.
	 */
	void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The current child links of the classification (and value, when given).
	 */
	List<IRelationshipValue<IResourceItem<?, ?>, IResourceItem<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default List<IRelationshipValue<IResourceItem<?, ?>, IResourceItem<?, ?>, ?>> findChildren(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return findChildren(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * The value the item was created with.
	 */
	String getResourceItemDataType();

	String getName();

	/**
	 * The item's current data, no bytes when it has none.
	 */
	byte[] getData(UUID... identityToken);

	default byte[] getData()
	{
		return getData(new UUID[0]);
	}

	/**
	 * Replaces the item's data.
	 */
	void updateData(byte[] data, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * Whether the item has a current link of the classification with the value.
	 */
	boolean hasClassifications(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default boolean hasClassifications(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return hasClassifications(classificationName.toString(), value, system, identityToken);
	}
}
