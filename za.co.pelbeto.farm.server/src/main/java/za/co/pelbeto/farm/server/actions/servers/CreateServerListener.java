/*
 * Creates a grader server from the server form in the message data and keeps it on the shed. The
 * form is copied into a mutable map and graderCount is taken out. The connection's form values are
 * rewritten in place to enum constant names, and the remaining map becomes a Server. A missing
 * server number or missing properties get shed or preset values, then graderCount graders are
 * created with consecutive numbers. After the farm is stored, a copy of the message carrying the
 * finished server goes to RegisterComPort, the sender is toasted and the servers list is
 * refreshed.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.fasterxml.jackson.core.type.TypeReference;
import com.dradetor.cerial.enumerations.BaudRate;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.cerial.enumerations.DataBits;
import com.dradetor.cerial.enumerations.Parity;
import com.dradetor.cerial.enumerations.StopBits;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.server.services.IGraderService;

/**
 * Creates a grader server from the web's server form (data.server: serverNumber, graderCount,
 * connection) with its graders numbered on from the shed's last grader, keeps it on the shed, and
 * has the messaging server register its port (RegisterComPort).
 */
@QueueDefinition("CreateServer")
public class CreateServerListener extends DefaultFarmListener
{
    /**
     * Gets a copy of the message whose server entry is the finished server, so the messaging
     * server registers its port.
     */
    @Inject
    @Named("RegisterComPort")
    private QueuePublisher registerComPortPublisher;

    @Inject
    @Named("ServersListDataFetch")
    private QueuePublisher serversListDataFetchPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        // Falls here for a missing farm, a missing shed, or a message with no server entry.
        if (packingShed == null || message.getData()
                                          .get("server") == null)
        {
            sendToast(message, false, "Server Not Created", "A server needs a packing shed and its settings");
            return;
        }
        var mapper = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper);
        // The copy is mutable because graderCount is removed from it and its connection entry is
        // rewritten in place.
        Map<String, Object> form = new HashMap<>(mapper.convertValue(message.getData()
                                                                            .get("server"), new TypeReference<Map<String, Object>>() {}));
        // graderCount is taken out here, so it never reaches the conversion to Server.
        Object graderCountValue = form.remove("graderCount");
        int graderCount;
        Server server;
        try
        {
            // A null or blank count gives zero graders, and "3" gives 3. A non-numeric value
            // throws NumberFormatException, which is an IllegalArgumentException and is caught
            // below.
            graderCount = graderCountValue == null || graderCountValue.toString()
                                                                      .isBlank() ? 0 : Integer.parseInt(graderCountValue.toString());
            // Runs before convertValue because the form sends numbers where the connection's enums
            // are expected.
            readFormConnection(form.get("connection"));
            // Jackson's convertValue reports mapping failures as IllegalArgumentException, so a
            // malformed form also lands in the catch.
            server = mapper.convertValue(form, Server.class);
        }
        catch (IllegalArgumentException | IndexOutOfBoundsException e)
        {
            // IndexOutOfBoundsException comes from an out-of-range stop bits or parity number; for
            // example stopBits 0 looks up index -1.
            sendToast(message, false, "Server Not Created", "The server's settings are not valid: " + e.getMessage());
            return;
        }
        if (server.getServerNumber() == null)
        {
            // Only an absent number is filled in; a number given in the form is kept as it is.
            server.setServerNumber(packingShed.getNextServerID());
        }
        if (server.getProperties() == null)
        {
            server.setProperties(new UWEGraderConnectionProperties().configureForLora1());
        }
        // The port type is always set to Server, whatever the form sent.
        server.getConnection()
              .setComPortType(ComPortType.Server);
        IGraderService<?> graderService = IGuiceContext.get(IGraderService.class);
        // Read once before the loop: with a next number of 5 and graderCount 3, graders 5, 6 and 7
        // are created. A zero or negative count creates none.
        int firstGrader = packingShed.getNextGraderNumber();
        for (int i = 0; i < graderCount; i++)
        {
            Grader grader = graderService.createGrader(farm.getName(), farm, packingShed.getName(), packingShed, server, firstGrader + i, new Grader(),
                                                       system, identityToken);
            server.addGrader(grader, packingShed);
        }
        // Added to the shed only after its graders are attached, keyed by the connection's com
        // port.
        packingShed.addServer(server, server.getConnection()
                                            .getComPort());
        saveFarm(farm);

        // The copy's server entry is replaced by the finished server turned back into a map, so
        // registration sees the assigned number, graders and enum names instead of the raw form.
        UWEServerMessage register = message.copy();
        register.getData()
                .put("server", mapper.convertValue(server, new TypeReference<Map<String, Object>>() {}));
        // Published after saveFarm, so the server is already stored when registration is
        // requested.
        registerComPortPublisher.publish(writeValueAsString(register));
        sendToast(message, true, "Server Created", "Server " + server.getServerNumber() + " has been created");
        serversListDataFetchPublisher.publish(writeValueAsString(new UWEServerMessage().setFarmId(farm.getId())
                                                                                       .setPackshedId(packingShed.getId())
                                                                                       .setSendToGroup(true)));
    }

    /**
     * Reads the connection as the server form sends it into the connection's enums: the baud rate
     * and data bits as their numbers, stop bits as 1, 2 or 3 (for 1.5) and parity as 0 (None) to 4
     * (Space).
     */
    @SuppressWarnings("unchecked")
    private static void readFormConnection(Object formConnection)
    {
        // A connection that is absent or not a map is left untouched for convertValue to handle.
        if (!(formConnection instanceof Map<?, ?>))
        {
            return;
        }
        Map<String, Object> connection = (Map<String, Object>) formConnection;
        // Prefixing $ gives the constant name, so 9600 looks up $9600. A value with no such
        // constant throws IllegalArgumentException, and a key mapped to null is skipped by
        // computeIfPresent.
        connection.computeIfPresent("baudRate", (key, value) -> BaudRate.valueOf("$" + value)
                                                                        .name());
        connection.computeIfPresent("dataBits", (key, value) -> DataBits.valueOf("$" + value)
                                                                        .name());
        // Stop bits count from 1, so 1 selects values()[0] in declaration order.
        connection.computeIfPresent("stopBits", (key, value) -> StopBits.values()[Integer.parseInt(value.toString()) - 1].name());
        // Parity counts from 0, so 0 selects the first constant; a non-numeric value throws
        // NumberFormatException.
        connection.computeIfPresent("parity", (key, value) -> Parity.values()[Integer.parseInt(value.toString())].name());
    }
}
