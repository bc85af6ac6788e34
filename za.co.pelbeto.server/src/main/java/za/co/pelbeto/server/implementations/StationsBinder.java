/*
 * Private Guice module that binds IStationService<?> and raw IStationService to StationService,
 * passing through an unexposed IStationService<StationService> key.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.StationService;
import za.co.pelbeto.server.services.IStationService;

public class StationsBinder
		extends PrivateModule
        implements IGuiceModule<StationsBinder>
{
	@Override
	protected void configure()
	{
        Key<IStationService<?>> service = Key.get(new TypeLiteral<>()
        {
        });
        Key<IStationService<StationService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        // Changing the implementation only needs the next binding changed, since both exposed keys
        // reach it through this link.
        bind(service).to(actualService);
        bind(actualService).to(StationService.class);
        bind(IStationService.class).to(service);
        expose(service);
        expose(IStationService.class);
    }
}
