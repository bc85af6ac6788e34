package za.co.pelbeto.server.implementations;

import com.google.inject.AbstractModule;
import com.google.inject.Key;
import com.google.inject.OutOfScopeException;
import com.google.inject.Provides;
import com.google.inject.TypeLiteral;
import com.dradetor.guicedinjection.interfaces.IGuiceModule;

import org.jspecify.annotations.Nullable;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.server.scoping.internal.ServiceScopeValues;
import za.co.pelbeto.server.services.IPackingSessionService;

/**
 * Binds the packing shed and packing session of the current service scope, the way FarmsBinder
 * binds its farm: each is looked up from the ids the scope was entered with, under the raw and the
 * wildcard keys.
 */
public class UserSessionBinder
		extends AbstractModule
		implements IGuiceModule<UserSessionBinder>
{
	@Override
	protected void configure()
	{
		bind(PackingShed.class).to(Key.get(new TypeLiteral<PackingShed<?>>()
		{
		}));
		bind(PackingSession.class).to(Key.get(new TypeLiteral<PackingSession<?>>()
		{
		}));
	}

	@Provides
	PackingShed<?> packingShed(@Nullable ServiceScopeValues scopeValues, @Nullable Farm<?> farm)
	{
		// Outside a service scope there is none.
		if (scopeValues == null)
		{
			return null;
		}
		if (scopeValues.getPackshedId() == null)
		{
			throw new OutOfScopeException("No packshed id in this service scope");
		}
		return farm.getPackingShed(scopeValues.getPackshedId());
	}

	@Provides
	PackingSession<?> packingSession(@Nullable ServiceScopeValues scopeValues, IPackingSessionService<?> packingSessionService)
	{
		if (scopeValues == null)
		{
			return null;
		}
		if (scopeValues.getPackingSessionId() == null)
		{
			throw new OutOfScopeException("No packing session id in this service scope");
		}
		return packingSessionService.getSession(scopeValues.getPackingSessionId());
	}
}
