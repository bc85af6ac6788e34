/*
 * Handles a delete-scanner request by tearing down any live serial connection for the requested
 * COM port, then announcing the deletion on the farm-update queue. The connection is looked up
 * through the serial master service, disconnected, and its resource item expired before the farm
 * action is published, so the announcement always follows the teardown.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.ICerialMasterService;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.Map;

import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "DeleteScanner")
public class DeleteScannerListener extends DefaultBarcodeListener<DeleteScannerListener>
{
    @Inject
    @Named("FarmUpdate")
    private QueuePublisher farmUpdatePublisher;


    @Override
    @Transactional
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Map<String,Object> data = message.getData();
        // The payload must carry an Integer under comPort; a missing key or another number type
        // fails the unboxing cast before anything is disconnected or published.
        int comPort = (int)data.get("comPort");
        ICerialMasterService<?> cerialMasterService = IGuiceContext.get(ICerialMasterService.class);
        ComPortConnection<?> comPortConnection = cerialMasterService.getComPortConnection(comPort);
        if(comPortConnection != null) {
            comPortConnection.disconnect();
            comPortConnection.getResourceItem().expire();
        }
        FarmIdentifiableAction<?> fia = new FarmIdentifiableAction(message);
        fia.setFarmAction(FarmAction.DeleteScannerAction);
        fia.addProperty("comPort", comPortConnection);
        farmUpdatePublisher.publish(writeValueAsString(fia));

    }
}
