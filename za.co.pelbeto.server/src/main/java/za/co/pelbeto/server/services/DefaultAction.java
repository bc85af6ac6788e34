/*
 * Base for actions that receive several fields by Guice field injection for subclasses to use: the
 * system and the identity token bound under the name "GraderSystem", and the farm and
 * packing-session services.
 */
package za.co.pelbeto.server.services;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.UUID;

import za.co.pelbeto.constants.actions.interfaces.IdentifiableAction;

public abstract class DefaultAction<J extends DefaultAction<J>>  extends IdentifiableAction<J> {
    @Inject
    @Named("GraderSystem")
    protected ISystems<?,?> system;

    @Inject
    @Named("GraderSystem")
    protected UUID identityToken;

    @Inject
    protected IFarmService<?> farmService;

    @Inject
    protected IPackingSessionService<?> packingSessionService;

}
