/*
 * Private Guice module for farms. It routes both the raw and wildcard IFarmService keys through
 * IFarmService<FarmService> to FarmService, and serves Farm<?> and raw Farm from FarmProvider.
 * Only the raw and wildcard keys leave the module.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.server.FarmService;
import za.co.pelbeto.server.implementations.providers.FarmProvider;
import za.co.pelbeto.server.services.IFarmService;

public class FarmsBinder
		extends PrivateModule
        implements IGuiceModule<FarmsBinder>
{
	@Override
	protected void configure()
	{
        Key<IFarmService<?>> farmService = Key.get(new TypeLiteral<>()
        {
        });
        Key<IFarmService<FarmService>> actualService = Key.get(new TypeLiteral<>()
        {
        });

        bind(farmService).to(actualService);
        bind(actualService).to(FarmService.class);
        bind(IFarmService.class).to(farmService);
        expose(farmService);
        expose(IFarmService.class);

        Key<Farm<?>> farm = Key.get(new TypeLiteral<>()
        {
        });
        // No scope is set, so Guice asks FarmProvider for a farm on each injection of Farm or
        // Farm<?>.
        bind(farm).toProvider(FarmProvider.class);
        bind(Farm.class).to(farm);
        expose(farm);
        expose(Farm.class);

    }
}
