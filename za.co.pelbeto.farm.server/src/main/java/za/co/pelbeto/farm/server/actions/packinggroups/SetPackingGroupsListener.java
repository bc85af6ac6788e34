/*
 * Puts each session line's packing group on the graders of its stations, through a
 * PackingGroupTasks group over all lines with withInstructions false. It matches
 * ConfigureSessionListener apart from the title.
 */
package za.co.pelbeto.farm.server.actions.packinggroups;

import com.dradetor.rabbit.QueueDefinition;

import jakarta.inject.Inject;

import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.SessionLine;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Puts every line's packing group on the graders of its stations.
 */
@QueueDefinition("SetPackingGroups")
public class SetPackingGroupsListener extends DefaultFarmListener
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        PackingSession<?> session = packingShed == null ? null : getPackingSession(packingShed, message);
        // A null session also covers a missing farm or shed, since each lookup is skipped after a
        // failed one.
        if (session == null)
        {
            sendToast(message, false, "Set Packing Groups", "No packing session");
            return;
        }
        // A fixed snapshot of the lines is taken; List.copyOf throws NullPointerException on a
        // null value.
        List<SessionLine> lines = List.copyOf(session.getLineMap()
                                                     .values());
        // False means graders get only recalls; missing instructions are not saved first.
        graderTasks.start(message, PackingGroupTasks.setPackingGroups(graderTasks, farm, packingShed, message, "Set Packing Groups", lines, false), "sessions/tasks");
    }
}
