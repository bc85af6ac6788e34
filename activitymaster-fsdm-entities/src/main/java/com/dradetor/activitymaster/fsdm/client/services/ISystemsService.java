package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.UUID;

/**
 * Creates and finds the systems of an enterprise.
 */
public interface ISystemsService<J extends ISystemsService<J>>
{

	ISystems<?, ?> create(IEnterprise<?, ?> enterprise, String name, String description, UUID... identityToken);

	/**
	 * Gives the system its security token, so that it can be found by name with its token.
	 */
	void registerNewSystem(IEnterprise<?, ?> enterprise, ISystems<?, ?> system);

	/**
	 * The system of the enterprise with the name, or with the id given as text.
	 */
	ISystems<?, ?> findSystem(IEnterprise<?, ?> enterprise, String name);

	/**
	 * The identity token of the system.
	 */
	UUID getSecurityIdentityToken(ISystems<?, ?> system);
}
