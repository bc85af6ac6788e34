/*
 * Guice scope annotation for types and methods, kept at runtime so the injector can read it.
 */
package za.co.pelbeto.server.scoping;

import com.google.inject.ScopeAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD,})
@Retention(RetentionPolicy.RUNTIME)
@ScopeAnnotation
public @interface ServiceScope
{
}
