/*
 * Turns one grader statistics reply into per-position measurement differences for a started
 * session. It advances the station's running values in the shared maps and on the stored station,
 * and saves the session. Only after that does it publish each kept unit to the two measurement
 * queues.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.PackingMeasurementUnit;
import za.co.pelbeto.client.graders.Station;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.PackingSessionStatus;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.farm.server.actions.DefaultSessionAction;

/**
 * A grader's statistics reply (data.message) during a started session: each product (0-4, the
 * positions of the station's pack instruction group) and the waste (5) whose count and total moved
 * since the station's running values becomes a measurement unit of the difference. The running
 * values move on to the reply's, in the shared maps and on the stored station. Each unit goes to
 * the measurements server to be written (ProcessNewMeasurement) and to the staff server to be
 * counted against the staff at the station (StationAddMeasurement), which hands it to the session.
 */
@SessionActionable(SessionAction.XstReceived)
public class XstReceivedAction extends DefaultSessionAction<XstReceivedAction>
{
    @Inject
    @Named("ProcessNewMeasurement")
    private QueuePublisher processNewMeasurementPublisher;

    @Inject
    @Named("StationAddMeasurement")
    private QueuePublisher stationAddMeasurementPublisher;

    @Override
    @SuppressWarnings("unchecked")
    public void perform() throws Exception
    {
        UWEServerMessage message = getServerMessage();
        PackingSession<?> session = getPackingSession();
        // A reply for a missing session, or for a session not in the started status, is dropped
        // without touching the running values.
        if (session == null || session.getStatus() != PackingSessionStatus.PackingSessionStarted)
        {
            return;
        }
        // The reply is written without its type, as a map of its fields.
        Map<String, Object> xst = (Map<String, Object>) message.getData()
                                                               .get("message");
        int graderNumber = Integer.parseInt(message.getData()
                                                   .get("graderNumber")
                                                   .toString());
        // Grader numbers count from one and station numbers from zero, so grader 3 reads station
        // 2.
        int stationNumber = graderNumber - 1;
        Station<?> station = session.getStation(stationNumber);
        if (station == null)
        {
            return;
        }
        // When the station has no pack instruction group, no product position gets a file number,
        // so only the waste unit can be kept below.
        PackInstructionGroup group = station.getPackInstructionGroupID() == null ? null : getFarm().getPackInstructionGroup(station.getPackInstructionGroupID());

        String[] products = {"product0", "product1", "product2", "product3", "product4", "waste"};
        Integer[] counts = new Integer[products.length];
        Double[] totals = new Double[products.length];
        for (int i = 0; i < products.length; i++)
        {
            // A field missing from the reply counts as 0. Casting to Number accepts whichever
            // numeric type the parsed map holds.
            counts[i] = ((Number) xst.getOrDefault(products[i] + "Count", 0)).intValue();
            totals[i] = ((Number) xst.getOrDefault(products[i] + "Total", 0)).doubleValue();
        }
        // Index i in these arrays lines up with products[i], so index 5 is always the waste.
        Integer[] runningCounts = getStationIndexRunningCounts(stationNumber);
        Double[] runningTotals = getStationIndexRunningTotals(stationNumber);
        List<PackingMeasurementUnit> units = new ArrayList<>();
        for (int i = 0; i < counts.length; i++)
        {
            // The unit carries the difference since the last reply, and the reply's own values as
            // its running values. A product2Count of 120 after a running count of 100 gives a
            // count of 20 and a running count of 120.
            PackingMeasurementUnit unit = new PackingMeasurementUnit((String) xst.get("message")).setStationNumber(stationNumber)
                                                                                                .setCreatedDate(OffsetDateTime.now())
                                                                                                .setWaste(i == 5)
                                                                                                .setCount(counts[i] - runningCounts[i])
                                                                                                .setKgs(totals[i] - runningTotals[i])
                                                                                                .setRunningCount(counts[i])
                                                                                                .setRunningKgs(totals[i]);
            Integer fileNumber = unit.isWaste() || group == null ? null : group.getPackInstructionFileNumberForPosition(i);
            // Units that isEmpty reports as empty are dropped, and so are product units whose
            // position has no file number in the group. Waste is kept without a file number.
            if (unit.isEmpty() || (!unit.isWaste() && fileNumber == null))
            {
                continue;
            }
            units.add(unit.setPackInstructionFileNumber(fileNumber));
        }

        // The running values advance to the whole reply, even for positions whose units were
        // dropped, so the next reply's difference starts from these values.
        setStationIndexRunningCounts(stationNumber, counts);
        setStationIndexRunningTotals(stationNumber, totals);
        station.setGraderIndexRunningCounts(counts);
        station.setGraderIndexRunningTotals(totals);
        // The session is saved before any unit is published, so the consumers of the two queues
        // see the new running values.
        saveSession(session);

        for (PackingMeasurementUnit unit : units)
        {
            // Each unit travels in its own message carrying the farm, shed, session, station
            // number and grader number, and the same text goes to both queues.
            UWEServerMessage unitMessage = new UWEServerMessage().setFarmId(message.getFarmId())
                                                                 .setPackshedId(message.getPackshedId())
                                                                 .setPackingSessionId(session.getId());
            unitMessage.getData()
                       .put("stationNumber", stationNumber);
            unitMessage.getData()
                       .put("graderNumber", graderNumber);
            unitMessage.getData()
                       .put("packingMeasurementUnit", unit);
            processNewMeasurementPublisher.publish(writeValueAsString(unitMessage));
            stationAddMeasurementPublisher.publish(writeValueAsString(unitMessage));
        }
    }
}
