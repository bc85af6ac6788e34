// Stand-in for com.dradetor.rabbit: the connection of a program to RabbitMQ (host, port, user and password come
// from the settings RABBITMQ_HOST, RABBITMQ_PORT, RABBITMQ_USER, RABBITMQ_PASSWORD; RABBITMQ_VHOST overrides virtualHost).
package com.dradetor.rabbit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RabbitConnectionOptions
{
	/**
	 * The connection name.
	 */
	String value();

	String virtualHost() default "PelbeTo";

	String user() default "guest";

	String password() default "guest";

	boolean automaticRecoveryEnabled() default false;

	long reconnectInterval() default 2000L;

	int reconnectAttempts() default 10;
}
