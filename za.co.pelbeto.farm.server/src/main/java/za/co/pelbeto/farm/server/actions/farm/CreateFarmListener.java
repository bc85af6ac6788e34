package za.co.pelbeto.farm.server.actions.farm;

import com.google.common.base.Strings;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDateTime;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Creates a farm from the web's farm form (farmName, packingShedName, system) with its first
 * packing shed, then refreshes the farm list of every farms screen.
 */
@QueueDefinition("CreateFarm")
@Log
public class CreateFarmListener extends DefaultFarmListener
{
    @Inject
    @Named("FarmListDataFetch")
    private QueuePublisher farmListDataFetchPublisher;

    @Inject
    @Named("SetSystemFarm")
    private QueuePublisher setSystemFarmPublisher;

    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        String farmName = (String) message.getData()
                                          .get("farmName");
        String packingShedName = (String) message.getData()
                                                 .get("packingShedName");
        if (Strings.isNullOrEmpty(farmName) || Strings.isNullOrEmpty(packingShedName))
        {
            sendToast(message, false, "Farm Not Created", "A farm needs a name and a packing shed name");
            return;
        }
        // Created from a farm that carries its creation times: the two-argument createFarm stores
        // them as "null", which the farm can not be read back from.
        LocalDateTime now = LocalDateTime.now();
        Farm<?> farm = farmService.createFarm(farmName, new Farm().setName(farmName)
                                                                  .setCreatedOn(now)
                                                                  .setLastUpdated(now), system, identityToken);
        createPackingShed(farm, packingShedName, true);
        saveFarm(farm);
        log.config("Created farm [" + farmName + "] with shed [" + packingShedName + "]");
        sendToast(message, true, "Farm Created", "The farm " + farmName + " has been created");

        // The form's checkbox sends "true" when ticked.
        if (Boolean.parseBoolean(String.valueOf(message.getData()
                                                       .get("system"))))
        {
            setSystemFarmPublisher.publish(writeValueAsString(message.setFarmId(farm.getId())
                                                                     .setPackshedId(null)
                                                                     .setPackingSessionId(null)));
        }
        else
        {
            farmListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                        .setSendToGroup(true)));
        }
    }
}
