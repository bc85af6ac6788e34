/*
 * Handles a grader's file-information reply by comparing the checksum it reports with the stored
 * checksum of the farm's material image of that number. It keeps the image's per-grader checksum
 * map in step: a match adds the grader, a mismatch removes it, and then the farm is saved. A reply
 * with no known grader, a missing field or no matching image changes nothing and is not saved.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader reported an image file (ACK7: file number, checksum): when it matches the material
 * image of that number the image is recorded as on that grader, otherwise as missing from it.
 */
@QueueDefinition("VerifyFileInformation")
public class VerifyFileInformationListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        Map<String, Object> reply = reply(message);
        Object fileNumber = reply.get("contentString1");
        Object checksum = reply.get("contentString2");
        if (grader == null || fileNumber == null || checksum == null)
        {
            return;
        }
        // The file number arrives as text and is trimmed before parsing, so " 12 " finds material
        // 12, while non-numeric text throws NumberFormatException out of consume.
        Material<?> material = farm.getMaterialByNumber(Integer.valueOf(fileNumber.toString()
                                                                                  .trim()));
        MaterialImage image = material == null ? null : material.getImages();
        if (image == null)
        {
            return;
        }
        Integer onGrader = Integer.valueOf(checksum.toString()
                                                   .trim());
        if (onGrader.equals(image.getChecksum()))
        {
            image.addGraderChecksum(grader.getGraderNumber(), onGrader);
        }
        else
        {
            image.getGraderChecksums()
                 .remove(grader.getGraderNumber());
        }
        saveFarm(farm);
    }
}
