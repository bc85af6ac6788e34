/*
 * Offers the graders a new line may still take. Each enabled grader of the shed is turned into its
 * station number, and those already mapped to a line of the session are dropped. The rest become
 * selection rows, sorted by grader number and sent; the list is empty when no shed is found.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.StationSelectDTO;

/**
 * Lists the shed's enabled graders that no line of the session uses yet, as stations to pick for
 * a new line (station number = grader number - 1).
 */
@QueueDefinition("StationsAvailableListener")
public class StationsAvailableListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        List<StationSelectDTO> stations = new ArrayList<>();
        if (packingShed != null)
        {
            for (Grader grader : packingShed.getAllGradersEnabled())
            {
                int stationNumber = grader.getGraderNumber() - 1;
                // With no session nothing is excluded; otherwise grader 4 maps to station 3 and is
                // skipped if station 3 is in the line map.
                if (session != null && session.getStationsToLineMap()
                                              .containsKey(stationNumber))
                {
                    continue;
                }
                stations.add(toStationSelect(grader, false));
            }
        }
        // Sorting gives a fixed order whatever order getAllGradersEnabled returns.
        stations.sort(Comparator.comparing(StationSelectDTO::getGraderNumber));
        sendToWeb(message, UWEWebSocketGroups.StationsAvailableSelectListWebUpdates.toString(), stations);
    }

    /**
     * Package-private helper that builds one selection row; names use the zero-based station
     * number, so grader 4 becomes "Station 3" and "3".
     */
    static StationSelectDTO toStationSelect(Grader grader, boolean selected)
    {
        int stationNumber = grader.getGraderNumber() - 1;
        // The Object cast selects String.valueOf(Object), which gives "null" for a null id or
        // status.
        return new StationSelectDTO().setId(String.valueOf((Object) grader.getId()))
                                     .setGraderNumber(grader.getGraderNumber())
                                     .setStationNumber(stationNumber)
                                     .setStationFullName("Station " + stationNumber)
                                     .setStationShortName("" + stationNumber)
                                     .setEnabled(grader.isEnabled())
                                     .setSelected(selected)
                                     .setStatus(String.valueOf((Object) grader.getStatus()));
    }
}
