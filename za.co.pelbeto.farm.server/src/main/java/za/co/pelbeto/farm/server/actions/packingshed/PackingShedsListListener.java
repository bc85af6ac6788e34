/*
 * Answers a PackingShedsListDataFetch message with one row per packing shed of the farm, sent on
 * PackingShedListWebUpdates. Rows are plain maps rather than shed objects, so only the fields put
 * here reach the web. The create and set-system listeners publish to this queue after their
 * changes.
 */
package za.co.pelbeto.farm.server.actions.packingshed;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Lists the farm's packing sheds in the row shape of the sheds table (data service
 * PackingShedListWebUpdates).
 */
@QueueDefinition("PackingShedsListDataFetch")
public class PackingShedsListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        // An unknown farm still gets an answer, with an empty list.
        List<Map<String, Object>> sheds = new ArrayList<>();
        if (farm != null)
        {
            for (PackingShed<?> packingShed : farm.getPackingSheds())
            {
                // LinkedHashMap keeps insertion order, so each row serialises with its fields in
                // the order they are put here.
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", packingShed.getId());
                // Every row repeats the farm's id, taken from the farm and not from the shed.
                row.put("farmId", farm.getId());
                row.put("name", packingShed.getName());
                row.put("displayName", packingShed.getDisplayName());
                row.put("serverCount", packingShed.getServerCount());
                row.put("scannerCount", packingShed.getScannerCount());
                row.put("graderCount", packingShed.getGraderCount());
                row.put("monitorCount", packingShed.getMonitorCount());
                row.put("sessionsCount", packingShed.getSessionsCount());
                row.put("printerName", packingShed.getPrinterName());
                // SetSystemPackingShedListener sets this flag on the selected shed and clears it
                // on all others.
                row.put("system", packingShed.isSystem());
                sheds.add(row);
            }
        }
        sendToWeb(message, UWEWebSocketGroups.PackingShedListWebUpdates.toString(), sheds);
    }
}
