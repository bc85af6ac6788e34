/*
 * Private Guice module that makes PackingSessionService the target for IPackingSessionService<?>
 * and raw IPackingSessionService, via a concrete-parameter key that other modules cannot see.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.PackingSessionService;
import za.co.pelbeto.server.services.IPackingSessionService;

public class PackingSessionsBinder
		extends PrivateModule
		implements IGuiceModule<PackingSessionsBinder>
{
	@Override
	protected void configure()
	{
		Key<IPackingSessionService<?>> packingSession = Key.get(new TypeLiteral<>()
		{
		});
		Key<IPackingSessionService<PackingSessionService>> actualService = Key.get(new TypeLiteral<>()
		{
		});
		bind(packingSession).to(actualService);
		bind(actualService).to(PackingSessionService.class);
		bind(IPackingSessionService.class).to(packingSession);
		// Exposed keys become injectable from the rest of the injector; the unexposed key stays
		// private to this module.
		expose(packingSession);
		expose(IPackingSessionService.class);
	}
}
