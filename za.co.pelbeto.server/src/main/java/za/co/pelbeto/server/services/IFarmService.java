/*
 * Declares farm operations. It covers creating farms by name, looking a farm up by UUID or listing
 * all farms, and mapping farm UUIDs to names. It also converts an involved party to a Farm or to
 * its name, updates a farm, and removes or updates a farm's cache entry. getAllFarms and
 * farmIdToNameMap are the only calls that take no system or token.
 */
package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;

public interface IFarmService<J extends IFarmService<J>>
{
    Farm<?> createFarm(String farmName, ISystems<?, ?> system, UUID... systemToken);

    Farm<?> createFarm(String farmName, boolean autoOpen, ISystems<?, ?> system, UUID... systemToken);

    /**
     * The three createFarm overloads differ only in the second argument: none, an auto-open flag, or
     * another Farm.
     */
    Farm<?> createFarm(String farmName, Farm<?> farm, ISystems<?, ?> system, UUID... systemToken);
    List<Farm<?>> getAllFarms();
    /**
     * Names its UUID varargs identityToken, while other methods call theirs securityToken or
     * systemToken. All are the same type.
     */
    Farm<?> getFarm(UUID uuid, ISystems<?, ?> system, UUID... identityToken);
    Map<UUID, String> farmIdToNameMap();
    String getFarmName(IInvolvedParty<?,?> farmInvolvedParty, ISystems<?, ?> system, UUID... securityToken);

    Farm<?> toFarm(IInvolvedParty<?,?> farmInvolvedParty, ISystems<?, ?> system, UUID... securityToken);

    /**
     * Identifies the farm by UUID, as removeCache and updateCache do.
     */
    Farm<?> updateFarm(UUID farmId, Farm<?> farm, ISystems<?, ?> system, UUID... securityToken);

    void removeCache(UUID farmId, ISystems<?, ?> system, UUID... systemToken);

    Farm<?> updateCache(UUID farmId, Farm<?> farm, ISystems<?, ?> system, UUID... systemToken);
}
