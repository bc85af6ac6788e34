// Stand-in for com.dradetor.rabbit: how a queue is consumed.
package com.dradetor.rabbit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface QueueOptions
{
	/**
	 * Consumers started for the queue in this program.
	 */
	int consumerCount() default 1;

	/**
	 * Unacked messages a consumer holds at once.
	 */
	int fetchCount() default 1;

	boolean autoAck() default false;

	/**
	 * One consumer only in this program, whatever consumerCount says.
	 */
	boolean singleConsumer() default false;

	/**
	 * Kept for the callers; every queue is declared alike (durable, no arguments), so neither changes it.
	 */
	int priority() default 0;

	boolean transacted() default false;
}
