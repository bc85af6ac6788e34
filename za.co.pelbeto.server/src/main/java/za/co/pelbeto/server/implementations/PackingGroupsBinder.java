/*
 * Private Guice module whose exposed raw and wildcard IPackingGroupService keys both lead to
 * PackingGroupService, via a parameterized key kept inside the module.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.PackingGroupService;
import za.co.pelbeto.server.services.IPackingGroupService;

public class PackingGroupsBinder
		extends PrivateModule
        implements IGuiceModule<PackingGroupsBinder>
{
	@Override
	protected void configure()
	{
        Key<IPackingGroupService<?>> packingGroup = Key.get(new TypeLiteral<>()
        {
        });
        Key<IPackingGroupService<PackingGroupService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        // If the binding below were dropped, the chain would end at an interface and injection
        // would fail.
        bind(packingGroup).to(actualService);
        bind(actualService).to(PackingGroupService.class);
        bind(IPackingGroupService.class).to(packingGroup);
        expose(packingGroup);
        expose(IPackingGroupService.class);
    }
}
