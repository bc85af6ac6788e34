/*
 * Takes a chosen earlier session's totals back out of the message's session, so the same results
 * are not counted twice. Both sessions are loaded first. The three result maps are reduced at
 * session level, and then again for each station the two sessions share. The session is saved
 * once, at the end.
 */
package za.co.pelbeto.farm.server.actions.session;

import java.util.Map;
import java.util.UUID;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.totals.Totals;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.farm.server.actions.DefaultSessionAction;

/**
 * The farm utility "Remove session totals": the totals of the session data.oldSessionId are taken
 * out of the message's session, per pack instruction and waste, for the session and for each of
 * its stations, and the session is stored.
 */
@SessionActionable(SessionAction.RemoveTotalValuesFromLastSessionAction)
public class RemoveTotalValuesFromLastSessionAction extends DefaultSessionAction<RemoveTotalValuesFromLastSessionAction>
{
    @Override
    public void perform() throws Exception
    {
        PackingSession<?> session = getPackingSession();
        // A missing oldSessionId makes toString throw NullPointerException, and a malformed id
        // makes UUID.fromString throw IllegalArgumentException; both happen before anything is
        // changed.
        PackingSession<?> oldSession = packingSessionService.getSession(UUID.fromString(getServerMessage().getData()
                                                                                                         .get("oldSessionId")
                                                                                                         .toString()));
        // If either session is missing, nothing is reduced or saved.
        if (session == null || oldSession == null)
        {
            return;
        }
        remove(session.getScaleResults(), oldSession.getScaleResults());
        remove(session.getBarcodeResults(), oldSession.getBarcodeResults());
        remove(session.getWasteResults(), oldSession.getWasteResults());
        for (Station<?> oldStation : oldSession.getStations())
        {
            // Stations are paired by station number, and an old station with no match in this
            // session is skipped.
            Station<?> station = session.getStation(oldStation.getStationNumber());
            if (station != null)
            {
                remove(station.getScaleResults(), oldStation.getScaleResults());
                remove(station.getBarcodeResults(), oldStation.getBarcodeResults());
                remove(station.getWasteResults(), oldStation.getWasteResults());
            }
        }
        saveSession(session);
    }

    /**
     * Only keys present in both maps are touched: old keys A and B against current keys A and C
     * reduce A alone, ignore B and leave C as it was.
     */
    private static void remove(Map<UUID, ? extends Totals<?>> results, Map<UUID, ? extends Totals<?>> oldResults)
    {
        oldResults.forEach((key, oldTotals) -> {
            Totals<?> totals = results.get(key);
            if (totals != null)
            {
                totals.remove(oldTotals);
            }
        });
    }
}
