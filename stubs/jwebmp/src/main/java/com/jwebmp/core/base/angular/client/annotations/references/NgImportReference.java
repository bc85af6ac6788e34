// Stand-in for com.jwebmp.core.base.angular.client.annotations.references: a plain runtime annotation that holds what the screens declare.
package com.jwebmp.core.base.angular.client.annotations.references;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Repeatable;

@Retention(RetentionPolicy.RUNTIME)
@Repeatable(NgImportReferences.class)
public @interface NgImportReference
{
	String reference() default "";
	String value() default "";
}
