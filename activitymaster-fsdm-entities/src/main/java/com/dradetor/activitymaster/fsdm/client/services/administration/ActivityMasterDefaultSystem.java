/*
 * Lets a system subclass find its registered system, and that system's identity token, from its
 * name alone. getSystem looks the name up in the given enterprise through the injected systems
 * service, and getSystemToken goes through getSystem, so both resolve the same system.
 */
package com.dradetor.activitymaster.fsdm.client.services.administration;

import com.dradetor.activitymaster.fsdm.client.services.ISystemsService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.activitymaster.fsdm.client.services.systems.IActivityMasterSystem;
import com.dradetor.client.IGuiceContext;
import java.util.UUID;

/**
 * The base of a system: finds the system it registered, and its identity token, by its name.
 */
public abstract class ActivityMasterDefaultSystem<J extends ActivityMasterDefaultSystem<J>> implements IActivityMasterSystem<J>
{
	@Override
	public ISystems<?, ?> getSystem(IEnterprise<?, ?> enterprise)
	{
		// The service is fetched from IGuiceContext on each call, not kept in a field.
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		return systemsService.findSystem(enterprise, getSystemName());
	}

	@Override
	public UUID getSystemToken(IEnterprise<?, ?> enterprise)
	{
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		// Reuses getSystem, so the token follows the name lookup.
		return systemsService.getSecurityIdentityToken(getSystem(enterprise));
	}
}
