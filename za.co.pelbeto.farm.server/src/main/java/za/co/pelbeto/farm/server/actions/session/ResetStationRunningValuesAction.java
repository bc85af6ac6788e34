/*
 * Zeroes the running counts and totals of one station, first in the shared per-station maps and
 * then on the session's station, which is saved only when it exists.
 */
package za.co.pelbeto.farm.server.actions.session;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.farm.server.actions.DefaultSessionAction;

/**
 * A grader cleared its statistics (data.graderNumber): its station's running counts and totals
 * start again from zero, in the shared maps and on the stored station.
 */
@SessionActionable(SessionAction.ResetStationRunningValues)
public class ResetStationRunningValuesAction extends DefaultSessionAction<ResetStationRunningValuesAction>
{
    @Override
    public void perform() throws Exception
    {
        // Grader numbers start at one and station numbers at zero, so grader 3 clears station 2.
        int stationNumber = Integer.parseInt(getServerMessage().getData()
                                                               .get("graderNumber")
                                                               .toString()) - 1;
        // Six slots each; the same two arrays are handed to both the shared maps and the station.
        Integer[] counts = {0, 0, 0, 0, 0, 0};
        Double[] totals = {0d, 0d, 0d, 0d, 0d, 0d};
        setStationIndexRunningCounts(stationNumber, counts);
        // The shared maps are reset even when no session or station is found.
        setStationIndexRunningTotals(stationNumber, totals);
        PackingSession<?> session = getPackingSession();
        Station<?> station = session == null ? null : session.getStation(stationNumber);
        if (station != null)
        {
            station.setGraderIndexRunningCounts(counts);
            station.setGraderIndexRunningTotals(totals);
            saveSession(session);
        }
    }
}
