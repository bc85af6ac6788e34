/*
 * Walks every farm id the farm service knows, loads each farm, and publishes one asset message per
 * material image that has stored bytes. Farms that fail to load are skipped, as are images whose
 * bytes are null or empty.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * The web started: every material image of every farm is sent to its asset folder
 * (SaveImageToDistAssetsDirectory).
 */
@QueueDefinition("MaterialsFetchImagesToWebClient")
public class MaterialsFetchImagesToWebClientListener extends DefaultFarmListener
{
    @Inject
    @Named("SaveImageToDistAssetsDirectory")
    private QueuePublisher saveImageToDistAssetsDirectoryPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        for (UUID farmId : farmService.farmIdToNameMap()
                                      .keySet())
        {
            Farm<?> farm = farmService.getFarm(farmId, system, identityToken);
            if (farm == null)
            {
                continue;
            }
            for (MaterialImage<?> image : farm.getAllImages())
            {
                byte[] bytes = MaterialImages.imageBytes(image);
                if (bytes != null && bytes.length > 0)
                {
                    // setFarmId changes the incoming message itself, so each asset message copies
                    // the current farm's id. The packing shed id stays that of the triggering
                    // message.
                    saveImageToDistAssetsDirectoryPublisher.publish(writeValueAsString(MaterialImages.assetMessage(message.setFarmId(farmId), image, bytes)));
                }
            }
        }
    }
}
