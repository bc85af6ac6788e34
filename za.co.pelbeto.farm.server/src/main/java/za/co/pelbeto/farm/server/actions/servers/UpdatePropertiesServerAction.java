/*
 * Stores new connection properties on the grader server bound to a com port. The server is found
 * by data.comPort, data.properties is converted to UWEGraderConnectionProperties, and the farm is
 * saved. A missing shed, server or properties returns without saving.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * The messaging server took new timings for a port (data.comPort, data.properties): the shed's
 * server on that port keeps them.
 */
@FarmActionable(FarmAction.UpdatePropertiesServerAction)
public class UpdatePropertiesServerAction extends DefaultFarmAction<UpdatePropertiesServerAction>
{
    @Override
    public void perform() throws Exception
    {
        Object comPort = getServerMessage().getData()
                                           .get("comPort");
        Object properties = getServerMessage().getData()
                                              .get("properties");
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        // Unlike SetServerStatusAction, which looks a server up by number, this lookup passes the
        // com port with true to getServer. A non-numeric port throws NumberFormatException.
        Server server = comPort == null ? null : packingShed.getServer(Integer.parseInt(comPort.toString()), true);
        if (server == null || properties == null)
        {
            return;
        }
        // The incoming properties, parsed as a generic value, are converted by the shared default
        // mapper and replace the server's whole properties object.
        server.setProperties(IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                          .convertValue(properties, UWEGraderConnectionProperties.class));
        saveFarm(farm);
    }
}
