/*
 * Builds one details row per station of the resolved session for the stations page. Each row joins
 * the station's identity and line with its staff count and its scanned, weighed and waste results.
 * The list is sent even when empty, which happens when the farm, shed or session is missing.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import java.util.ArrayList;
import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.web.dto.StationDetailsDTO;

/**
 * Lists the session's stations with their line, staff count and running results (data service
 * StationsDetailsListWebUpdates).
 */
@QueueDefinition("StationsDetailsListener")
public class StationsDetailsListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        List<StationDetailsDTO> stations = new ArrayList<>();
        if (session != null)
        {
            for (Station<?> station : session.getStations())
            {
                // Enabled and selected are fixed at true for every row. The staff count skips null
                // and -1 slots, so [5, -1, 9] gives 2, and the long count is narrowed to int. A
                // null scanned count is sent as 0.0, while the other results pass through as the
                // station reports them.
                stations.add(new StationDetailsDTO().setId(String.valueOf(station.getId()))
                                                    .setGraderNumber(station.getGraderNumber())
                                                    .setStationNumber(station.getStationNumber())
                                                    .setStationFullName(station.getStationName())
                                                    .setStationShortName("" + station.getStationNumber())
                                                    .setEnabled(true)
                                                    .setSelected(true)
                                                    .setLineName(station.getLineName())
                                                    .setStaffCountAtStation((int) station.getSessionStaffLoggedIn(session.getId())
                                                                                         .stream()
                                                                                         .filter(staffNumber -> staffNumber != null && staffNumber != -1)
                                                                                         .count())
                                                    .setTotalScannedCount(station.getTotalScannedCount() == null ? 0d : station.getTotalScannedCount()
                                                                                                                               .doubleValue())
                                                    .setScannedEkwEquivalent(station.getScannedEkwEquivalent())
                                                    .setWeighedEkwCount(station.getWeighedEkwCount())
                                                    .setWeighedEkwEquivalent(station.getWeighedEkwEquivalent())
                                                    .setTotalWasteWeight(station.getWasteTotalKg()));
            }
        }
        sendToWeb(message, "StationsDetailsListWebUpdates", stations);
    }
}
