/*
 * Private Guice module that maps raw IGraderService and IGraderService<?> onto GraderService
 * through the concrete IGraderService<GraderService> key, which is not exposed.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.GraderService;
import za.co.pelbeto.server.services.IGraderService;

public class GraderBinder
		extends PrivateModule
		implements IGuiceModule<GraderBinder>
{
	@Override
	protected void configure()
	{
		Key<IGraderService<?>> graderService = Key.get(new TypeLiteral<>()
		{
		});
		Key<IGraderService<GraderService>> actualService = Key.get(new TypeLiteral<>()
		{
		});
		// Injecting either exposed key resolves down this chain to an instance of GraderService.
		bind(graderService).to(actualService);
		bind(actualService).to(GraderService.class);
		bind(IGraderService.class).to(graderService);
		expose(graderService);
		expose(IGraderService.class);
	}
}
