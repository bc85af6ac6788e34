/*
 * Resolves one material from data.materialId and starts the same upload task group as the
 * upload-all path, but over that material's single image, reporting under "materials/tasks".
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.rabbit.QueueDefinition;

import jakarta.inject.Inject;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Uploads one material's image (data.materialId) to every enabled grader missing it.
 */
@QueueDefinition("UploadMaterial")
public class UploadMaterialListener extends DefaultFarmListener
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // A missing farm or packing shed returns silently, before the material id is even read; an
        // unknown material gets a failure toast.
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        if (packingShed == null)
        {
            return;
        }
        Object id = message.getData()
                           .get("materialId");
        // An id that is not UUID text throws IllegalArgumentException from UUID.fromString instead
        // of reaching the toast.
        Material<?> material = id == null ? null : farm.getMaterialByID(UUID.fromString(id.toString()));
        if (material == null || material.getImages() == null)
        {
            sendToast(message, false, "Upload Material", "No material " + id);
            return;
        }
        // List.of rejects null elements, so the null image case has to be turned away just above.
        List<MaterialImage<?>> images = List.of(material.getImages());
        graderTasks.start(message, MaterialImageTasks.upload(graderTasks, packingShed, message, "Upload Material", images), "materials/tasks");
    }
}
