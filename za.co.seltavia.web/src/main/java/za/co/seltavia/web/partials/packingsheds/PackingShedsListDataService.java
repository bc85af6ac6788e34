/*
 * List data service "PackingShedListWebUpdates", registered so it does not fetch on creation. list
 * publishes the inherited server message to the PackingShedsListDataFetch queue, and only does so
 * when the inherited farmId is non-empty. It returns null, so rows do not come back on this call.
 * defaultRouteNoSelection sends the user to /farms.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueuePublisher;
import com.jwebmp.core.base.ajax.AjaxCall;
import com.jwebmp.core.base.ajax.AjaxResponse;
import com.jwebmp.core.base.angular.client.DynamicData;
import com.jwebmp.core.base.angular.client.annotations.angular.NgDataService;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataService;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.seltavia.web.app.components.UWEListDataService;

@NgDataService(value = "PackingShedListWebUpdates", fetchOnCreate = false)
@NgComponentReference(PackingShedListDataType.class)
public class PackingShedsListDataService extends UWEListDataService<PackingShedsListDataService> implements INgDataService<PackingShedsListDataService>
{
    @Inject
    @Named("PackingShedsListDataFetch")
    private QueuePublisher packingShedsListDataFetch;

    @Override
    public DynamicData list(AjaxCall<?> call, AjaxResponse<?> response)
    {
        // With no farm selected there is nothing to list, so nothing is published and null is
        // returned anyway.
        if (!Strings.isNullOrEmpty(farmId))
        {
            packingShedsListDataFetch.publish(writeValueAsString(serverMessage));
        }
        return null;
    }

    @Override
    public String defaultRouteNoSelection()
    {
        // Sheds are only requested for a farm, so with no selection the user is routed back to the
        // farm list.
        return "/farms";
    }


}
