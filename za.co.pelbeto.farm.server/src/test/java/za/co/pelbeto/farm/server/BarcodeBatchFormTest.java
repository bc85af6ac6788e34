/*
 * Checks that adding a barcode batch with printBarcodes true through FarmUpdate makes the server
 * publish a GenerateNewBarcodesIntoBatch request that has no dontPrint key. The server is started
 * once and that queue is emptied first, so only requests made during this test are read. The
 * request is then matched by farm id, so messages for other farms are skipped.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * The barcode batch form with printing on: the batch server is asked for labels (PrintBarcodesListener
 * skips a batch whose message holds dontPrint at all).
 */
class BarcodeBatchFormTest
{
    @BeforeAll
    static void startServer()
    {
        start();
        take("GenerateNewBarcodesIntoBatch");
    }

    @Test
    void aBatchToPrintAsksForLabels()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        PackInstruction instruction = new PackInstruction().setId(UUID.randomUUID())
                                                           .setFileNumber(1)
                                                           .setName("Punnet");
        // The instruction is added to the farm read from the server's farm service, so the batch
        // message's packInstructionId names an instruction on that farm.
        farm.addPackInstruction(instruction);
        publish("FarmUpdate", "{\"farmAction\":\"AddBarcodeBatch\",\"serverMessage\":{\"farmId\":\"" + farm.getId() + "\",\"packshedId\":\"" + farm.getSystemPackingShed()
                                                                                                                                                   .getId()
                              + "\",\"data\":{\"packInstructionId\":\"" + instruction.getId() + "\",\"graders\":[],\"barcodeCount\":2,\"printBarcodes\":true,"
                              + "\"barcodeBatchLocalDate\":\"" + OffsetDateTime.now()
                                                                               .format(DateTimeFormatter.ISO_DATE_TIME) + "\"}}}");
        Map<String, Object> generate = data(awaitMessage("GenerateNewBarcodesIntoBatch", message -> farm.getId()
                                                                                                        .toString()
                                                                                                        .equals(message.get("farmId"))));
        assertEquals(2, generate.get("barcodeCount"));
        // Only the key's presence is checked, because the listener skips a batch whose message
        // holds dontPrint with any value, false included.
        assertFalse(generate.containsKey("dontPrint"), "dontPrint on a batch to print: " + generate);
    }
}
