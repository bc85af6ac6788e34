/*
 * Stores a grader server's port status on the shed. The server is found by data.serverNumber, its
 * connection gets the status named by data.comPortStatus, and the farm is saved. A missing shed,
 * server, connection or status returns without saving.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.cerial.enumerations.ComPortStatus;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * Keeps a grader server's port status (data.serverNumber, data.comPortStatus) on the shed.
 */
@FarmActionable(FarmAction.SetServerStatusAction)
public class SetServerStatusAction extends DefaultFarmAction<SetServerStatusAction>
{
    @Override
    public void perform() throws Exception
    {
        Object serverNumber = getServerMessage().getData()
                                                .get("serverNumber");
        Object status = getServerMessage().getData()
                                          .get("comPortStatus");
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        // A non-numeric serverNumber throws NumberFormatException; an absent one means no server.
        Server server = serverNumber == null ? null : packingShed.getServer(Integer.parseInt(serverNumber.toString()));
        if (server == null || server.getConnection() == null || status == null)
        {
            return;
        }
        // valueOf needs the exact constant name, so any other text throws IllegalArgumentException
        // before anything is saved.
        server.getConnection()
              .setComPortStatus(ComPortStatus.valueOf(status.toString()), true);
        // Reached only after the status was set, so the farm is not saved on the early returns.
        saveFarm(farm);
    }
}
