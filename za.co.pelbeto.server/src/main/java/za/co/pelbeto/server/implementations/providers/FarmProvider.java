/*
 * Supplies the Farm for the current service scope: get reads the farm id held in the scope values
 * and loads that farm through the farm service, passing the system and identity token injected
 * under the GraderSystem name.
 */
package za.co.pelbeto.server.implementations.providers;

import com.google.inject.OutOfScopeException;
import com.google.inject.Provider;
import com.google.inject.name.Named;
import com.dradetor.activitymaster.fsdm.client.services.IInvolvedPartyService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.systems.ISystems;

import jakarta.inject.Inject;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.server.scoping.ServiceScope;
import za.co.pelbeto.server.scoping.internal.ServiceScopeValues;
import za.co.pelbeto.server.services.IFarmService;

@ServiceScope
public class FarmProvider implements Provider<Farm<?>> {

    @Inject private ServiceScopeValues scopeValues;

    @Inject private IFarmService<?> farmService;

    @Inject private IInvolvedPartyService<?> involvedPartyService;

    @Inject
    @Named("GraderSystem")
    protected ISystems<?, ?> system;

    @Inject
    @Named("GraderSystem")
    protected UUID identityToken;

    @Override
    public Farm<?> get()  {
        //Validates that we have a farm id in scope
        if(scopeValues.getFarmId() == null)
        {
            // Outside a scope, or before the farm id is set, no farm can be looked up, so this
            // throws instead of calling the service with a null id.
            throw new OutOfScopeException("Not inside a service scope or farm id is not set yet...?");
        }

        return farmService.getFarm(scopeValues.getFarmId(),
                system,
                identityToken);

    }
}
