/*
 * Stores and looks up resource items, each with a type link and optional data. Both create
 * overloads end in store, wrapped in a committed transaction of its own and returned in an already
 * completed future. store is also called directly, so that an item can join the thread's current
 * transaction. The finders follow classification and type links through Warehouse.find. No state
 * is kept between calls.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemType;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.resourceitem.ResourceItemXResourceItemType;
import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds resource items by id, type and classification.
 */
@Singleton
public class ResourceItemService implements IResourceItemService<ResourceItemService>
{
	@Override
	public CompletableFuture<IResourceItem<?, ?>> create(String resourceItemType, String id, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// The no-data path: the full overload is called with data set to null.
		return create(resourceItemType, id, value, null, system, identityToken);
	}

	/**
	 * Stored in a transaction of its own: the future completes once the row is committed, so work handed on from it
	 * (to another thread and transaction) finds the row.
	 */
	@Override
	public CompletableFuture<IResourceItem<?, ?>> create(String resourceItemType, String id, String value, byte[] data, ISystems<?, ?> system, UUID... identityToken)
	{
		try
		{
			// A runtime failure raised while storing becomes a failed future rather than a thrown
			// exception.
			return CompletableFuture.completedFuture(Warehouse.newTx(() -> store(resourceItemType, id, value, data, system, identityToken)));
		}
		catch (RuntimeException e)
		{
			return CompletableFuture.failedFuture(e);
		}
	}

	/**
	 * Stores the item in the thread's transaction (for the enterprise's record of an update, which commits with the
	 * update).
	 */
	static ResourceItem store(String resourceItemType, String id, String value, byte[] data, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			ResourceItem item = new ResourceItem();
			// A null id becomes a random UUID string.
			item.setId(id == null ? UUID.randomUUID()
			                            .toString() : id);
			// The value string is also stored as the item's data type field.
			item.setResourceItemDataType(value);
			Warehouse.stampNew(item, system);
			Warehouse.em()
			         .persist(item);
			// The type link is added after persist and carries the same value string.
			item.addResourceItemType(resourceItemType, value, system);
			// Null data skips the data update, leaving the item with only its type link.
			if (data != null)
			{
				// identityToken is passed on only here.
				item.updateData(data, system, identityToken);
			}
			return item;
		});
	}

	@Override
	public void createType(String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		Warehouse.tx(() -> Warehouse.named(ResourceItemType.class, name, description, system));
	}

	@Override
	public IResourceItem<?, ?> findByUUID(UUID id)
	{
		if (id == null)
		{
			return null;
		}
		// The entity id is a string, so the UUID is turned into text; a null id gives null without
		// a transaction.
		return Warehouse.tx(() -> Warehouse.em()
		                                   .find(ResourceItem.class, id.toString()));
	}

	@Override
	public IResourceItem<?, ?> findByClassification(String resourceItemType, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			// Walks the items whose classification links match the name and value, and returns the
			// first that also has a type link named resourceItemType. Each candidate costs one
			// more query; null is returned when none qualifies.
			for (ResourceItemXClassification link : Warehouse.find(ResourceItem.CLASSIFICATIONS, Find.of(null)
			                                                                                       .classification(classificationName)
			                                                                                       .value(value)))
			{
				ResourceItem item = link.getPrimary();
				if (!Warehouse.find(ResourceItem.TYPES, Find.of(item.getId())
				                                            .secondaryName(resourceItemType))
				              .isEmpty())
				{
					return item;
				}
			}
			return null;
		});
	}

	@Override
	public List<IResourceItem<?, ?>> findByResourceItemType(String resourceItemType, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IResourceItem<?, ?>> items = new ArrayList<>();
			// There is no duplicate check here, so an item appears once for each matching type
			// link.
			for (ResourceItemXResourceItemType link : Warehouse.find(ResourceItem.TYPES, Find.of(null)
			                                                                                  .secondaryName(resourceItemType)
			                                                                                  .value(value)))
			{
				items.add(link.getPrimary());
			}
			return items;
		});
	}
}
