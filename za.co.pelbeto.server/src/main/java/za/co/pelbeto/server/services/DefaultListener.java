/*
 * Base for listeners that fill the same grader-system fields as injected actions, but by lookup
 * instead of injection. Because configureListener is an @Inject method, Guice calls it during
 * injection. It fetches the system and token named "GraderSystem" and both services from the
 * injector. Until that call runs, the fields stay null.
 */
package za.co.pelbeto.server.services;

import com.google.inject.Inject;
import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;
import com.dradetor.client.IGuiceContext;

import jakarta.transaction.Transactional;

import java.util.UUID;

import za.co.pelbeto.config.IUWESystem;

public abstract class DefaultListener<J extends DefaultListener<J>> implements IUWESystem {
    protected ISystems<?, ?> system;
    protected UUID identityToken;
    protected IFarmService<?> farmService;
    protected IPackingSessionService<?> packingSessionService;

    @Inject
    @Transactional
    void configureListener() {
        system = IActivityMasterService.getISystem("GraderSystem");
        identityToken = IActivityMasterService.getISystemToken("GraderSystem");
        farmService = IGuiceContext.get(IFarmService.class);
        packingSessionService = IGuiceContext.get(IPackingSessionService.class);
    }
}
