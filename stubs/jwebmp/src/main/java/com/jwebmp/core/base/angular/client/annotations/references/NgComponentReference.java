// Stand-in for com.jwebmp.core.base.angular.client.annotations.references: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.references;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Repeatable;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(NgComponentReferences.class)
public @interface NgComponentReference
{
	boolean provides() default false;
	Class<?> value() default void.class;
}
