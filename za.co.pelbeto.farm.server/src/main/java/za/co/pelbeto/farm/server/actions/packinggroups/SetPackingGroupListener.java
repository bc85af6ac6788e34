/*
 * Puts the packing group of one line, named by data.sessionLineId, on the graders of its stations,
 * by starting a PackingGroupTasks group over just that line with withInstructions false. A missing
 * session or line ends the call with a failure toast.
 */
package za.co.pelbeto.farm.server.actions.packinggroups;

import com.dradetor.rabbit.QueueDefinition;

import jakarta.inject.Inject;

import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Puts one line's packing group (data.sessionLineId) on the graders of its stations.
 */
@QueueDefinition("SetPackingGroup")
public class SetPackingGroupListener extends DefaultFarmListener
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        // A null session here also covers a missing farm or shed, since each lookup depends on the
        // one before.
        if (session == null)
        {
            sendToast(message, false, "Set Packing Group", "No packing session");
            return;
        }
        Object lineId = message.getData()
                               .get("sessionLineId");
        // There is no blank check here, unlike CreatePackingGroupListener, so an empty or non-UUID
        // id makes UUID.fromString throw IllegalArgumentException.
        SessionLine line = lineId == null ? null : session.getLine(UUID.fromString(lineId.toString()));
        if (line == null)
        {
            // The toast includes the raw id, so an absent id shows as null.
            sendToast(message, false, "Set Packing Group", "No session line " + lineId);
            return;
        }
        // A one-element list lets the shared builder serve a single line; only graders with a
        // station on this line get a recall.
        List<SessionLine> lines = List.of(line);
        graderTasks.start(message, PackingGroupTasks.setPackingGroups(graderTasks, farm, packingShed, message, "Set Packing Group", lines, false), "sessions/tasks");
    }
}
