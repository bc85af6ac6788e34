/*
 * Abstract base for barcode batch actions. It extends the identifiable action type and gets, by
 * Guice field injection, the grader system, its identity token, and the farm and packing-session
 * services that subclasses use when they perform.
 */
package za.co.pelbeto.barcode.batch.server.actions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import java.util.UUID;

import za.co.pelbeto.constants.actions.BarcodeIdentifiableAction;
import za.co.pelbeto.server.services.IFarmService;
import za.co.pelbeto.server.services.IPackingSessionService;

public abstract class DefaultBarcodeBatchAction<J extends DefaultBarcodeBatchAction<J>> extends BarcodeIdentifiableAction<J>
{

    /**
     * Marked JsonIgnore so the injected system is left out whenever an action is serialised.
     */
    @Inject
    @Named("GraderSystem")
    @JsonIgnore
    protected ISystems<?, ?> system;

    @Inject
    @Named("GraderSystem")
    @JsonIgnore
    protected UUID identityToken;

    @Inject
    protected IFarmService<?> farmService;
    @Inject
    protected IPackingSessionService<?> packingSessionService;

    public DefaultBarcodeBatchAction()
    {
        //No Config
    }


}
