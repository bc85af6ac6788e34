package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.security.ISecurityToken;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.db.abstraction.ReactiveWarehouse;
import io.smallrye.mutiny.Uni;
import java.util.Map;
import java.util.UUID;
import org.hibernate.reactive.mutiny.Mutiny;

/**
 * Finds the security tokens rows are secured for.
 */
public interface ISecurityTokenService<J extends ISecurityTokenService<J>>
{

	/**
	 * The tokens new rows of the system are secured for, by name: the system's own token and the given identity
	 * tokens, read on the given reactive session.
	 */
	default Uni<Map<String, ISecurityToken<?, ?>>> resolveDefaultGroupFolderTokens(Mutiny.StatelessSession session, ISystems<?, ?> system, UUID... identityToken)
	{
		return ReactiveWarehouse.defaultTokens(session, system, identityToken);
	}
}
