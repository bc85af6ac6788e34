/*
 * Starts one scanner port named in the message, but only if the system packing shed of the system
 * farm lists a scanner on that port; the listed flow is passed to startComPort. A null farm or an
 * unlisted port does nothing.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IFarmService;

@QueueDefinition(value = "StartScannerComPort")
public class StartScannerListener extends DefaultBarcodeListener<StartScannerListener>
{

    @Override
    public void consume(UWEServerMessage message)
    {
        Map<String,Object> data = message.getData();
        // comPort must be an Integer in the data; unlike the bulk start listener, a live port is
        // not skipped, so startComPort just reconnects it.
        int comPort = (int)data.get("comPort");

        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);

        Farm<?> farm = farmService.getFarm(getSystemFarmId(), system,this.identityToken);
        if(farm == null)
        {
            return;
        }
        PackingShed<?> packingShed = farm.getSystemPackingShed();
        for (UWEGraderScannerDefinition scanner : packingShed.getScanners())
        {
            if(comPort == scanner.getComPort())
            {
                RegisterComPortScannerListener rs = IGuiceContext.get(RegisterComPortScannerListener.class);

                rs.startComPort(comPort, scanner.getFlow());
            }
        }
    }
}
