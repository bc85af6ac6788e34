/*
 * Runtime-retained class annotation that describes an outgoing message: the command sent, the
 * commands accepted as its acknowledgement, the firmware versions, an integer option and a name.
 */
package za.co.pelbeto.messaging.client;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import za.co.pelbeto.constants.enumerations.GraderFirmwareVersions;
import za.co.pelbeto.messaging.client.enumerations.ServerCommands;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
@Documented
public @interface SendMessageDefinition {
    /**
     * No element has a default, so every use must set all five.
     */
    ServerCommands command ();
    ServerCommands[] ackCommand ();
    GraderFirmwareVersions[] firmware ();
    int option ();
    String name() ;
}
