package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products.IProduct;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * A set of rules: instructions that arrangements and parties follow.
 */
public interface IRules<J extends IRules<J, Q>, Q extends IRulesQueryBuilder<Q, J>> extends IWarehouseTable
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

	String getName();

	String getDescription();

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
	 * Links child under this rules with the classification and value.
	 */
	void addChild(IWarehouseTable child, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The current child links of the classification (and value, when given).
	 */
	List<IRelationshipValue<IRules<?, ?>, IRules<?, ?>, ?>> findChildren(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	default List<IRelationshipValue<IRules<?, ?>, IRules<?, ?>, ?>> findChildren(Enum<?> classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return findChildren(classificationName.toString(), value, system, identityToken);
	}

	/**
	 * Links the resource item with the classification and value, or leaves an existing link to that item of that
	 * classification as it is.
	 */
	void addOrReuseResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * Links the resource item with the classification and value, replacing the link of that classification that
	 * has searchValue (any, when searchValue is null).
	 */
	void addOrUpdateResourceItem(String classificationName, IResourceItem<?, ?> resourceItem, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The current resource item link of the classification (and value, when given); latest picks the newest.
	 */
	Optional<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> findResourceItem(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);

	List<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> findResourceItemsAll(String classificationName, String value, ISystems<?, ?> system, boolean latest, UUID... identityToken);

	/**
	 * The parent these rules were added under as a child with the classification (and value, when given).
	 */
	IRules<?, ?> findParent(String value, String classificationName, ISystems<?, ?> system, UUID... identityToken);

	void addOrReuseProduct(String classificationName, IProduct<?, ?> product, String value, ISystems<?, ?> system, UUID... identityToken);

	void addOrUpdateProduct(String classificationName, IProduct<?, ?> product, String searchValue, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The product linked with the classification (and value, when given).
	 */
	Optional<IRelationshipValue<IRules<?, ?>, IProduct<?, ?>, ?>> findProduct(String classificationName, String value, ISystems<?, ?> system, boolean first, boolean latest, UUID... identityToken);
}
