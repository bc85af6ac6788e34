/*
 * Starts an upload task group over the images of the farm's visible materials on the message's
 * packing shed, reporting under "materials/tasks". The task builder writes each image's buffer
 * file first, and adds messages for a grader only where that grader lacks the image.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.rabbit.QueueDefinition;

import jakarta.inject.Inject;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Uploads every material image to every enabled grader missing it.
 */
@QueueDefinition("UploadAllMaterials")
public class UploadAllMaterialsListener extends DefaultFarmListener
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // Without a farm or packing shed, nothing starts and no toast is sent.
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed == null)
        {
            return;
        }
        graderTasks.start(message, MaterialImageTasks.upload(graderTasks, packingShed, message, "Upload All Materials", MaterialImageTasks.visibleImages(farm)), "materials/tasks");
    }
}
