package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.activeflag.IActiveFlag;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.entities.enterprise.Enterprise;
import com.dradetor.activitymaster.fsdm.db.abstraction.ReactiveWarehouse;
import io.smallrye.mutiny.Uni;
import java.util.UUID;
import org.hibernate.reactive.mutiny.Mutiny;

/**
 * Finds the active flags rows are given.
 */
public interface IActiveFlagService<J extends IActiveFlagService<J>>
{

	/**
	 * The Active flag of the enterprise, read on the given reactive session.
	 */
	default Uni<IActiveFlag<?, ?>> getActiveFlag(Mutiny.StatelessSession session, Enterprise enterprise, UUID... identityToken)
	{
		return ReactiveWarehouse.activeFlag(session, enterprise);
	}
}
