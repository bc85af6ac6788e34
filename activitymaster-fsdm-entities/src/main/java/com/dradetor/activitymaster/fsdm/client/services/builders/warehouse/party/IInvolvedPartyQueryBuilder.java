package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import jakarta.persistence.EntityManager;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

/**
 * Finds IInvolvedParty rows.
 */
public interface IInvolvedPartyQueryBuilder<J extends IInvolvedPartyQueryBuilder<J, E>, E extends IInvolvedParty<E, J>>
{
	/**
	 * The entity manager the builder queries with.
	 */
	EntityManager getEntityManager();

	/**
	 * One row per owner with the given id (or ids) that has the first classification: [0] the owner's id, [1] the
	 * first classification's value, then the value of each further classification in the order given (null where
	 * the owner has none).
	 */
	List<Object[]> getClassificationsValuePivot(String classificationName, String id, ISystems<?, ?> system, UUID[] identityToken, String... otherClassificationNames);

	List<Object[]> getClassificationsValuePivot(String classificationName, Set<String> ids, ISystems<?, ?> system, UUID[] identityToken, String... otherClassificationNames);

	/**
	 * Narrows the search to the party identified by the given identification type and value.
	 */
	J findByIdentificationType(String identificationType, String value, ISystems<?, ?> system, UUID... identityToken);

	/**
	 * The first party found.
	 */
	Optional<E> get();
}
