/*
 * Clears the per-grader checksum map of one material's image, saves the farm, and asks the
 * materials list queue to rebuild the listing.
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
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Forgets which graders hold one material's image (data.materialId), so it is uploaded to all of
 * them again.
 */
@QueueDefinition("ResetMaterialChecksum")
public class ResetMaterialChecksumListener extends DefaultFarmListener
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
        // A missing farm or id gives no material; text that is not a UUID throws
        // IllegalArgumentException.
        Material<?> material = farm == null || id == null ? null : farm.getMaterialByID(UUID.fromString(id.toString()));
        // Unlike delete, an unknown material or one without an image returns silently, with no
        // toast.
        if (material == null || material.getImages() == null)
        {
            return;
        }
        // Only the record of graders holding the image is emptied; the image itself and its stored
        // checksum stay untouched.
        material.getImages()
                .getGraderChecksums()
                .clear();
        saveFarm(farm);
        materialsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                         .setSendToGroup(true)));
    }
}
