/*
 * Private Guice module that sends raw and wildcard IServerService injections to ServerService by
 * way of a private IServerService<ServerService> key.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.ServerService;
import za.co.pelbeto.server.services.IServerService;

public class ServersBinder
		extends PrivateModule
        implements IGuiceModule<ServersBinder>
{
	@Override
	protected void configure()
	{
        Key<IServerService<?>> service = Key.get(new TypeLiteral<>()
        {
        });
        Key<IServerService<ServerService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        bind(service).to(actualService);
        bind(actualService).to(ServerService.class);
        // Raw injection points follow the wildcard key rather than binding the class directly,
        // which keeps one path to the implementation.
        bind(IServerService.class).to(service);
        expose(service);
        expose(IServerService.class);
    }
}
