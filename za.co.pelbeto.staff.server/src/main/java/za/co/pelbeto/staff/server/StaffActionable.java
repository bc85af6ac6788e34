package za.co.pelbeto.staff.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import za.co.pelbeto.constants.enumerations.StaffAction;

/**
 * Marks a staff action class with the StaffAction it handles; read at runtime by the StaffUpdate
 * dispatcher.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface StaffActionable
{
    StaffAction value();
}
