/*
 * Private Guice module. IPackingShedService<?> links to IPackingShedService<PackingShedService>,
 * which links to PackingShedService, and the raw IPackingShedService links to the wildcard key.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.PackingShedService;
import za.co.pelbeto.server.services.IPackingShedService;

public class PackingShedsBinder
		extends PrivateModule
        implements IGuiceModule<PackingShedsBinder>
{
	@Override
	protected void configure()
	{
        Key<IPackingShedService<?>> packingShed = Key.get(new TypeLiteral<>()
        {
        });
        Key<IPackingShedService<PackingShedService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        bind(packingShed).to(actualService);
        bind(actualService).to(PackingShedService.class);
        bind(IPackingShedService.class).to(packingShed);
        // Only the wildcard and raw keys are exposed, so code elsewhere that injects the
        // concrete-parameter key gets no binding from this module.
        expose(packingShed);
        expose(IPackingShedService.class);
    }
}
