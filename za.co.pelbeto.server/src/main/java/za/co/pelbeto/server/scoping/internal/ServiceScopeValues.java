/*
 * Holds identifiers that are set once and read later within one ServiceScope: the farm, packshed,
 * packing session, packing season and local storage key. LocalStorageKeyProvider, for example,
 * reads the local storage key from here. Each setter returns this, so a caller can set several
 * values in one chained expression. Each getter returns null until its setter has run.
 */
package za.co.pelbeto.server.scoping.internal;

import java.util.UUID;

import za.co.pelbeto.server.scoping.ServiceScope;

@ServiceScope
public class ServiceScopeValues
{
    private UUID farmId;
    private UUID packshedId;
    private UUID packingSessionId;
    /**
     * This is an Integer, while the other identifiers here are UUIDs.
     */
    private Integer packingSeasonId;
    /**
     * LocalStorageKeyProvider reads this value when it supplies an injected UUID.
     */
    private UUID localStorageKey;

    public UUID getFarmId()
    {
        return farmId;
    }

    public ServiceScopeValues setFarmId(UUID farmId)
    {
        this.farmId = farmId;
        return this;
    }

    public UUID getPackingSessionId()
    {
        return packingSessionId;
    }

    public ServiceScopeValues setPackingSessionId(UUID packingSessionId)
    {
        this.packingSessionId = packingSessionId;
        return this;
    }

    public Integer getPackingSeasonId()
    {
        return packingSeasonId;
    }

    public ServiceScopeValues setPackingSeasonId(Integer packingSeasonId)
    {
        this.packingSeasonId = packingSeasonId;
        return this;
    }

    public UUID getPackshedId()
    {
        return packshedId;
    }

    public ServiceScopeValues setPackshedId(UUID packshedId)
    {
        this.packshedId = packshedId;
        return this;
    }

    public UUID getLocalStorageKey()
    {
        return localStorageKey;
    }

    public ServiceScopeValues setLocalStorageKey(UUID localStorageKey)
    {
        this.localStorageKey = localStorageKey;
        return this;
    }
}
