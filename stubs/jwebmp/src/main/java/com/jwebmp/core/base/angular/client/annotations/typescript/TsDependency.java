// Stand-in for com.jwebmp.core.base.angular.client.annotations.typescript: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.typescript;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Repeatable;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(TsDependencies.class)
public @interface TsDependency
{
	String name() default "";
	String value() default "";
	String version() default "";
}
