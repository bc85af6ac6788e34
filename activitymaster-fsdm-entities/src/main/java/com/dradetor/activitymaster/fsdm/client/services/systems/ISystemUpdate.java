package com.dradetor.activitymaster.fsdm.client.services.systems;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.enterprise.IEnterprise;
import java.util.logging.Logger;

/**
 * An install or update step of an enterprise, found through ServiceLoader and ordered by its SortedUpdate.
 */
public interface ISystemUpdate
{
	void update(IEnterprise<?, ?> enterprise);

	/**
	 * Reports a step of the update.
	 */
	default void logProgress(String title, String message)
	{
		Logger.getLogger(getClass().getName())
		      .info(title + " - " + message);
	}
}
