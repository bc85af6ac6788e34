// Stand-in for com.jwebmp.core.base.angular.client.annotations.constructors: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.constructors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NgConstructorBodys
{
	NgConstructorBody[] value() default {};
}
