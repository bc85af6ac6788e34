/*
 * Handles a grader's reply that its images are cleared. It drops that grader's checksum entry from
 * every material image on the farm and then saves the farm.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.materials.MaterialImage;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader cleared its images (CLS 10): no material image is on it any more.
 */
@QueueDefinition("ClearImagesSuccess")
public class ClearImagesSuccessListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        if (grader == null)
        {
            return;
        }
        for (MaterialImage image : farm.getAllImages())
        {
            // The entry is removed by grader number; an image with no entry for this grader is
            // left as it is.
            image.getGraderChecksums()
                 .remove(grader.getGraderNumber());
        }
        saveFarm(farm);
    }
}
