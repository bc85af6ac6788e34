package za.co.pelbeto.server.scoping;

import com.google.inject.Key;
import com.google.inject.Provider;
import com.google.inject.Scope;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.server.scoping.internal.ServiceScopeValues;

/**
 * The service scope: work done for one message (or one farm during an update) on the current
 * thread. enter opens the scope with the farm, packshed, session, local storage key and season it
 * works on; every ServiceScope binding then gives one instance until exit closes the scope.
 * <p>
 * The scope is kept per thread and shared by every ServiceScoper instance, so the instance bound
 * as the scope and the ones injected into listeners act on the same scope. A scope entered inside
 * another is closed back to the outer one. Outside a scope every scoped value is null.
 */
public class ServiceScoper implements Scope
{
    private static final ThreadLocal<Deque<Map<Key<?>, Object>>> scopes = ThreadLocal.withInitial(ArrayDeque::new);

    public void enter(UUID farmId, UUID packshedId, UUID packingSessionId, UUID localStorageKey, int packingSeasonId)
    {
        Map<Key<?>, Object> scope = new HashMap<>();
        scope.put(Key.get(ServiceScopeValues.class), new ServiceScopeValues().setFarmId(farmId)
                                                                            .setPackshedId(packshedId)
                                                                            .setPackingSessionId(packingSessionId)
                                                                            .setLocalStorageKey(localStorageKey)
                                                                            .setPackingSeasonId(packingSeasonId));
        scopes.get()
              .push(scope);
    }

    public void exit()
    {
        Deque<Map<Key<?>, Object>> open = scopes.get();
        if (!open.isEmpty())
        {
            open.pop();
        }
        if (open.isEmpty())
        {
            scopes.remove();
        }
    }

    @Override
    public <T> Provider<T> scope(Key<T> key, Provider<T> unscoped)
    {
        return () -> {
            Map<Key<?>, Object> scope = scopes.get()
                                              .peek();
            if (scope == null)
            {
                // Outside a scope there is no scoped value (null), and a scoped provider (the
                // farm's) provides null: a worker thread serialising a session gets no farm.
                @SuppressWarnings("unchecked")
                T none = jakarta.inject.Provider.class.isAssignableFrom(key.getTypeLiteral()
                                                                          .getRawType()) ? (T) (Provider<Object>) () -> null : null;
                return none;
            }
            @SuppressWarnings("unchecked")
            T current = (T) scope.get(key);
            if (current == null && !scope.containsKey(key))
            {
                current = unscoped.get();
                scope.put(key, current);
            }
            return current;
        };
    }

    @Override
    public String toString()
    {
        return "ServiceScope";
    }
}
