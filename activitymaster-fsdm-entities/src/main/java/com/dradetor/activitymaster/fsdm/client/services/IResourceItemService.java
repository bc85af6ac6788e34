package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds resource items and their types.
 */
public interface IResourceItemService<J extends IResourceItemService<J>>
{

	/**
	 * Creates an item of the type with the id, and value (its data type).
	 */
	CompletableFuture<IResourceItem<?, ?>> create(String resourceItemType, String id, String value, ISystems<?, ?> system, UUID... identityToken);

	default CompletableFuture<IResourceItem<?, ?>> create(String resourceItemType, String id, ISystems<?, ?> system, UUID... identityToken)
	{
		return create(resourceItemType, id, (String) null, system, identityToken);
	}

	/**
	 * Creates an item of the type with the id, value and data.
	 */
	CompletableFuture<IResourceItem<?, ?>> create(String resourceItemType, String id, String value, byte[] data, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * Creates an item of the type with the value (what it belongs to, as for the four-text form) and data, under a
	 * new id.
	 */
	default CompletableFuture<IResourceItem<?, ?>> create(String resourceItemType, String value, byte[] data, ISystems<?, ?> system, UUID... identityToken)
	{
		return create(resourceItemType, null, value, data, system, identityToken);
	}

	void createType(String name, String description, ISystems<?, ?> system, UUID... identityToken);

	default void createType(Enum<?> name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		createType(name.toString(), description, system, identityToken);
	}

	default void createType(Enum<?> name, ISystems<?, ?> system, UUID... identityToken)
	{
		createType(name.toString(), name.toString(), system, identityToken);
	}

	IResourceItem<?, ?> findByUUID(UUID id);

	/**
	 * The first item of the type that has the classification with the value.
	 */
	IResourceItem<?, ?> findByClassification(String resourceItemType, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The items of the type (with the value, when given).
	 */
	List<IResourceItem<?, ?>> findByResourceItemType(String resourceItemType, String value, ISystems<?, ?> system, UUID... identityToken);
}
