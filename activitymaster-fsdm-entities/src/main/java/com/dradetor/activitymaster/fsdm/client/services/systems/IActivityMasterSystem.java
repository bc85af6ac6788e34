package com.dradetor.activitymaster.fsdm.client.services.systems;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.UUID;

/**
 * A system an application brings to the enterprise, found through ServiceLoader: registered once, then given its
 * defaults.
 */
public interface IActivityMasterSystem<J extends IActivityMasterSystem<J>>
{
	/**
	 * Creates the system in the enterprise and registers it.
	 */
	ISystems<?, ?> registerSystem(IEnterprise<?, ?> enterprise);

	/**
	 * Creates what the system needs in a new enterprise.
	 */
	void createDefaults(IEnterprise<?, ?> enterprise);

	/**
	 * Runs on every start once the system is installed.
	 */
	default void postStartup(IEnterprise<?, ?> enterprise)
	{
	}

	int totalTasks();

	Integer sortOrder();

	String getSystemName();

	String getSystemDescription();

	ISystems<?, ?> getSystem(IEnterprise<?, ?> enterprise);

	UUID getSystemToken(IEnterprise<?, ?> enterprise);
}
