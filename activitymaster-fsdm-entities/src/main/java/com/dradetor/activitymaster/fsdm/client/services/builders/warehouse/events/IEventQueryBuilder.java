package com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.events;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import jakarta.persistence.EntityManager;
import java.util.List;
import java.util.UUID;

/**
 * Finds IEvent rows.
 */
public interface IEventQueryBuilder<J extends IEventQueryBuilder<J, E>, E extends IEvent<E, J>>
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
}
