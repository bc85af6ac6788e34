// Stand-in for com.jwebmp.core.base.angular.client.annotations.components: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Repeatable;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(NgInputs.class)
public @interface NgInput
{
	boolean additionalData() default false;
	String attributeReference() default "";
	boolean mandatory() default false;
	boolean renderAttributeReference() default false;
	Class<?> type() default void.class;
	String value() default "";
}
