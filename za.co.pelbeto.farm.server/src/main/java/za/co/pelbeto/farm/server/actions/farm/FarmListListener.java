/*
 * Answers a farm-list fetch by building one FarmListDTO per known farm and sending the sorted list
 * to the web's FarmListWebUpdates group. Farm ids come from the service's id-to-name map, and each
 * farm is then loaded with the grader system identity. An id whose farm loads as null is left out,
 * so the table may hold fewer rows than the map has ids.
 */
package za.co.pelbeto.farm.server.actions.farm;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.FarmListDTO;

/**
 * Lists every farm with its counts for the farms table (data service FarmListWebUpdates).
 */
@QueueDefinition("FarmListDataFetch")
public class FarmListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        List<FarmListDTO> farms = new ArrayList<>();
        for (UUID farmId : farmService.farmIdToNameMap()
                                      .keySet())
        {
            Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
            if (farm != null)
            {
                farms.add(new FarmListDTO().setId(farm.getId())
                                           .setName(farm.getName())
                                           .setShedCount(farm.getShedCount())
                                           .setInstructionsCount(farm.getInstructionsCount())
                                           .setMaterialsCount(farm.getMaterialsCount())
                                           .setStaffCount(farm.getStaffCount())
                                           .setSystem(farm.isSystem()));
            }
        }
        // The rows are sorted by farm name, so the table's order does not depend on the order in
        // which the id map yields its keys.
        farms.sort(Comparator.comparing(FarmListDTO::getName));
        // The group name selects the FarmListWebUpdates data service that the farms table listens
        // on.
        sendToWeb(message, UWEWebSocketGroups.FarmListWebUpdates.toString(), farms);
    }
}
