/*
 * Handles a CreatePackingShed message. It reads the shed name from the message data and resolves
 * the farm. When both are present, it adds a shed, stores the farm, toasts the sender and
 * publishes a request for a fresh shed list. A missing farm, or a null or empty name, ends with a
 * failure toast and changes nothing.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Creates a packing shed on the message's farm from the web's shed form (packingShedName), then
 * refreshes the shed list of every sheds screen.
 */
@QueueDefinition("CreatePackingShed")
public class CreatePackingShedListener extends DefaultFarmListener
{
    @Inject
    @Named("PackingShedsListDataFetch")
    private QueuePublisher packingShedsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        String packingShedName = (String) message.getData()
                                                 .get("packingShedName");
        Farm<?> farm = getFarm(message);
        // Strings.isNullOrEmpty treats null and "" alike, but a name of only spaces passes.
        if (farm == null || Strings.isNullOrEmpty(packingShedName))
        {
            sendToast(message, false, "Packing Shed Not Created", "A packing shed needs a farm and a name");
            return;
        }
        // The farm's first shed is its system shed.
        createPackingShed(farm, packingShedName, farm.getSystemPackingShed() == null);
        saveFarm(farm);
        sendToast(message, true, "Packing Shed Created", "The packing shed " + packingShedName + " has been created");
        // The refresh request carries only the farm id and the group flag, and the list listener
        // resolves the farm from that id.
        packingShedsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                            .setSendToGroup(true)));
    }
}
