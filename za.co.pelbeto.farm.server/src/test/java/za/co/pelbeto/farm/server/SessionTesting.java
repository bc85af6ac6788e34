/*
 * Builds a planning session through the farm server's queues, then reads it back from the session
 * service or from storage. The build runs in a fixed order: server and graders, then an
 * instruction, then a line on grader 2, then a packing group. Each step is awaited before the next
 * because each one refers to what the one before made. The ids and instruction are returned in a
 * Line for tests that go on to publish against the same session.
 */
package za.co.pelbeto.farm.server;

import com.dradetor.activitymaster.fsdm.client.services.IActivityMasterService;
import com.dradetor.client.IGuiceContext;

import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.server.PackingSessionService;
import za.co.pelbeto.server.services.IPackingSessionService;

import static za.co.pelbeto.farm.server.FarmServerTesting.*;

/**
 * A session with a line on grader 2 (station 1) packing one instruction, built through the farm
 * server's queues as the web's session pages build it.
 */
final class SessionTesting
{
    /**
     * ids is the JSON fragment of farm, shed and session ids that later messages start with.
     */
    record Line(UUID farmId, UUID sessionId, String ids, PackInstruction instruction)
    {
    }

    private SessionTesting()
    {
    }

    /**
     * Each call makes a new farm, so every Line it returns belongs to a session of its own.
     */
    static Line lineWithInstruction()
    {
        Farm<?> farm = createFarm(unique("Farm"), false);
        UUID farmId = farm.getId();
        PackingShed<?> shed = farm.getSystemPackingShed();
        UUID sessionId = shed.getCurrentSessionMetaData()
                             .getPackingSessionId();
        String ids = "\"farmId\":\"" + farmId + "\",\"packshedId\":\"" + shed.getId() + "\",\"packingSessionId\":\"" + sessionId + "\"";
        publish("CreateServer", "{" + ids + ",\"data\":{\"server\":{\"serverNumber\":1,\"graderCount\":2,\"connection\":{\"comPort\":43}}}}");
        // Grader 2 must exist before the line selects it; the server's two graders are 2 and 3.
        await("the server's graders", () -> shed.getAllGraders(), graders -> graders.size() == 2);
        publish("CreatePackInstruction", "{" + ids + ",\"data\":{\"name\":\"Punnet\",\"description\":\"125g\",\"unitWeight\":0.125}}");
        PackInstruction instruction = await("the instruction", () -> farm(farmId).getPackInstruction(1), pi -> true);
        UUID lineId = UUID.randomUUID();
        publish("CreateLineListener", "{" + ids + ",\"data\":{\"line\":{\"id\":\"" + lineId + "\",\"name\":\"Line A\"},"
                                      + "\"selectedGraders\":[{\"graderNumber\":2,\"selected\":true}]}}");
        // Grader 2's line lands on station 1; the group is only sent once that station exists.
        await("the line's station", () -> session(sessionId).getStation(1), station -> true);
        // Here packingGroup is sent as JSON text inside a string, not as a nested object.
        publish("CreatePackingGroup", "{" + ids + ",\"data\":{\"sessionLineId\":\"" + lineId + "\","
                                      + "\"packingGroup\":\"{\\\"instruction1\\\":{\\\"id\\\":\\\"" + instruction.getId() + "\\\"}}\"}}");
        // Waits until station 1 holds a group id, so the Line is returned with the instruction on
        // its station.
        await("the line's group", () -> session(sessionId).getStation(1)
                                                          .getPackInstructionGroupID(), id -> true);
        return new Line(farmId, sessionId, ids, instruction);
    }

    /**
     * Reads the session as the running session service holds it, in contrast with storedSession.
     */
    static PackingSession<?> session(UUID sessionId)
    {
        return IGuiceContext.get(IPackingSessionService.class)
                            .getSession(sessionId);
    }

    /**
     * The session as stored, read from the database as a restarted server reads it.
     */
    static PackingSession<?> storedSession(UUID sessionId)
    {
        return IGuiceContext.get(PackingSessionService.class)
                            .toPackingSession(sessionId, IActivityMasterService.getISystem("GraderSystem"), IActivityMasterService.getISystemToken("GraderSystem"));
    }
}
