package za.co.pelbeto.farm.server.actions.scanners;

import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * The barcode server closed and dropped a scanner port (data.comPort): the shed no longer keeps
 * it.
 */
@FarmActionable(FarmAction.DeleteScannerAction)
public class DeleteScannerAction extends DefaultFarmAction<DeleteScannerAction>
{
    @Inject
    @Named("ScannersListDataFetch")
    private QueuePublisher scannersListDataFetchPublisher;

    @Override
    public void perform() throws Exception
    {
        Object comPort = getServerMessage().getData()
                                           .get("comPort");
        if (comPort == null)
        {
            return;
        }
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        // PackingShed.removeScanner also closes the port through the serial service; the barcode
        // server has already closed it, so the definition is dropped by its port here.
        Integer port = Integer.valueOf(comPort.toString());
        packingShed.getScanners()
                   .removeIf(existing -> port.equals(existing.getComPort()));
        saveFarm(farm);
        scannersListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                        .setPackshedId(packingShed.getId())
                                                                                        .setSendToGroup(true)));
    }
}
