// Stand-in for com.jwebmp.core.base.angular.client.annotations.angular: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.angular;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NgApp
{
	Class<?> bootComponent() default void.class;
	String value() default "";
}
