package za.co.pelbeto.farm.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import za.co.pelbeto.constants.actions.FarmAction;

/**
 * Marks a farm action class with the FarmAction it handles; read at runtime by the FarmUpdate
 * dispatcher.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FarmActionable
{
    FarmAction value();
}
