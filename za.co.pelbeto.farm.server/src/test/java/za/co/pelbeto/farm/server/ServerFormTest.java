/*
 * Checks that a grader server created from the web's server form keeps the values its selects
 * send. The select values are option codes as text, which the server turns into serial settings. A
 * baud rate the form does not offer is answered with a failure toast to the socket that asked. It
 * also checks server numbering: a server created without a number after a delete must not take a
 * number that is still held. The server is started once for the class, and each test works on its
 * own new farm and that farm's system shed.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.UUID;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.cerial.enumerations.BaudRate;
import com.dradetor.cerial.enumerations.DataBits;
import com.dradetor.cerial.enumerations.Parity;
import com.dradetor.cerial.enumerations.StopBits;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * A server created from the web's server form with the values its selects send, and a value the
 * form does not offer answered with a failure toast.
 */
class ServerFormTest
{
    /**
     * The server must be running before the toast queue that the first test waits on is taken.
     */
    @BeforeAll
    static void startServer()
    {
        start();
        take("ToastsUpdate");
    }

    @Test
    void theFormsValuesAreStoredAndABadOneIsToasted()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        // The ids are shared by both publishes. The socket id lets the failure toast be matched
        // back to this test.
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"socketId\":\"server-form-socket\"";
        // Every connection value is sent as text the way the form's selects send it: baud rate,
        // buffer size, data bits, stop bits and parity.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":1,\"connection\":{\"comPort\":46,\"baudRate\":\"38400\","
                                + "\"bufferSize\":\"2056\",\"dataBits\":\"7\",\"stopBits\":\"3\",\"parity\":\"2\"}}}}");
        // The condition accepts any server, so the wait rests on the stored farm's shed yielding
        // server 1.
        ComPortConnection<?> connection = await("the kept server", () -> storedFarm(farmId).getSystemPackingShed()
                                                                                          .getServer(1), server -> true).getConnection();
        // The text values become enums. "38400" reads as BaudRate.$38400 and "7" reads as
        // DataBits.$7.
        assertEquals(BaudRate.$38400, connection.getBaudRate());
        assertEquals(DataBits.$7, connection.getDataBits());
        // For these two the form sends codes, not literal values: "3" reads as StopBits.$1_5 and
        // "2" reads as Parity.Even.
        assertEquals(StopBits.$1_5, connection.getStopBits());
        assertEquals(Parity.Even, connection.getParity());

        // "1234" is not a baud rate the form offers, so server 2 is not created and a toast is
        // sent instead.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":2,\"graderCount\":1,\"connection\":{\"comPort\":47,\"baudRate\":\"1234\"}}}}");
        // The toast is matched both by the sending socket and by its header, so another test's
        // toast on the same queue does not match.
        awaitMessage("ToastsUpdate", message -> "server-form-socket".equals(message.get("socketId")) && "Server Not Created".equals(data(message).get("header")));
    }

    @Test
    void aServerCreatedAfterADeleteKeepsTheOthers()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + farm.getSystemPackingShed()
                                                                               .getId() + "\"";
        // Creates servers 1 to 3 on ports 51 to 53; each port is 50 plus the server number.
        for (int number = 1; number <= 3; number++)
        {
            publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":" + number + ",\"connection\":{\"comPort\":" + (50 + number) + "}}}}");
        }
        // Waits until all three creates are stored before deleting, so the delete cannot race a
        // create.
        await("three servers", () -> storedFarm(farmId).getSystemPackingShed()
                                                       .getServersMap()
                                                       .size(), count -> count == 3);
        // Deleting server 2 leaves servers 1 and 3 on ports 51 and 53.
        publish("DeleteServer", "{" + ids + ",\"data\":{\"serverNumber\":2}}");
        await("server 2 deleted", () -> storedFarm(farmId).getSystemPackingShed()
                                                          .getServersMap()
                                                          .size(), count -> count == 2);
        // The form leaves the number out; the new server must not take server 3's.
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"connection\":{\"comPort\":54}}}}");
        // The new server is found by its port, 54, because its number is chosen by the server.
        await("the new server", () -> storedFarm(farmId).getSystemPackingShed()
                                                        .getServerFromComPort(54), server -> true);
        // Server 3 must still be on port 53, the 50 + 3 given in the loop, rather than the new
        // server's 54.
        assertEquals(53, storedFarm(farmId).getSystemPackingShed()
                                           .getServer(3)
                                           .getConnection()
                                           .getComPort());
    }
}
