/*
 * Runtime-visible marker for types that ties each one to a single BarcodeBatchAction, which can be
 * read back by reflection.
 */
package za.co.pelbeto.barcode.batch.server;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import za.co.pelbeto.constants.enumerations.BarcodeBatchAction;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BarcodeActionable
{
    BarcodeBatchAction value();
}
