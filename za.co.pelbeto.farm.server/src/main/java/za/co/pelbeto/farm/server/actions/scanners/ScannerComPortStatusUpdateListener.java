/*
 * Applies a scanner port status change and then sends the shed's scanner list to the scanner
 * status group. The scanner is found by the comPort inside the message's connection map. Its
 * status is stored as a string, so a missing newStatus becomes the text "null".
 */
package za.co.pelbeto.farm.server.actions.scanners;

import com.dradetor.rabbit.QueueDefinition;

import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.packshed.UWEGraderScannerDefinition;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * A scanner's port changed status (data.connection.comPort, data.newStatus): the shed's scanner
 * shows it, and every scanner status display is refreshed.
 */
@QueueDefinition("ScannerComPortStatusUpdate")
public class ScannerComPortStatusUpdateListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Object connection = message.getData()
                                   .get("connection");
        // The connection must be a map that carries a comPort; any other shape skips the update,
        // but the group refresh still runs.
        if (packingShed != null && connection instanceof Map<?, ?> map && map.get("comPort") != null)
        {
            // The comPort is parsed from its string form, so a number and its text work alike, and
            // a non-numeric value throws NumberFormatException.
            UWEGraderScannerDefinition scanner = packingShed.getScanner(Integer.valueOf(map.get("comPort")
                                                                                           .toString()));
            // An unknown port is ignored rather than added.
            if (scanner != null)
            {
                scanner.setComPortStatus(String.valueOf(message.getData()
                                                               .get("newStatus")));
            }
        }
        // A fresh message holding only the farm id, shed id and group flag is built, and the
        // listing helper resolves the farm and shed from these ids.
        UWEServerMessage group = new UWEServerMessage().setFarmId(message.getFarmId())
                                                       .setPackshedId(message.getPackshedId())
                                                       .setSendToGroup(true);
        // The list is read through the same lookup, after the scanner was updated above.
        sendToWeb(group, UWEWebSocketGroups.ScannerStatusListWebUpdates.toString(), ScannersListListener.scanners(this, group));
    }
}
