/*
 * Routable page component "groups-screen" at path "groups". It reuses the default page entirely
 * and only overrides the title, which it sets to "Packing Groups".
 */
package za.co.seltavia.web.partials.packingroups;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("groups-screen")
@NgRoutable(path = "groups")
public class PackingGroupsScreen extends DefaultPage<PackingGroupsScreen>
{
    @Override
    protected String getTitle()
    {
        return "Packing Groups";
    }
}
