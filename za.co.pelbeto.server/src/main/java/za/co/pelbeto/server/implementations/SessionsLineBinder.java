/*
 * Private Guice module that resolves ISessionLineService and ISessionLineService<?> to
 * SessionLineService through ISessionLineService<SessionLineService>, a key kept inside the
 * module.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.Key;
import com.google.inject.PrivateModule;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.SessionLineService;
import za.co.pelbeto.server.services.ISessionLineService;

public class SessionsLineBinder
		extends PrivateModule
        implements IGuiceModule<SessionsLineBinder>
{
	@Override
	protected void configure()
	{
        Key<ISessionLineService<?>> sessionLineService = Key.get(new TypeLiteral<>()
        {
        });
        Key<ISessionLineService<SessionLineService>> actualService = Key.get(new TypeLiteral<>()
        {
        });
        // There are three linked steps: the wildcard key to the concrete-parameter key, that key
        // to the class, and the raw type to the wildcard. Each injection walks them in turn.
        bind(sessionLineService).to(actualService);
        bind(actualService).to(SessionLineService.class);
        bind(ISessionLineService.class).to(sessionLineService);
        expose(sessionLineService);
        expose(ISessionLineService.class);
    }
}
