package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.products;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.IWarehouseTable;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.classifications.IClassification;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.Optional;
import java.util.UUID;

/**
 * A product type.
 */
public interface IProductType<J extends IProductType<J, Q>, Q> extends IWarehouseTable
{
	String getId();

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
	 * The current link of the classification, if any.
	 */
	Optional<IRelationshipValue<IProductType<?, ?>, IClassification<?, ?>, ?>> findClassification(String classificationName, ISystems<?, ?> system, UUID... identityToken);

	default Optional<IRelationshipValue<IProductType<?, ?>, IClassification<?, ?>, ?>> findClassification(Enum<?> classificationName, ISystems<?, ?> system, UUID... identityToken)
	{
		return findClassification(classificationName.toString(), system, identityToken);
	}
}
