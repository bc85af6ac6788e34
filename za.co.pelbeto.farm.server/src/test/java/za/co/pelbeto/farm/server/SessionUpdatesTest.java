/*
 * Publishes one AddMeasurementUnitToSessionAction on the SessionUpdate queue for a line that has
 * an instruction, then checks the unit in two places: first in the live session, then in the
 * stored copy. Each check waits until the scale total reaches 1.5 kg, because the update is
 * handled asynchronously. Only then does it read the station's unit count or weight.
 */
package za.co.pelbeto.farm.server;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.time.OffsetDateTime;

import za.co.pelbeto.client.session.PackingSession;

import static org.junit.jupiter.api.Assertions.*;
import static za.co.pelbeto.farm.server.FarmServerTesting.*;
import static za.co.pelbeto.farm.server.SessionTesting.*;

/**
 * SessionUpdate as the staff server sends a counted measurement unit: the unit goes into the
 * session's and its station's results, and the session is stored with them.
 */
class SessionUpdatesTest
{
    @BeforeAll
    static void startServer()
    {
        start();
    }

    @Test
    void aMeasurementUnitGoesIntoTheSessionAndItsStationAndIsStored()
    {
        Line line = lineWithInstruction();
        // The unit's count of 12 and its 1.5 kg are the values the assertions below expect, and
        // its station 1 is the station they read back.
        publish("SessionUpdate", "{\"sessionAction\":\"AddMeasurementUnitToSessionAction\",\"serverMessage\":{" + line.ids() + ",\"data\":{\"stationNumber\":1,\"staffCount\":0,"
                                 + "\"packingMeasurementUnit\":{\"stationNumber\":1,\"packInstructionFileNumber\":1,\"count\":12,\"kgs\":1.5,\"createdDate\":\"" + OffsetDateTime.now() + "\"}}}}");

        PackingSession<?> session = await("the unit in the session", () -> session(line.sessionId()), s -> s.getScaleTotalKg() == 1.5);
        assertEquals(12, session.getStation(1)
                                .getScaleResult(line.instruction())
                                .getUnitCount());
        // The stored session is read separately so that a unit that reaches memory but is never
        // written is caught.
        PackingSession<?> stored = await("the stored session", () -> storedSession(line.sessionId()), s -> s.getScaleTotalKg() == 1.5);
        assertEquals(12, stored.getScaleTotalCount());
        assertEquals(1.5, stored.getStation(1)
                                .getScaleResult(line.instruction())
                                .getUnitWeighedKg());
    }
}
