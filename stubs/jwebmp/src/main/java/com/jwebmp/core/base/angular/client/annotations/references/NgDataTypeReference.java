// Stand-in for com.jwebmp.core.base.angular.client.annotations.references: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.references;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NgDataTypeReference
{
	Class<?> value() default void.class;
}
