// Stand-in for com.jwebmp.core.base.angular.client.annotations.structures: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.structures;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Repeatable;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(NgFields.class)
public @interface NgField
{
	String value() default "";
}
