// Stand-in for com.jwebmp.core.base.angular.client.annotations.structures: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.structures;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NgFields
{
	NgField[] value() default {};
}
