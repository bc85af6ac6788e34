package za.co.pelbeto.farm.server.actions.material;

import com.dradetor.client.IGuiceContext;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.VerifyFileInformation;
import za.co.pelbeto.messaging.client.images.SetFileTransfer;
import za.co.pelbeto.messaging.client.images.TransferImage;
import za.co.pelbeto.server.services.IMaterialsService;

/**
 * Task groups that upload material images to graders (transfer mode, the image's buffer lines,
 * then a verify) or only verify them; each verify reply records the image on the grader.
 */
public final class MaterialImageTasks
{
    private MaterialImageTasks()
    {
    }

    /**
     * The images of every material the farm shows.
     */
    public static List<MaterialImage<?>> visibleImages(Farm<?> farm)
    {
        List<MaterialImage<?>> images = new ArrayList<>();
        for (Material<?> material : farm.getAllVisibleMaterials())
        {
            images.add(material.getImages());
        }
        return images;
    }

    /**
     * Uploads each image to each target grader that is missing it.
     */
    public static TaskGroupRequest<?> upload(GraderTasks graderTasks, PackingShed<?> packingShed, UWEServerMessage message, String title,
                                             List<MaterialImage<?>> images)
    {
        for (MaterialImage<?> image : images)
        {
            writeBufferFile(image);
        }
        return graderTasks.forGraders(packingShed, message, title, GraderTasks.Timing.Image, grader -> {
            List<TxMessage<?, ?>> messages = new ArrayList<>();
            for (MaterialImage<?> image : images)
            {
                if (!image.getMissingGraderDetails(packingShed)
                          .contains(grader))
                {
                    continue;
                }
                messages.add(new SetFileTransfer().setMode(0)
                                                  .setFileNumber(image.getImageNumber())
                                                  .setPartialChecksum(image.getChecksum())
                                                  .setFileSize(image.getFileSize()));
                // The transfer repeats each buffer line by the port's image retry, so it is
                // addressed (given its timings) before its file is written.
                TransferImage transfer = graderTasks.address(new TransferImage(), packingShed, grader, GraderTasks.Timing.Image);
                transfer.setFileNumber(image.getImageNumber());
                messages.add(transfer);
                messages.add(graderTasks.address(verify(image), packingShed, grader, GraderTasks.Timing.ImageVerify));
            }
            return messages;
        });
    }

    /**
     * Asks each target grader for each image's file information.
     */
    public static TaskGroupRequest<?> verify(GraderTasks graderTasks, PackingShed<?> packingShed, UWEServerMessage message, String title,
                                             List<MaterialImage<?>> images)
    {
        return graderTasks.forGraders(packingShed, message, title, GraderTasks.Timing.ImageVerify, grader -> {
            List<TxMessage<?, ?>> messages = new ArrayList<>();
            for (MaterialImage<?> image : images)
            {
                messages.add(verify(image));
            }
            return messages;
        });
    }

    private static VerifyFileInformation verify(MaterialImage<?> image)
    {
        return new VerifyFileInformation().setFileNumber(image.getImageNumber())
                                          .setImageChecksum(image.getChecksum());
    }

    /**
     * Writes the image's grader buffer lines where the messaging server's transfer reads them
     * (TransferImage.getFileForImage).
     */
    static void writeBufferFile(MaterialImage<?> image)
    {
        byte[] bytes = MaterialImages.imageBytes(image);
        if (bytes == null)
        {
            return;
        }
        IMaterialsService<?> materialsService = IGuiceContext.get(IMaterialsService.class);
        List<String> lines = materialsService.getBufferLines(materialsService.toGraderHex(bytes));
        File file = TransferImage.getFileForImage(image.getImageNumber());
        try
        {
            Files.writeString(file.toPath(), String.join("\n", lines) + "\n", StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
