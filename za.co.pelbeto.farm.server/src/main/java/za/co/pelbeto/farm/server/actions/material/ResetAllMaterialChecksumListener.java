/*
 * Clears the per-grader checksum map of every image the farm has, saves the farm, and asks the
 * materials list queue to rebuild the listing so that it reflects the cleared maps.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Forgets which graders hold any material image, so all are uploaded again.
 */
@QueueDefinition("ResetAllMaterialChecksum")
public class ResetAllMaterialChecksumListener extends DefaultFarmListener
{
    @Inject
    @Named("MaterialsListDataFetch")
    private QueuePublisher materialsListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        // With no farm, nothing is cleared, saved or published.
        Farm<?> farm = getFarm(message);
        if (farm == null)
        {
            return;
        }
        // getAllImages is used rather than the visible materials, so images outside the listing
        // are cleared too.
        for (MaterialImage<?> image : farm.getAllImages())
        {
            image.getGraderChecksums()
                 .clear();
        }
        saveFarm(farm);
        materialsListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                         .setSendToGroup(true)));
    }
}
