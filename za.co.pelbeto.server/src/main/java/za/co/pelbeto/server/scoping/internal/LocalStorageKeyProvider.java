/*
 * Returns the local storage key held in the current scope's ServiceScopeValues, fetched again from
 * the injector on every get() call.
 */
package za.co.pelbeto.server.scoping.internal;

import com.google.inject.Provider;
import com.dradetor.client.IGuiceContext;

import java.util.UUID;

public class LocalStorageKeyProvider
        implements Provider<UUID>
{
    @Override
    public UUID get()
    {
        ServiceScopeValues ssv = IGuiceContext.get(ServiceScopeValues.class);
        return ssv.getLocalStorageKey();
    }
}
