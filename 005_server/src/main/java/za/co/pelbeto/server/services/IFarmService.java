package za.co.pelbeto.server.services;

import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.party.IInvolvedParty;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;

/**
 * Farms are identified by UUID. getAllFarms and farmIdToNameMap take no system or token.
 */
public interface IFarmService<J extends IFarmService<J>>
{
    Farm<?> createFarm(String farmName, ISystems<?, ?> system, UUID... systemToken);

    Farm<?> createFarm(String farmName, boolean disabled, ISystems<?, ?> system, UUID... systemToken);

    /**
     * The three createFarm overloads differ only in the second argument: none, a disabled flag, or
     * another Farm.
     */
    Farm<?> createFarm(String farmName, Farm<?> regularRegisteredFarm, ISystems<?, ?> system, UUID... systemToken);
    List<Farm<?>> getAllFarms();
    Farm<?> getFarm(UUID farmName, ISystems<?, ?> system, UUID... systemTocken);
    /**
     * Maps each farm UUID to its farm name.
     */
    Map<UUID, String> farmIdToNameMap();
    String getFarmName(IInvolvedParty<?,?> packshed, ISystems<?, ?> system, UUID... securityToken);

    Farm<?> toFarm(IInvolvedParty<?,?> packsheds, ISystems<?, ?> system, UUID... securityToken);

    Farm<?> updateFarm(UUID farmName, Farm<?> updatedFarm, ISystems<?, ?> system, UUID... securityToken);

    void removeCache(UUID farmName, ISystems<?, ?> system, UUID... systemToken);

    Farm<?> updateCache(UUID farmName, Farm<?> farm, ISystems<?, ?> system, UUID... systemToken);
}
