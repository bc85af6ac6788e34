// Stand-in for com.dradetor.rabbit: on a QueueConsumer class it names the queue the class consumes; on a
// QueuePublisher field it only describes the queue published to.
package com.dradetor.rabbit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface QueueDefinition
{
	/**
	 * The queue name, and the routing key it is bound with.
	 */
	String value();

	String exchange() default "";

	QueueOptions options() default @QueueOptions;
}
