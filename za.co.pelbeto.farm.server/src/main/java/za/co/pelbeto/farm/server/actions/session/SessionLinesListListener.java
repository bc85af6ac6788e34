/*
 * Builds one row per session line for the lines page. Each row nests its station rows, the line's
 * packing instructions converted to DTOs, and the line's flag for stations still needing an
 * instruction upload. A list is always sent, and it is empty when the farm, shed or session cannot
 * be resolved.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.actions.packInstructions.PackInstructionMappings;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Lists the session's lines with their stations, the instructions of their packing group and the
 * count of graders still missing those instructions (data service SessionLinesListWebUpdates).
 */
@QueueDefinition("SessionLinesListDataFetch")
public class SessionLinesListListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        List<Map<String, Object>> lines = new ArrayList<>();
        if (session != null)
        {
            // Rows follow the order in which the session's line map yields its values.
            for (SessionLine line : session.getLineMap()
                                           .values())
            {
                List<Map<String, Object>> stations = new ArrayList<>();
                for (Station<?> station : line.getStations())
                {
                    // LinkedHashMap keeps the keys in insertion order, so the serialised row lists
                    // them as written here.
                    Map<String, Object> stationRow = new LinkedHashMap<>();
                    stationRow.put("id", station.getId());
                    stationRow.put("packInstructionGroupID", station.getPackInstructionGroupID());
                    stationRow.put("stationNumber", station.getStationNumber());
                    stationRow.put("graderNumber", station.getGraderNumber());
                    // Counts occupied slots only, since null and -1 mark empty ones; slots [12,
                    // -1, null, 7] give 2.
                    stationRow.put("staffCountAtStation", station.getSessionStaffLoggedIn(session.getId())
                                                                 .stream()
                                                                 .filter(staffNumber -> staffNumber != null && staffNumber != -1)
                                                                 .count());
                    stations.add(stationRow);
                }
                // A line with no assigned group yields an empty instruction list instead of
                // failing.
                PackInstructionGroup group = line.getAssignedPackInstructionGroup();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", line.getId());
                row.put("name", line.getName());
                row.put("stations", stations);
                // Instructions are read through the farm, and each one is mapped with the shed
                // passed alongside it.
                row.put("instructions", group == null ? List.of() : group.getPackInstructions(farm)
                                                                         .stream()
                                                                         .map(packInstruction -> PackInstructionMappings.toDTO(packInstruction, packingShed))
                                                                         .toList());
                // Sent under "required" exactly as the line reports it.
                row.put("required", line.getStationsRequireInstructionSetUpload());
                lines.add(row);
            }
        }
        sendToWeb(message, UWEWebSocketGroups.SessionLinesListWebUpdates.toString(), lines);
    }
}
