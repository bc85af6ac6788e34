/*
 * Holds helpers shared by the material listeners. One reads an image's stored bytes from the
 * resource item service by the image's id. The other wraps bytes as a message for the asset-saving
 * queue, keeping the farm and packing shed of the message it answers.
 */
package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.activitymaster.fsdm.client.services.IResourceItemService;
import com.dradetor.activitymaster.fsdm.client.services.builders.warehouse.resourceitem.IResourceItem;
import com.dradetor.client.IGuiceContext;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A material image as the web's asset folder keeps it (assets/imageId.extension).
 */
public final class MaterialImages
{
    private MaterialImages()
    {
    }

    /**
     * The image's stored bytes, or null when it has none yet.
     */
    public static byte[] imageBytes(MaterialImage<?> image)
    {
        // The resource item is looked up by the image's own UUID, so the image id also serves as
        // the key of its stored bytes.
        IResourceItem<?, ?> resourceItem = IGuiceContext.get(IResourceItemService.class)
                                                        .findByUUID(image.getId());
        return resourceItem == null ? null : resourceItem.getData();
    }

    /**
     * The SaveImageToDistAssetsDirectory message for the image.
     */
    public static UWEServerMessage assetMessage(UWEServerMessage from, MaterialImage<?> image, byte[] bytes)
    {
        Map<String, Object> data = new HashMap<>();
        // An image with id X and extension "png" becomes "X.png"; a null extension falls back to
        // "jpg".
        data.put("fileName", image.getId() + "." + (image.getExtension() == null ? "jpg" : image.getExtension()));
        data.put("image", Base64.getEncoder()
                                .encodeToString(bytes));
        return new UWEServerMessage().setFarmId(from.getFarmId())
                                     .setPackshedId(from.getPackshedId())
                                     .setData(data);
    }
}
