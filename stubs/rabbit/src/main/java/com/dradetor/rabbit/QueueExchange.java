// Stand-in for com.dradetor.rabbit: the exchange a program declares and binds its consumed queues to.
package com.dradetor.rabbit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface QueueExchange
{
	String value();
}
