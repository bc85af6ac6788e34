package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRules;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.rules.IRulesType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds rules and rules types.
 */
public interface IRulesService<J extends IRulesService<J>>
{

	/**
	 * Creates rules with the id, name and description, of the rules type.
	 */
	CompletableFuture<IRules<?, ?>> createRules(String rulesType, String id, String name, String description, ISystems<?, ?> system, UUID... identityToken);

	default CompletableFuture<IRules<?, ?>> createRules(String rulesType, String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		return createRules(rulesType, UUID.randomUUID()
		                                  .toString(), name, description, system, identityToken);
	}

	CompletableFuture<IRulesType<?, ?>> createRulesType(String name, String id, String description, ISystems<?, ?> system, UUID... identityToken);

	default CompletableFuture<IRulesType<?, ?>> createRulesType(String name, String description, ISystems<?, ?> system, UUID... identityToken)
	{
		return createRulesType(name, UUID.randomUUID()
		                                 .toString(), description, system, identityToken);
	}

	default CompletableFuture<IRulesType<?, ?>> createRulesType(Enum<?> name, ISystems<?, ?> system, UUID... identityToken)
	{
		return createRulesType(name.toString(), name.toString(), system, identityToken);
	}

	IRules<?, ?> find(String id);

	IRulesType<?, ?> findType(String id);

	/**
	 * The rules of the name in the enterprise.
	 */
	IRules<?, ?> findRules(String name, Enterprise enterprise, UUID... identityToken);

	/**
	 * The rules type of the name.
	 */
	IRulesType<?, ?> findRulesTypes(String name, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The rules types that have the classification (with the value, when given).
	 */
	List<IRulesType<?, ?>> findRulesTypes(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The rules linked to the rules type with the classification (and value, when given).
	 */
	List<IRules<?, ?>> findByRulesTypes(IRulesType<?, ?> rulesType, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The rules type links of the rules with the classification (and value, when given).
	 */
	List<IRelationshipValue<IRules<?, ?>, IRulesType<?, ?>, ?>> findRuleTypeValuesByRules(IRules<?, ?> rules, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The rules links to the resource item with the classification (and value, when given).
	 */
	List<IRelationshipValue<IRules<?, ?>, IResourceItem<?, ?>, ?>> findRulesByResourceItem(IResourceItem<?, ?> resourceItem, String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);
}
