/*
 * Routable page component "networks-screen" at path "networks". It takes all behaviour from the
 * default page and only supplies the title "Networks".
 */
package za.co.seltavia.web.partials.network;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.routing.NgRoutable;

import za.co.seltavia.web.partials.DefaultPage;

@NgComponent("networks-screen")
@NgRoutable(path = "networks")
public class NetworksScreen extends DefaultPage<NetworksScreen>
{
    @Override
    protected String getTitle()
    {
        return "Networks";
    }
}
