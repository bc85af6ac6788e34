/*
 * Guice module that registers a custom scope for ServiceScope-annotated bindings.
 */
package za.co.pelbeto.server.implementations;

import com.google.inject.AbstractModule;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import za.co.pelbeto.server.scoping.ServiceScope;
import za.co.pelbeto.server.scoping.ServiceScoper;

public class UWEServerBindings
		extends AbstractModule
        implements IGuiceModule<UWEServerBindings>
{
	@Override
	protected void configure()
	{
		// One ServiceScoper instance, created here, backs every binding in that scope.
		bindScope(ServiceScope.class, new ServiceScoper());
	}
}
