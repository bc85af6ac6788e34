/*
 * Private Guice module that wires pack instruction services. Both IPackInstructionService<?> and
 * the raw IPackInstructionService end at PackInstructionService, reached through the private key
 * IPackInstructionService<PackInstructionService>.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.PackInstructionService;
import za.co.pelbeto.server.services.IPackInstructionService;

public class PackInstructionsBinder
		extends PrivateModule
        implements IGuiceModule<PackInstructionsBinder>
{
	@Override
	protected void configure()
	{
        Key<IPackInstructionService<?>> packingInstructionKey = Key.get(new TypeLiteral<>()
        {
        });
        Key<IPackInstructionService<PackInstructionService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        bind(packingInstructionKey).to(actualService);
        bind(actualService).to(PackInstructionService.class);
        // Raw-type injection points go through the wildcard key, so they get the same
        // implementation as the wildcard ones.
        bind(IPackInstructionService.class).to(packingInstructionKey);
        expose(packingInstructionKey);
        expose(IPackInstructionService.class);
    }
}
