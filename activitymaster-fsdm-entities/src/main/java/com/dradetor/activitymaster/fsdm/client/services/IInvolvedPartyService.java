package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.IRelationshipValue;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedPartyIdentificationType;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.guicedinjection.pairing.Pair;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * Creates and finds involved parties and their identification types.
 */
public interface IInvolvedPartyService<J extends IInvolvedPartyService<J>>
{

	/**
	 * A party with no row behind it, to reach the query builder.
	 */
	IInvolvedParty<?, ?> get();

	/**
	 * Creates the party with the id, identified by the identification type (key) and value.
	 */
	CompletableFuture<IInvolvedParty<?, ?>> create(ISystems<?, ?> system, String id, Pair<String, String> identificationType, boolean isOrganic, UUID... identityToken);

	default CompletableFuture<IInvolvedParty<?, ?>> create(ISystems<?, ?> system, Pair<String, String> identificationType, boolean isOrganic, UUID... identityToken)
	{
		return create(system, UUID.randomUUID()
		                          .toString(), identificationType, isOrganic, identityToken);
	}

	void createIdentificationType(ISystems<?, ?> system, String name, String description, UUID... identityToken);

	default void createIdentificationType(ISystems<?, ?> system, Enum<?> name, String description, UUID... identityToken)
	{
		createIdentificationType(system, name.toString(), description, identityToken);
	}

	IInvolvedParty<?, ?> find(UUID id);

	IInvolvedParty<?, ?> findByID(UUID id);

	/**
	 * Every current identification of the type (with the value, when given).
	 */
	List<IRelationshipValue<IInvolvedParty<?, ?>, IInvolvedPartyIdentificationType<?, ?>, ?>> findAllByIdentificationType(String identificationType, String value);

	/**
	 * The parties linked to rules with the classification and value.
	 */
	List<IInvolvedParty<?, ?>> findByRulesClassification(String classificationName, String value, ISystems<?, ?> system, UUID... identityToken);
}
