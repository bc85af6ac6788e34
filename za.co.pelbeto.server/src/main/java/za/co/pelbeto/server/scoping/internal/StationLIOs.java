/*
 * Collects grader log-in/log-out messages by station number within one ServiceScope. Each
 * station's list is created the first time it is asked for. getAffectedStations reports every
 * station that has a list. Station objects come from the injected PackingSession. isDateBetween
 * tests whether a time lies within a range, to whole-second precision.
 */
package za.co.pelbeto.server.scoping.internal;

import com.google.inject.Inject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.messaging.client.graders.LogInOutGraderMessage;
import za.co.pelbeto.server.scoping.ServiceScope;

@ServiceScope
public class StationLIOs
{
    /**
     * Keyed by station number. Because this is a HashMap, the order of the keys is not fixed.
     */
    private final Map<Integer,List<LogInOutGraderMessage>> stationTimesheetActions;
    @Inject
    private PackingSession session;

    public StationLIOs()
    {
        stationTimesheetActions= new HashMap<>();
    }

    public List<LogInOutGraderMessage> getMessages(Integer stationNumber)
    {
        // Creates an empty list on first access, so callers can add to the returned list directly.
        // A station that is only queried this way also shows up in getAffectedStations.
        if(!stationTimesheetActions.containsKey(stationNumber))
        {
            stationTimesheetActions.put(stationNumber,new ArrayList<>());
        }
        return stationTimesheetActions.get(stationNumber);
    }

    public StationLIOs addMessage(Integer stationNumber,LogInOutGraderMessage message)
    {
        getMessages(stationNumber).add(message);
        return this;
    }

    public List<Integer> getAffectedStations()
    {
        // Returns a new list of the keys, so callers can change it without changing the map.
        return new ArrayList<>(stationTimesheetActions.keySet());
    }

    public Station getStation(Integer stationNumber)
    {
        return session.getStation(stationNumber);
    }

    public boolean isDateBetween(LocalDateTime start, LocalDateTime end, LocalDateTime date)
    {
        // All three times are cut to whole seconds before each comparison. So a date of 10:00:00.7
        // equals a start of 10:00:00 and counts as inside. Both bounds are inclusive: with start
        // 10:00 and end 11:00, a date of 11:00 returns true and 11:00:01 returns false.
        if(date.truncatedTo(ChronoUnit.SECONDS).isBefore(start.truncatedTo(ChronoUnit.SECONDS)))
        {
            return false;
        }
        if(date.truncatedTo(ChronoUnit.SECONDS).equals(start.truncatedTo(ChronoUnit.SECONDS)))
        {
            return  true;
        }
        if(date.truncatedTo(ChronoUnit.SECONDS).isAfter(end.truncatedTo(ChronoUnit.SECONDS)))
        {
            return  false;
        }

        if(date.truncatedTo(ChronoUnit.SECONDS).equals(end.truncatedTo(ChronoUnit.SECONDS)))
        {
            return  true;
        }

        // By this point the date is strictly after start and strictly before end.
        if(date.truncatedTo(ChronoUnit.SECONDS).isBefore(end.truncatedTo(ChronoUnit.SECONDS)))
        {
            return  true;
        }
        if(date.truncatedTo(ChronoUnit.SECONDS).isAfter(start.truncatedTo(ChronoUnit.SECONDS)))
        {
            return  true;
        }
        return false;
    }
}
