/*
 * Handles station add-measurement messages. It works out which staff were logged in at the station
 * when the measurement was created, then forwards the message as a session update. It loads the
 * session and finds the station by the message's station number. It also rebuilds the measurement
 * from the message data, so the measurement's creation time can drive the timesheet lookup. The
 * staff numbers it finds are written into the measurement and into the message, which is then
 * wrapped as an add-measurement session action and published.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.extern.java.Log;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.staff.PackingStaffTimesheet;
import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.IStaffTimesheetService;

@QueueDefinition("StationAddMeasurement")
@Log
public class AddMeasurementGetStaffCountListener extends DefaultStaffListener
{

    /**
     * Publisher for the session update queue, which receives the enriched message.
     */
    @Inject
    @Named("SessionUpdate")
    private QueuePublisher sessionUpdatePublisher;

    @com.google.inject.Inject
    private IStaffTimesheetService<?> timesheetService;

    @Override
    @Transactional
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Farm<?> farm = farmService.getFarm(message
                        .getFarmId(),
                system,
                identityToken
        );
        farm.getPackingShed(message.getPackshedId());


        PackingSession<?> packingSession = packingSessionService.getSession(message.getPackingSessionId());


        // The station number may arrive as any type, so it is read through toString and parsed. A
        // non-numeric value throws NumberFormatException.
        Integer stationNumber = Integer.valueOf(message.getData().get("stationNumber")
                .toString());
        Station<?> station = packingSession.getStation(stationNumber);


        Map<String, Object> packingMeasurementUnitMap = (Map<String, Object>) message.getData()
                .get("packingMeasurementUnit");
        // Converting the map to a typed unit gives access to its created date. That date is the
        // moment used to decide who was at the station.
        PackingMeasurementUnit pmu = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                .convertValue(packingMeasurementUnitMap, PackingMeasurementUnit.class);

        List<PackingStaffTimesheet> orderedStationStaffLoggedInList = timesheetService.getOrderedStationStaffLoggedInList(packingSession, station, pmu.getCreatedDate());

        // Collecting into a set drops repeats. For example, timesheets for staff 5, 5 and 7 give
        // the set {5, 7} and a count of 2.
        Set<Integer> staffInvolvedWithMeasurement = orderedStationStaffLoggedInList.stream()
                .map(PackingStaffTimesheet::getStaffMemberNumber)
                .collect(Collectors.toSet());
        // The unallocated placeholder only counts when nobody else is at the station
        if(staffInvolvedWithMeasurement.size() > 1)
            staffInvolvedWithMeasurement.removeIf(a -> a.equals(-10111));
        if(staffInvolvedWithMeasurement.isEmpty()){
        }
        // For example, {-10111, 7} becomes {7} with a count of 1, while {-10111} on its own is
        // kept and also counts as 1.
        int staffCount = staffInvolvedWithMeasurement.size();
        pmu.setStaffCountAtStation(staffCount);
        pmu.setStaffAtStation(staffInvolvedWithMeasurement.stream()
                .toList());

        // The measurement goes back into the message as a map, so the forwarded data has the same
        // shape it arrived in, now with the staff count and staff list filled in.
        message.getData()
                .put("packingMeasurementUnit", IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                        .convertValue(pmu, Map.class));

        message.getData()
                .put("staffCount", staffCount);
        message.getData().put("involvedStaffIds", staffInvolvedWithMeasurement);


        // The wrapper carries the updated message and is tagged with the
        // add-measurement-to-session action before it is serialized and published.
        PackingSessionIdentifiableAction<?> sia = new PackingSessionIdentifiableAction<>(message);
        sia.setSessionAction(SessionAction.AddMeasurementUnitToSessionAction);
        sessionUpdatePublisher.publish(writeValueAsString(sia));

    }

}
