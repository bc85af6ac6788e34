/*
 * Runtime-retained annotation for types that tags a class with one StationAction value, which can
 * be read by reflection.
 */
package za.co.pelbeto.measurements.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import za.co.pelbeto.constants.enumerations.StationAction;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface StationActionable
{
  StationAction value();
}
