/*
 * Marks the replying grader, found through replyingGrader, as Offline and saves the farm; a grader
 * that cannot be found is ignored.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.graders.GraderStatus;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader stopped answering: an enabled grader is offline.
 */
@QueueDefinition("UnitOffline")
public class UnitOfflineListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        if (grader == null)
        {
            return;
        }
        // A disabled grader keeps its own status, and a grader already Offline causes no save.
        if (grader.isEnabled() && grader.getStatus() != GraderStatus.Offline)
        {
            grader.setStatus(GraderStatus.Offline);
            saveFarm(farm);
        }
    }
}
