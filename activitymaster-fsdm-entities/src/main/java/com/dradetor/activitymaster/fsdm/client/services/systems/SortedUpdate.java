package com.dradetor.activitymaster.fsdm.client.services.systems;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Places an ISystemUpdate among the others: updates run in ascending sortOrder, each once per enterprise unless
 * forced.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SortedUpdate
{
	int sortOrder();

	/**
	 * The number of steps the update reports.
	 */
	int taskCount() default 1;

	/**
	 * Run the update on every start, not only the first.
	 */
	boolean force() default false;
}
