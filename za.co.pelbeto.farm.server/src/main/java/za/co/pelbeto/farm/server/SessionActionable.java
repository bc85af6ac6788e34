package za.co.pelbeto.farm.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import za.co.pelbeto.constants.actions.SessionAction;

/**
 * Marks a session action class with the SessionAction it handles; read at runtime by the
 * SessionUpdate dispatcher.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SessionActionable
{
    SessionAction value();
}
