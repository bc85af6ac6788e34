/*
 * Checks that pack instructions created with one image and with two images are saved to every
 * grader with unused image slots set to 0. The test creates a farm with a two-grader server and a
 * material from a blank JPEG. It creates instruction 1 with one image and instruction 2 with two,
 * sends all instructions, and then inspects the save messages sorted by file index.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import za.co.pelbeto.client.materials.Material;
import za.co.pelbeto.client.packshed.PackingShed;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * Pack instructions made with one and with two images go to the graders: the slots the form leaves
 * empty carry image 0 into the save frames.
 */
class PackInstructionImagesTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        take("StartTaskGroup");
    }

    @Test
    @SuppressWarnings("unchecked")
    void instructionsWithOneAndTwoImagesAreSentToTheGraders() throws Exception
    {
        UUID farmId = createFarm(unique("Farm"), false).getId();
        PackingShed<?> shed = farm(farmId).getSystemPackingShed();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\"";
        // With graderCount 2, every instruction is saved to two graders.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":45}}}}");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        publish("CreateMaterial", "{\"farmId\":\"" + farmId + "\",\"data\":{\"fileName\":\"punnet.jpg\",\"data\":\"" + Base64.getEncoder()
                                                                                                                        .encodeToString(jpeg.toByteArray()) + "\"}}");
        Material<?> material = await("the material", () -> farm(farmId).getAllMaterials()
                                                                       .stream()
                                                                       .findFirst()
                                                                       .orElse(null), m -> true);
        String image = "{\"id\":\"" + material.getId() + "\"}";
        // Waiting for instruction 1 before creating the second keeps their file numbers at 1 and
        // 2.
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"One\",\"image1\":" + image + "}}");
        await("the first instruction", () -> farm(farmId).getPackInstruction(1), pi -> true);
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Two\",\"image1\":" + image + ",\"image2\":" + image + "}}");
        await("the second instruction", () -> storedFarm(farmId).getPackInstruction(2), pi -> true);

        publish("SetAllPackInstructions", "{" + ids + ",\"data\":{}}");
        Map<String, Object> taskGroup = (Map<String, Object>) data(awaitMessage("StartTaskGroup", message -> farmId.toString()
                                                                                                                  .equals(message.get("farmId")))).get("taskGroup");
        // Sorting by fileIndex puts instruction 1's two saves at positions 0 and 1 and instruction
        // 2's at positions 2 and 3.
        List<Map<String, Object>> saves = ((Map<String, Map<String, Object>>) taskGroup.get("taskMessages")).values()
                                                                                                            .stream()
                                                                                                            .sorted(Comparator.comparing(save -> (Integer) save.get("fileIndex")))
                                                                                                            .toList();
        // Four saves: 2 instructions × 2 graders.
        assertEquals(4, saves.size(), "each instruction to each of the two graders");
        // Instruction 1 uses the material's image number 1 in slot one, and its empty slots carry
        // 0.
        assertEquals(List.of(1, 0, 0), List.of(saves.get(0).get("image1Index"), saves.get(0).get("image2Index"), saves.get(0).get("image3Index")));
        // Instruction 2 fills two slots with image 1, and its third slot carries 0.
        assertEquals(List.of(1, 1, 0), List.of(saves.get(3).get("image1Index"), saves.get(3).get("image2Index"), saves.get(3).get("image3Index")));
        // A restarted farm server sends what it kept.
        assertEquals(storedFarm(farmId).getPackInstruction(1)
                                       .getChecksum(), saves.get(0)
                                                            .get("expectedChecksum"));
    }
}
