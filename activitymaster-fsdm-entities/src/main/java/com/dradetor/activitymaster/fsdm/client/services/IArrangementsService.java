package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds arrangements and their types.
 */
public interface IArrangementsService<J extends IArrangementsService<J>>
{

	/**
	 * An arrangement with no row behind it, to reach the query builder.
	 */
	IArrangement<?, ?> get();

	/**
	 * Creates the arrangement with the id, of the type, whose type link has the classification and value.
	 */
	@SuppressWarnings("rawtypes")
	CompletableFuture<IArrangement> create(String arrangementType, String id, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	void createArrangementType(String name, String description, ISystems<?, ?> system, UUID... identityToken);

	default void createArrangementType(Enum<?> name, ISystems<?, ?> system, UUID... identityToken)
	{
		createArrangementType(name.toString(), name.toString(), system, identityToken);
	}

	IArrangement<?, ?> find(String id);

	IArrangement<?, ?> find(UUID id, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The arrangement linked to the resource item with the classification (and value, when given).
	 */
	IArrangement<?, ?> findArrangementByResourceItem(IResourceItem<?, ?> resourceItem, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The arrangements linked to the rules type with the classification (and value, when given).
	 */
	List<IArrangement<?, ?>> findArrangementsByRulesType(IRulesType<?, ?> rulesType, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);
}
