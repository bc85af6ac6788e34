package za.co.pelbeto.farm.server.actions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.farm.server.queues.WebReplies;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

/**
 * Base for farm actions. It holds the grader system and its token and the shared services, and
 * reads the farm and shed the action's message names.
 */
public abstract class DefaultFarmAction<J extends DefaultFarmAction<J>> extends FarmIdentifiableAction<J>
        implements IUWESystem
{
    @JsonIgnore
    protected ISystems<?, ?> system;
    @JsonIgnore
    protected UUID identityToken;

    protected IFarmService<?> farmService;
    protected IPackingSessionService<?> packingSessionService;

    @Inject
    @JsonIgnore
    protected WebReplies webReplies;

    /**
     * Called by injection after construction; an action created without injection cannot perform.
     */
    @Inject
    void configure()
    {
        system = IActivityMasterService.getISystem("GraderSystem");
        identityToken = IActivityMasterService.getISystemToken("GraderSystem");
        farmService = IGuiceContext.get(IFarmService.class);
        packingSessionService = IGuiceContext.get(IPackingSessionService.class);
    }

    protected Farm<?> getFarm()
    {
        return farmService.getFarm(getServerMessage().getFarmId(), system, identityToken);
    }

    /**
     * The shed the message names, else the farm's system shed; null for a farm (or shed) this
     * server
     * does not know.
     */
    protected PackingShed<?> getPackingShed(Farm<?> farm)
    {
        if (farm == null)
        {
            return null;
        }
        PackingShed<?> packingShed = getServerMessage().getPackshedId() == null ? null : farm.getPackingShed(getServerMessage().getPackshedId());
        return packingShed == null ? farm.getSystemPackingShed() : packingShed;
    }

    /**
     * Stores the farm's state: FarmService publishes it to the state writer.
     */
    protected void saveFarm(Farm<?> farm)
    {
        farmService.updateCache(farm.getId(), farm, system, identityToken);
    }

    /**
     * A property as text: properties carry JSON strings or plain values.
     */
    protected String getPropertyString(String key)
    {
        Object value = getProperties().get(key);
        return value == null ? null : value instanceof String ? (String) value : writeValueAsString(value);
    }
}
