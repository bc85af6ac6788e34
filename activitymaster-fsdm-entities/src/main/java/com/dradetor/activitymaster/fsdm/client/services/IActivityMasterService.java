package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.administration.ActivityMasterConfiguration;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;
import java.util.UUID;

/**
 * The registered systems of the application's enterprise.
 */
public interface IActivityMasterService<J extends IActivityMasterService<J>>
{
	/**
	 * The system of the name (or id, as text) in the enterprise named in ActivityMasterConfiguration.
	 */
	static ISystems<?, ?> getISystem(String systemName)
	{
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		IEnterpriseService<?> enterpriseService = IGuiceContext.get(IEnterpriseService.class);
		return systemsService.findSystem(enterpriseService.getEnterprise(ActivityMasterConfiguration.get()
		                                                                                           .getApplicationEnterpriseName()), systemName);
	}

	/**
	 * The identity token of the system of the name.
	 */
	static UUID getISystemToken(String systemName)
	{
		ISystemsService<?> systemsService = IGuiceContext.get(ISystemsService.class);
		return systemsService.getSecurityIdentityToken(getISystem(systemName));
	}
}
