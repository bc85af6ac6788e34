// Stand-in for com.entityassist: the root entity's clock.
package com.entityassist;

import java.time.LocalDateTime;
import java.time.temporal.TemporalAccessor;

public abstract class RootEntity
{
	/**
	 * The current local date and time, as entities stamp their rows with.
	 */
	public static TemporalAccessor getNow()
	{
		return LocalDateTime.now();
	}
}
