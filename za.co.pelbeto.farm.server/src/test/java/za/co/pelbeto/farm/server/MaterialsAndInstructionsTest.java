/*
 * Drives materials, pack instructions and barcode batches through the same queue messages the
 * web's screens send, and checks the results in the farm, the stored farm and the outgoing queues.
 * The main test runs the steps in order: create a material from a base64 JPEG, list it, and upload
 * it to the grader. It then creates an instruction using that material, sends it, and requests a
 * barcode batch, with each step relying on the ids from the one before. The second test checks
 * that a new material's image is stored with a size and checksum. The jpeg and taskMessages
 * helpers build the upload input and flatten a task group's messages.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.messaging.client.images.TransferImage;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * Materials, pack instructions and barcodes as the web's screens drive them: a material from an
 * uploaded image, an instruction showing it, both sent to the graders as task groups, and a barcode
 * batch handed to the batch server.
 */
class MaterialsAndInstructionsTest
{
    /**
     * The property is set before start() so the grader image buffers land under the build's target
     * directory. Each queue the test later waits on is taken once up front.
     */
    @BeforeAll
    static void startServer()
    {
        // Where the grader image buffers are written for the messaging server.
        System.setProperty("JWEBMP_ROOT_PATH", new File("target").getAbsolutePath());
        start();
        for (String queue : List.of("DataToWebClient", "SaveImageToDistAssetsDirectory", "StartTaskGroup", "RegisterComPort", "GenerateNewBarcodesIntoBatch"))
        {
            take(queue);
        }
    }

    /**
     * Returns data.taskGroup.taskMessages as an immutable list of its values in map order, so
     * callers either sort by sendOrder or read a single message.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> taskMessages(Map<String, Object> startTaskGroup)
    {
        Map<String, Object> taskGroup = (Map<String, Object>) data(startTaskGroup).get("taskGroup");
        return List.copyOf(((Map<String, Map<String, Object>>) taskGroup.get("taskMessages")).values());
    }

    /**
     * Encodes an 8x8 blank RGB image as JPEG and returns it in base64, the form the upload message
     * carries.
     */
    private static String jpeg() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return Base64.getEncoder()
                     .encodeToString(out.toByteArray());
    }

    @Test
    void materialAndInstructionToTheGradersAndABarcodeBatch() throws Exception
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // socketId is included so the list fetches below reply to this socket.
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"material-socket\"";
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":1,\"connection\":{\"comPort\":43}}}}");
        await("the grader", () -> shed.getAllGraders(), graders -> graders.size() == 1);

        // The upload interceptor's message: the file name and the image in base64.
        publish("CreateMaterial", "{\"farmId\":\"" + farmId + "\",\"data\":{\"fileName\":\"blueberry.jpg\",\"data\":\"" + jpeg() + "\"}}");
        Material<?> material = await("the material", () -> farm(farmId).getAllMaterials()
                                                                       .stream()
                                                                       .findFirst()
                                                                       .orElse(null), m -> true);
        assertEquals("blueberry", material.getName());
        assertEquals(1, material.getImages()
                                .getImageNumber());
        // The saved asset is named after the image's id plus ".jpg".
        Map<String, Object> asset = awaitMessage("SaveImageToDistAssetsDirectory", message -> farmId.toString()
                                                                                                    .equals(message.get("farmId")));
        assertEquals(material.getImages()
                             .getId() + ".jpg", data(asset).get("fileName"));
        publish("MaterialsListDataFetch", "{\"farmId\":\"" + farmId + "\",\"socketId\":\"material-socket\",\"data\":{}}");
        // The reply arrives on DataToWebClient under MaterialsListWebUpdates, with one row named
        // blueberry.
        awaitMessage("DataToWebClient", toWeb("MaterialsListWebUpdates", rows -> ((List<?>) rows).size() == 1 && "blueberry".equals(((Map<?, ?>) ((List<?>) rows).get(0)).get("name"))));

        // Uploading the image: transfer mode, its buffer lines (written for the messaging server), a verify.
        publish("UploadMaterial", "{" + ids + ",\"data\":{\"materialId\":\"" + material.getId() + "\"}}");
        List<Map<String, Object>> upload = taskMessages(awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                                          .equals(message.get("farmId"))));
        // Sorting by sendOrder gives the order the frames go out in: SFT, then $NO, then GFI.
        assertEquals(List.of("SFT", "$NO", "GFI"), upload.stream()
                                                         .sorted((a, b) -> Integer.compare((Integer) a.get("sendOrder"), (Integer) b.get("sendOrder")))
                                                         .map(message -> String.valueOf(message.get("command")))
                                                         .toList());
        // A non-empty buffer file for image 1 shows the upload wrote the image for the messaging
        // server.
        assertTrue(TransferImage.getFileForImage(1)
                                .length() > 0);

        // An instruction showing the material, kept with the next file number.
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Punnet\",\"description\":\"125g\",\"highLimit\":130,\"lowLimit\":125,"
                                         + "\"image1\":{\"id\":\"" + material.getId() + "\"},\"image2\":{\"id\":\"" + material.getId() + "\"},"
                                         + "\"image3\":{\"id\":\"" + material.getId() + "\"}}}");
        // Read back from the stored farm: the first instruction is given file number 1.
        PackInstruction instruction = await("the kept instruction", () -> storedFarm(farmId).getPackInstruction(1), pi -> true);
        assertEquals("Punnet", instruction.getName());
        publish("PackInstructionsListDataFetch", "{" + ids + ",\"data\":{}}");
        // The list row reports missingGraders as 1 before the instruction has been sent to the one
        // grader.
        awaitMessage("DataToWebClient", toWeb("PackInstructionsListWebUpdates", rows -> ((List<?>) rows).size() == 1 && Integer.valueOf(1)
                                                                                                                               .equals(((Map<?, ?>) ((List<?>) rows).get(0)).get("missingGraders"))));
        publish("SetPackInstruction", "{" + ids + ",\"data\":{\"packInstructionId\":\"" + instruction.getId() + "\"}}");
        // With one grader, the group holds a single save message.
        Map<String, Object> save = taskMessages(awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                                 .equals(message.get("farmId")))).get(0);
        assertEquals(1, save.get("fileIndex"));
        assertEquals(1, save.get("image1Index"));
        // highLimit comes back as 130.0 because the number is read from JSON as a double.
        assertEquals(130.0, save.get("highLimit"));

        // A barcode batch from the batch form (a farm action): the instruction gets its batch of
        // the day and the batch server numbers the barcodes for the picked grader.
        int grader = shed.getAllGraders()
                         .iterator()
                         .next()
                         .getGraderNumber();
        // Sent as a farm action on FarmUpdate. printBarcodes false arrives at the batch server as
        // dontPrint true, and the date uses ISO date-time format.
        publish("FarmUpdate", "{\"farmAction\":\"AddBarcodeBatch\",\"serverMessage\":{" + ids + ",\"data\":{\"packInstructionId\":\"" + instruction.getId() + "\","
                              + "\"graders\":[" + grader + "],\"barcodeCount\":5,\"printBarcodes\":false,\"barcodeBatchLocalDate\":\""
                              + OffsetDateTime.now()
                                              .format(DateTimeFormatter.ISO_DATE_TIME) + "\"}}}");
        Map<String, Object> generate = data(awaitMessage("GenerateNewBarcodesIntoBatch", message -> farmId.toString()
                                                                                                          .equals(message.get("farmId"))));
        // The batch server gets the instruction's file number (1) rather than its id.
        assertEquals(1, generate.get("packInstructionFileNumber"));
        assertEquals(5, generate.get("barcodeCount"));
        assertEquals(true, generate.get("dontPrint"));
        assertEquals(grader, ((Map<?, ?>) ((List<?>) generate.get("gradersSet")).get(0)).get("graderNumber"));
        // The instruction now holds a batch for today's date.
        assertNotNull(await("the day's batch", () -> farm(farmId).getPackInstruction(1)
                                                                 .getBarcodeBatch(OffsetDateTime.now()), id -> true));
    }

    /**
     * The image a material is created with is kept with the size and checksum that the grader
     * upload sends.
     */
    @Test
    void aCreatedMaterialIsKeptWithItsImageSizeAndChecksum() throws Exception
    {
        // The material is created with no packing shed or server, and its image is read back from
        // the stored farm.
        UUID farmId = createFarm(unique("Farm"), false).getId();
        publish("CreateMaterial", "{\"farmId\":\"" + farmId + "\",\"data\":{\"fileName\":\"plum.jpg\",\"data\":\"" + jpeg() + "\"}}");
        Material<?> material = await("the kept material", () -> storedFarm(farmId).getAllMaterials()
                                                                                  .stream()
                                                                                  .findFirst()
                                                                                  .orElse(null), m -> true);
        // Both values must be set: a file size above zero and a checksum other than 0.
        assertTrue(material.getImages()
                           .getFileSize() > 0);
        assertNotEquals(0, material.getImages()
                                   .getChecksum());
    }
}
