/*
 * Builds the materials listing for the web. Each visible material of the farm is mapped, together
 * with the packing shed, into a list row. The rows are sorted by their file value and sent to the
 * MaterialsListWebUpdates group.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.actions.packInstructions.PackInstructionMappings;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.MaterialListDTO;

/**
 * Lists the farm's materials whose image is not deleted, by image number, with the graders still
 * missing each image (data service MaterialsListWebUpdates).
 */
@QueueDefinition("MaterialsListDataFetch")
public class MaterialsListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // The packing shed may be null here, and it is passed to the mapper as is.
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        List<MaterialListDTO> materials = new ArrayList<>();
        // A missing farm still sends an empty list, so the web always receives a reply.
        if (farm != null)
        {
            for (Material<?> material : farm.getAllVisibleMaterials())
            {
                materials.add(PackInstructionMappings.toMaterialListDTO(material, packingShed));
            }
        }
        materials.sort(Comparator.comparing(MaterialListDTO::getFile));
        sendToWeb(message, UWEWebSocketGroups.MaterialsListWebUpdates.toString(), materials);
    }
}
