/*
 * Private Guice module that maps IPackingMaterialService requests, raw or wildcard, onto
 * PackingMaterialService through IPackingMaterialService<PackingMaterialService>. Only the first
 * two keys are exposed to other modules.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.PackingMaterialService;
import za.co.pelbeto.server.services.IPackingMaterialService;

public class PackingMaterialsBinder
		extends PrivateModule
        implements IGuiceModule<PackingMaterialsBinder>
{
	@Override
	protected void configure()
	{
        Key<IPackingMaterialService<?>> packingMaterial = Key.get(new TypeLiteral<>()
        {
        });
        Key<IPackingMaterialService<PackingMaterialService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        bind(packingMaterial).to(actualService);
        bind(actualService).to(PackingMaterialService.class);
        // Aliases the raw type to the wildcard key rather than to the class, so both share one
        // chain and one target.
        bind(IPackingMaterialService.class).to(packingMaterial);
        expose(packingMaterial);
        expose(IPackingMaterialService.class);
    }
}
