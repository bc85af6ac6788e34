/*
 * Starts every scanner configured on the system packing shed of the system farm that is not
 * already live. Each port goes through the shared registration listener's startComPort with the
 * definition's flow, and a failure on one port is logged so the remaining ports are still tried.
 * Nothing happens when the farm lookup returns null.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IFarmService;

@QueueDefinition(value = "StartScannerComPorts")
@Log
public class StartScannerComPortsListener extends DefaultBarcodeListener<StartScannerComPortsListener>
{

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        IFarmService<?> farmService = IGuiceContext.get(IFarmService.class);
        Farm<?> farm = farmService.getFarm(getSystemFarmId(), system,this.identityToken);
        if(farm == null)
        {
        return;
        }
        PackingShed<?> packingShed = farm.getSystemPackingShed();
        // The list is copied before looping, so changes to the shed's scanner list during the loop
        // do not affect this pass.
        CopyOnWriteArrayList<UWEGraderScannerDefinition> scanners= new CopyOnWriteArrayList<>(packingShed.getScanners());
        for (UWEGraderScannerDefinition scanner : scanners)
        {
            try {
                log.fine("Sending Start Scanners [" + scanner.getComPort() + "]");
                // Ports already in portScanners are skipped here.
                if (!RegisterComPortScannerListener.portScanners.containsKey(scanner.getComPort())) {
                    RegisterComPortScannerListener rs = IGuiceContext.get(RegisterComPortScannerListener.class);
                    rs.startComPort(scanner.getComPort(), scanner.getFlow());
                }
            } catch (Exception e)
            {
                log.log(Level.SEVERE,"Error starting scanner [" + scanner.getComPort() + "]",e);
            }
        }
    }
}
