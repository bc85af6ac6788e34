/*
 * Stops the scanner on the COM port named in the message data through the shared registration
 * listener, which closes the port if open and removes its registrations; an uncached port is
 * ignored.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "StopScannerComPort")
public class StopScannerListener extends DefaultBarcodeListener<StopScannerListener>
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Map<String,Object> data = message.getData();
        int comPort = (int)data.get("comPort");
        RegisterComPortScannerListener rs = IGuiceContext.get(RegisterComPortScannerListener.class);
        rs.stopComPort(comPort);
    }
}
