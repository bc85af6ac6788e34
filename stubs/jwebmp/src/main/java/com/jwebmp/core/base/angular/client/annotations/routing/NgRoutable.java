// Stand-in for com.jwebmp.core.base.angular.client.annotations.routing: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.routing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NgRoutable
{
	boolean ignoreComponent() default false;
	Class<?>[] parent() default {};
	String path() default "";
	String redirectTo() default "";
	int sortOrder() default 0;
}
