package za.co.pelbeto.farm.server.actions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

/**
 * Base for session actions. It holds the grader system and its token and the shared services, and
 * reads the farm and the session the action's message names.
 */
public abstract class DefaultSessionAction<J extends DefaultSessionAction<J>> extends PackingSessionIdentifiableAction<J>
        implements IUWESystem
{
    @JsonIgnore
    protected ISystems<?, ?> system;
    @JsonIgnore
    protected UUID identityToken;

    protected IFarmService<?> farmService;
    protected IPackingSessionService<?> packingSessionService;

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
     * The session the message names, null when there is none.
     */
    protected PackingSession<?> getPackingSession()
    {
        UUID sessionId = getServerMessage().getPackingSessionId();
        return sessionId == null ? null : packingSessionService.getSession(sessionId);
    }

    /**
     * Stores the session's state: PackingSessionService publishes it to the state writer.
     */
    protected void saveSession(PackingSession<?> session)
    {
        packingSessionService.updateCache(session.getId(), session, system, identityToken);
    }

    /**
     * Stores the farm's state: FarmService publishes it to the state writer.
     */
    protected void saveFarm(Farm<?> farm)
    {
        farmService.updateCache(farm.getId(), farm, system, identityToken);
    }
}
