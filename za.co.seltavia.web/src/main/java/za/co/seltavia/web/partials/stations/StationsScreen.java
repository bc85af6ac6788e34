/*
 * Registers an Angular component with the selector stations-screen, routed at the path stations,
 * that uses the shared default page layout and supplies only its title.
 */
package za.co.seltavia.web.partials.stations;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("stations-screen")
@NgRoutable(path = "stations")
public class StationsScreen
        extends DefaultPage<StationsScreen>
{
    @Override
    protected String getTitle()
    {
        return "Stations";
    }
}
