/*
 * Private Guice module that binds IMaterialsService<?> to the concrete-parameter key and that key
 * to MaterialsService. The raw IMaterialsService is aliased to the wildcard key.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.MaterialsService;
import za.co.pelbeto.server.services.IMaterialsService;

public class MaterialsBinder
		extends PrivateModule
        implements IGuiceModule<MaterialsBinder>
{
	@Override
	protected void configure()
	{
        Key<IMaterialsService<?>> materials = Key.get(new TypeLiteral<>()
        {
        });
        Key<IMaterialsService<MaterialsService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        bind(materials).to(actualService);
        bind(actualService).to(MaterialsService.class);
        bind(IMaterialsService.class).to(materials);
        // Only these two keys are visible outside; IMaterialsService<MaterialsService> stays
        // private.
        expose(materials);
        expose(IMaterialsService.class);
    }
}
