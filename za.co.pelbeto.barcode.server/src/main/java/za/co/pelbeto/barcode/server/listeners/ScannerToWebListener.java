/*
 * Answers a scanner-create request by sending the web client a template serial connection with
 * default line settings, addressed back to the requesting socket. If building or publishing the
 * reply throws, a failure toast is sent instead, and a failure of that toast is only logged.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.cerial.enumerations.BaudRate;
import com.dradetor.cerial.enumerations.DataBits;
import com.dradetor.cerial.enumerations.Parity;
import com.dradetor.cerial.enumerations.StopBits;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "ScannerToWebListener")
@Log
public class ScannerToWebListener extends DefaultBarcodeListener<ScannerToWebListener>
{
    
    @Inject
    @Named("DataToWebClient")
    private QueuePublisher dataToWebClient;
    
    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;
    
    @Override
    public void consume(UWEServerMessage message)
    {
        
        // Defaults offered to the client: 9600 baud, 8 data bits, 1 stop bit, no parity and a 4096
        // buffer; no port number is set.
        ComPortConnection<?> comPortConnection = new ComPortConnection<>()
                .setBaudRate(BaudRate.$9600)
                .setBufferSize(4096)
                .setDataBits(DataBits.$8)
                .setStopBits(StopBits.$1)
                .setParity(Parity.None);
        try
        {
            message.setSuccess(true);
            // The incoming data is replaced rather than extended, so only socketId, listener-name
            // and data reach the client.
            message.setData(new HashMap<>());
            message.getData().put("socketId", message.getSocketId());
            message.getData().put("listener-name", "uwe-scanner-create-service");
            message.getData().put("data", comPortConnection);
            dataToWebClient.publish(writeValueAsString(message));
        }
        catch (Exception pse)
        {
            // Map.of builds an immutable map that rejects null values, hence the fallback to
            // toString when the exception has no message.
            message.setData(Map.of("success", "false",
                    "header", "Packing Sheds List Failed",
                    "body", pse.getMessage() != null ? pse.getMessage() : pse.toString()
            ));
            try
            {
                toastsUpdatePublisher.publish(writeValueAsString(message));
            }
            catch (Throwable e)
            {
                log.log(Level.SEVERE, "Cannot send toastst update", e);
            }
        }
    }
    
}
