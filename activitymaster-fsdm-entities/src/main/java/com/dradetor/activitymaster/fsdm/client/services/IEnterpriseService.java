package com.dradetor.activitymaster.fsdm.client.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import java.util.UUID;

/**
 * Creates and finds enterprises, and runs their systems and updates.
 */
public interface IEnterpriseService<J extends IEnterpriseService<J>>
{

	boolean doesEnterpriseExist(String name);

	IEnterprise<?, ?> getEnterprise(String name);

	/**
	 * Creates the enterprise (with its ActivityMaster system) when it does not exist yet.
	 */
	IEnterprise<?, ?> createNewEnterprise(String name, String description);

	/**
	 * Registers every IActivityMasterSystem on the classpath (registerSystem, createDefaults) that the enterprise
	 * does not have yet.
	 */
	void performPostStartup(IEnterprise<?, ?> enterprise);

	/**
	 * Runs the ISystemUpdate providers on the classpath in their sortOrder, each once (or every time when forced).
	 */
	void loadUpdates(IEnterprise<?, ?> enterprise);
}
