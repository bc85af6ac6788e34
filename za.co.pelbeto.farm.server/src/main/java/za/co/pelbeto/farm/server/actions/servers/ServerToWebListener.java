package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.rabbit.QueueDefinition;

import java.util.LinkedHashMap;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends the new-server form its template: the shed's next server number and a 9600 8N1 connection
 * in the values the form's selects hold (data service uwe-server-create-service).
 */
@QueueDefinition("ServerToWeb")
public class ServerToWebListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("serverNumber", packingShed == null ? 1 : packingShed.getNextServerID());
        server.put("graderCount", 0);
        server.put("connection", Map.of("baudRate", "9600", "bufferSize", "4096", "dataBits", "8", "stopBits", "1", "parity", "0"));
        sendToWeb(message, "uwe-server-create-service", server);
    }
}
