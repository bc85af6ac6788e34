/*
 * Private Guice module that binds the barcode service through a chain of keys and exposes only the
 * wildcard and raw interface keys.
 */
package za.co.pelbeto.barcode.batch.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.barcode.batch.server.BarcodeService;
import za.co.pelbeto.server.services.IBarcodeService;

public class BarcodeBinder extends PrivateModule implements IGuiceModule<BarcodeBinder> {
    @Override
    protected void configure() {
        Key<IBarcodeService<?>> keyTypeVariable = Key.get(new TypeLiteral<>() {});

        Key<IBarcodeService<BarcodeService>> keyInjectionVariable = Key.get(new TypeLiteral<>() {});

        // Raw IBarcodeService and IBarcodeService<?> both resolve through
        // IBarcodeService<BarcodeService> to BarcodeService, so injection points in any of these
        // forms get that implementation.
        bind(keyTypeVariable).to(keyInjectionVariable);
        bind(keyInjectionVariable).to(BarcodeService.class);

        bind(IBarcodeService.class).to(keyTypeVariable);

        expose(keyTypeVariable);
        expose(IBarcodeService.class);

    }
}
