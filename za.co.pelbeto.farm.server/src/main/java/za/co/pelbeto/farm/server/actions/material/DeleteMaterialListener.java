/*
 * Soft-deletes a material by flagging its image as deleted and saving the farm. It then toasts the
 * user and asks the materials list queue to refresh the farm's MaterialsListWebUpdates group. The
 * material object itself stays in the farm.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Deletes a material (data.materialId): its image is marked deleted, so it leaves the lists while
 * instructions that use it keep it. The materials list is refreshed.
 */
@QueueDefinition("DeleteMaterial")
public class DeleteMaterialListener extends DefaultFarmListener
{
    @Inject
    @Named("MaterialsListDataFetch")
    private QueuePublisher materialsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Object id = message.getData()
                           .get("materialId");
        // A missing farm or id resolves to no material; an id that is not UUID text throws
        // IllegalArgumentException from UUID.fromString.
        Material<?> material = farm == null || id == null ? null : farm.getMaterialByID(UUID.fromString(id.toString()));
        // A material without an image is reported as not found, because the deleted flag lives on
        // the image.
        if (material == null || material.getImages() == null)
        {
            sendToast(message, false, "Material Not Deleted", "No material " + id);
            return;
        }
        material.getImages()
                .setDeleted(true);
        saveFarm(farm);
        sendToast(message, true, "Material Deleted", material.getName() + " has been deleted");
        // The refresh message names only the farm and the group, and is marked for sending to that
        // group.
        materialsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                         .setSendToGroup(true)
                                                                                         .setGroupName(UWEWebSocketGroups.MaterialsListWebUpdates.toString())));
    }
}
