/*
 * Turns an uploaded file into a new material. It decodes the base64 content, picks or creates a
 * category, and numbers the image one past the highest number the farm already uses. It then
 * creates the material and its image through the materials service and links the image to the
 * material. The farm is saved before the success toast and before the image bytes go to the
 * asset-folder queue.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Base64;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialCategory;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.services.IMaterialsService;

/**
 * Creates a material from an uploaded image (data.fileName, data.data in base64), named after the
 * file and given the farm's next image number, then sends the image to the web's assets, which
 * refreshes the materials list.
 */
@QueueDefinition("CreateMaterial")
public class CreateMaterialListener extends DefaultFarmListener
{
    /**
     * The category uploaded materials go into when the farm has none.
     */
    public static final String DefaultCategory = "Materials";

    @Inject
    @Named("SaveImageToDistAssetsDirectory")
    private QueuePublisher saveImageToDistAssetsDirectoryPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        String fileName = (String) message.getData()
                                          .get("fileName");
        String content = (String) message.getData()
                                         .get("data");
        // A missing or empty field sends a failure toast and stops before anything is created.
        if (farm == null || Strings.isNullOrEmpty(fileName) || Strings.isNullOrEmpty(content))
        {
            sendToast(message, false, "Material Not Created", "A material needs a farm and an image");
            return;
        }
        // Content that is not valid base64 throws IllegalArgumentException here, before any
        // category or material is created.
        byte[] bytes = Base64.getDecoder()
                             .decode(content);
        IMaterialsService<?> materialsService = IGuiceContext.get(IMaterialsService.class);
        // Uploads go into the first category the farm's collection yields; only a farm with no
        // categories gets a new one named DefaultCategory.
        MaterialCategory category = farm.getMaterialCategories()
                                        .stream()
                                        .findFirst()
                                        .orElse(null);
        if (category == null)
        {
            category = materialsService.createMaterialCategory(farm.getName(), farm, DefaultCategory,
                                                               new MaterialCategory().setId(UUID.randomUUID())
                                                                                     .setName(DefaultCategory)
                                                                                     .setDescription(DefaultCategory),
                                                               system, identityToken);
        }
        // The next image number is one above the largest existing number, and images with a null
        // number are skipped: numbers 3 and 7 give 8, and a farm with no numbered images gives 1.
        int imageNumber = 1;
        for (MaterialImage<?> image : farm.getAllImages())
        {
            if (image.getImageNumber() != null && image.getImageNumber() >= imageNumber)
            {
                imageNumber = image.getImageNumber() + 1;
            }
        }
        // The material is named after the file without its folder or extension, so "boxes/top.png"
        // gives "top".
        String materialName = FilenameUtils.getBaseName(fileName);
        Material<?> material = new Material();
        material.setId(UUID.randomUUID());
        material.setName(materialName);
        // The material the service returns replaces the local one, and that returned object is the
        // one the image is created under and linked from below.
        material = materialsService.createMaterial(farm.getName(), farm, category.getName(), category, materialName, material, system, identityToken);
        MaterialImage<?> image = new MaterialImage();
        image.setId(UUID.randomUUID());
        image.setFileName(fileName);
        image = materialsService.createMaterialImage(farm.getName(), farm, category.getName(), materialName, material, imageNumber, image, bytes,
                                                     system, identityToken);
        material.setImages(image);
        saveFarm(farm);
        sendToast(message, true, "Material Created", materialName + " has been created as image " + imageNumber);
        // The asset message carries the decoded bytes, re-encoded as base64, under a file name
        // built from the image id.
        saveImageToDistAssetsDirectoryPublisher.publish(writeValueAsString(MaterialImages.assetMessage(message, image, bytes)));
    }
}
