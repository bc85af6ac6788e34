/*
 * Builds the rows of the servers table, one per grader server of the message's shed, and sends
 * them to the ServersListWebUpdates group. serverRows is static and takes the listener it should
 * use for lookups, so other listeners such as ServerStatusListListener reuse the same rows on
 * another channel.
 */
package za.co.pelbeto.farm.server.actions.servers;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Lists the shed's grader servers in the row shape of the servers table (data service
 * ServersListWebUpdates).
 */
@QueueDefinition("ServersListDataFetch")
public class ServersListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        sendToWeb(message, UWEWebSocketGroups.ServersListWebUpdates.toString(), serverRows(this, message));
    }

    /**
     * Returns an empty list when the farm or shed cannot be found. The listener argument supplies
     * getFarm and getPackingShed.
     */
    static List<Map<String, Object>> serverRows(DefaultFarmListener listener, UWEServerMessage message)
    {
        Farm<?> farm = listener.getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : listener.getPackingShed(farm, message);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (packingShed != null)
        {
            for (Server server : packingShed.getServers())
            {
                List<Grader> graders = server.getGraders();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", server.getId());
                row.put("serverNumber", server.getServerNumber());
                // A server without a connection gets a null status rather than being left out.
                row.put("status", server.getConnection() == null ? null : server.getConnection()
                                                                                 .getComPortStatus());
                row.put("graderCount", graders.size());
                // Stream count returns a long, so graderActiveCount is a Long while graderCount is
                // an Integer.
                row.put("graderActiveCount", graders.stream()
                                                    .filter(Grader::isEnabled)
                                                    .count());
                // First and last are taken from the order getGraders returns, not the lowest and
                // highest numbers. For example, graders 4, 5, 6 give 4 and 6, and no graders give
                // null for both.
                row.put("firstGrader", graders.isEmpty() ? null : graders.get(0)
                                                                         .getGraderNumber());
                row.put("lastGrader", graders.isEmpty() ? null : graders.get(graders.size() - 1)
                                                                        .getGraderNumber());
                row.put("graderList", graders);
                row.put("properties", server.getProperties());
                row.put("connection", server.getConnection());
                rows.add(row);
            }
        }
        // Rows are sorted ascending by server number after they are built, so the table order does
        // not depend on the order of getServers.
        rows.sort(Comparator.comparing(row -> (Integer) row.get("serverNumber")));
        return rows;
    }
}
