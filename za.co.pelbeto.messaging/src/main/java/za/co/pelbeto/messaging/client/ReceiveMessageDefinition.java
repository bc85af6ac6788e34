/*
 * Runtime-retained class annotation that ties a class to the server command it receives, an
 * optional name and the grader firmware versions it applies to. Because it is @Inherited,
 * subclasses of an annotated class report the same definition.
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
public @interface ReceiveMessageDefinition {
    ServerCommands value();
    String name() default "";
    /**
     * When a use gives no list, these five firmware versions are assumed.
     */
    GraderFirmwareVersions[] firmwares() default { GraderFirmwareVersions.V1_1_09, GraderFirmwareVersions.V1_1_11,
            GraderFirmwareVersions.V1_1_15, GraderFirmwareVersions.V1_1_16, GraderFirmwareVersions.V1_1_17 };

}
