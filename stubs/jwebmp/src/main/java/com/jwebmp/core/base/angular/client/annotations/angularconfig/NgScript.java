// Stand-in for com.jwebmp.core.base.angular.client.annotations.angularconfig: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.angularconfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Repeatable;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(NgScripts.class)
public @interface NgScript
{
	int sortOrder() default 0;
	String value() default "";
}
