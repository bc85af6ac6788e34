/*
 * Stores and looks up rules and rules types. createRules and createRulesType each run in a
 * committed transaction of their own and return an already completed future; a runtime failure
 * becomes a failed future. The finders run through Warehouse.tx, in the thread's transaction. A
 * rules type is made only when none of its name exists for the system. Both createRulesType and
 * the by-name findRulesTypes resolve names through Warehouse.findNamed. The other finders follow
 * the rules' type and resource links and the types' classification links. No state is held.
 */
package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.IRulesService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.classifications.DefaultClassifications;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse;
import com.dradetor.activitymaster.fsdm.db.abstraction.Warehouse.Find;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.entities.rules.Rules;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesType;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesTypeXClassification;
import com.dradetor.activitymaster.fsdm.db.entities.rules.RulesXRulesType;
import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds rules and rules types.
 */
@Singleton
public class RulesService implements IRulesService<RulesService>
{
	/**
	 * Stored in a transaction of its own: the future completes once the row is committed, so work handed on from it
	 * (to another thread and transaction) finds the row.
	 */
	@Override
	public CompletableFuture<IRules<?, ?>> createRules(String rulesType, String id, String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		try
		{
			return CompletableFuture.completedFuture(Warehouse.newTx(() -> {
				Rules rules = new Rules();
				// A null id gets a random UUID string.
				rules.setId(id == null ? UUID.randomUUID()
				                             .toString() : id);
				rules.setName(name);
				rules.setDescription(description);
				Warehouse.stampNew(rules, system);
				Warehouse.em()
				         .persist(rules);
				// The rules row is persisted before its type link is added, so both commit
				// together. The rules name becomes the link value, with no classification.
				rules.addRulesType(rulesType, DefaultClassifications.NoClassification.toString(), name, system);
				return rules;
			}));
		}
		catch (RuntimeException e)
		{
			// A runtime failure in the transaction is returned as a failed future.
			return CompletableFuture.failedFuture(e);
		}
	}

	/**
	 * Stored in a transaction of its own: the future completes once the row is committed, so work handed on from it
	 * (to another thread and transaction) finds the row.
	 */
	@Override
	public CompletableFuture<IRulesType<?, ?>> createRulesType(String name, String id, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		try
		{
			return CompletableFuture.completedFuture(Warehouse.newTx(() -> {
				// An existing type of this name for the system is returned as it is, with the id
				// and description ignored. For example, a second call with the same name and a new
				// id yields the first row.
				java.util.Optional<RulesType> existing = Warehouse.findNamed(RulesType.class, name, system);
				if (existing.isPresent())
				{
					return existing.get();
				}
				RulesType rulesType = new RulesType();
				rulesType.setId(id == null ? UUID.randomUUID()
				                                 .toString() : id);
				rulesType.setName(name);
				rulesType.setDescription(description);
				Warehouse.stampNew(rulesType, system);
				Warehouse.em()
				         .persist(rulesType);
				return rulesType;
			}));
		}
		catch (RuntimeException e)
		{
			// A runtime failure, from either the lookup or the persist, is returned as a failed
			// future.
			return CompletableFuture.failedFuture(e);
		}
	}

	@Override
	public IRules<?, ?> find(String id)
	{
		// A null id gives null without a transaction; a missing row also gives null.
		return id == null ? null : Warehouse.tx(() -> Warehouse.em()
		                                                     .find(Rules.class, id));
	}

	@Override
	public IRulesType<?, ?> findType(String id)
	{
		// Looks up a rules type by its own id, not by its name; a null id gives null.
		return id == null ? null : Warehouse.tx(() -> Warehouse.em()
		                                                     .find(RulesType.class, id));
	}

	@Override
	public IRules<?, ?> findRules(String name, Enterprise enterprise, UUID... identityToken)
	{
		// enterprise must not be null. Of the rules with this name in the enterprise whose
		// effective-to date is still after now, the most recently created one is returned, or
		// null. With two such rows created on different days, the later one wins.
		return Warehouse.tx(() -> Warehouse.em()
		                                   .createQuery("select r from Rules r where r.name = :name and r.enterpriseID.id = :enterprise and r.effectiveToDate > :now order by r.warehouseCreatedTimestamp desc", Rules.class)
		                                   .setParameter("name", name)
		                                   .setParameter("enterprise", enterprise.getId())
		                                   .setParameter("now", Warehouse.now())
		                                   .setMaxResults(1)
		                                   .getResultStream()
		                                   .findFirst()
		                                   .orElse(null));
	}

	@Override
	public IRulesType<?, ?> findRulesTypes(String name, ISystems<?, ?> system, UUID... identityToken)
	{
		// Name lookup scoped to the system; null when no type of that name exists.
		return Warehouse.tx(() -> Warehouse.findNamed(RulesType.class, name, system)
		                                   .orElse(null));
	}

	@Override
	public List<IRulesType<?, ?>> findRulesTypes(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IRulesType<?, ?>> types = new ArrayList<>();
			// Lists each rules type once, in first-found order, however many of its classification
			// links match.
			for (RulesTypeXClassification link : Warehouse.find(RulesType.CLASSIFICATIONS, Find.of(null)
			                                                                                  .classification(classificationName)
			                                                                                  .value(value)))
			{
				if (!types.contains(link.getPrimary()))
				{
					types.add(link.getPrimary());
				}
			}
			return types;
		});
	}

	@Override
	public List<IRules<?, ?>> findByRulesTypes(IRulesType<?, ?> rulesType, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		return Warehouse.tx(() -> {
			List<IRules<?, ?>> rules = new ArrayList<>();
			// A null rulesType passes a null secondary id. Rules with several matching type links
			// are listed once.
			for (RulesXRulesType link : Warehouse.find(Rules.TYPES, Find.of(null)
			                                                            .secondary(rulesType == null ? null : rulesType.getId())
			                                                            .classification(classificationName)
			                                                            .value(value)))
			{
				if (!rules.contains(link.getPrimary()))
				{
					rules.add(link.getPrimary());
				}
			}
			return rules;
		});
	}

	@Override
	public List<IRelationshipValue<IRules<?, ?>, IRulesType<?, ?>, ?>> findRuleTypeValuesByRules(IRules<?, ?> rules, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Here the rules, when given, is the primary end of the link. The link values are returned
		// instead of the types.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(Rules.TYPES, Find.of(rules == null ? null : rules.getId())
		                                                                           .classification(classificationName)
		                                                                           .value(value))));
	}

	@Override
	public List<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> findRulesByResourceItem(IResourceItem<?, ?> resourceItem, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken)
	{
		// Links from any rules to this resource item that match the classification and value,
		// returned as relationship values.
		return Warehouse.tx(() -> Warehouse.values(Warehouse.find(Rules.RESOURCES, Find.of(null)
		                                                                               .secondary(resourceItem == null ? null : resourceItem.getId())
		                                                                               .classification(classificationName)
		                                                                               .value(value))));
	}
}
