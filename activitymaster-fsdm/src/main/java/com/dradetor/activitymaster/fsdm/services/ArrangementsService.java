/*
 * Guice singleton that creates arrangements and finds them by id, by linked resource item or by
 * linked rules type, each inside a Warehouse transaction. Lookups by link query the relationship
 * sets Arrangement.RESOURCES and Arrangement.RULES_TYPES through a Find filter, then return the
 * primary side of the matching links. A null id or resource item returns null without a query. A
 * null rules type is passed on as the secondary filter.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IArrangementsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.arrangements.IArrangement;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.Arrangement;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementType;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXResourceItem;
import com.dradetor.activitymaster.fsdm.db.entities.arrangement.ArrangementXRulesType;
import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds arrangements by id, type, resource item and rules type.
 */
@Singleton
public class ArrangementsService implements IArrangementsService<ArrangementsService>
{
	@Override
	public IArrangement<?, ?> get()
	{
		// Returns a new, unsaved Arrangement with no id; nothing is persisted.
		return new Arrangement();
	}

	/**
	 * Stored in a transaction of its own: the future completes once the row is committed, so work handed on from it
	 * (to another thread and transaction) finds the row.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public CompletableFuture<IArrangement> create(String arrangementType, String id, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		try
		{
			// The work runs synchronously before the future is built, so the returned future is
			// already complete.
			return CompletableFuture.completedFuture(Warehouse.newTx(() -> {
				Arrangement arrangement = new Arrangement();
				// A null id becomes a random UUID in text form, and a given id is used unchanged.
				// Example: create(type, null, …) stores an id like the string of
				// UUID.randomUUID().
				arrangement.setId(id == null ? UUID.randomUUID()
				                                   .toString() : id);
				// This runs before persist, so whatever it stamps is part of the insert.
				Warehouse.stampNew(arrangement, system);
				Warehouse.em()
				         .persist(arrangement);
				// The type link is added only after persist, so the arrangement is already managed
				// when the link row refers to it.
				arrangement.addArrangementType(arrangementType, classificationName, value, system);
				return arrangement;
			}));
		}
		catch (RuntimeException e)
		{
			// A runtime failure comes back as a failed future instead of being thrown to the
			// caller.
			return CompletableFuture.failedFuture(e);
		}
	}

	@Override
	public void createArrangementType(String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		// The entity that Warehouse.named returns is discarded; only its side effect inside the
		// transaction matters here.
		Warehouse.tx(() -> Warehouse.named(ArrangementType.class, name, description, system));
	}

	@Override
	public IArrangement<?, ?> find(String id)
	{
		// EntityManager.find rejects a null key, so null is answered directly without opening a
		// transaction.
		if (id == null)
		{
			return null;
		}
		return Warehouse.tx(() -> Warehouse.em()
		                                   .find(Arrangement.class, id));
	}

	@Override
	public IArrangement<?, ?> find(UUID id, ISystems<?, ?> system, UUID... identityToken)
	{
		// The UUID is passed as text because Arrangement is looked up by a String key.
		return id == null ? null : find(id.toString());
	}

	@Override
	public IArrangement<?, ?> findArrangementByResourceItem(IResourceItem<?, ?> resourceItem, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		if (resourceItem == null)
		{
			return null;
		}
		// Find.of(null) starts a filter with no primary set. Links must have this resource item as
		// secondary and the given classification and value. findFirst takes whichever matching
		// link the query returns first.
		return Warehouse.tx(() -> Warehouse.find(Arrangement.RESOURCES, Find.of(null)
		                                                                    .secondary(resourceItem.getId())
		                                                                    .classification(classificationName)
		                                                                    .value(value))
		                                   .stream()
		                                   .findFirst()
		                                   .map(ArrangementXResourceItem::getPrimary)
		                                   .orElse(null));
	}

	@Override
	public List<IArrangement<?, ?>> findArrangementsByRulesType(IRulesType<?, ?> rulesType, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IArrangement<?, ?>> arrangements = new ArrayList<>();
			// A null rules type puts null into the secondary filter instead of returning early as
			// the resource item lookup does.
			for (ArrangementXRulesType link : Warehouse.find(Arrangement.RULES_TYPES, Find.of(null)
			                                                                              .secondary(rulesType == null ? null : rulesType.getId())
			                                                                              .classification(classificationName)
			                                                                              .value(value)))
			{
				// An arrangement linked more than once, for example under two classifications,
				// appears once, in first-seen order. The check uses Arrangement's equals and scans
				// the list for each link.
				if (!arrangements.contains(link.getPrimary()))
				{
					arrangements.add(link.getPrimary());
				}
			}
			return arrangements;
		});
	}
}
