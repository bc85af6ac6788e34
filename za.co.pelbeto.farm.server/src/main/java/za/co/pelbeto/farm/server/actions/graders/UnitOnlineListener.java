/*
 * Returns the replying grader from Offline to Idle and saves the farm; a grader that cannot be
 * found is ignored.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.graders.GraderStatus;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader answered: an offline (not disabled) grader is idle again.
 */
@QueueDefinition("UnitOnline")
public class UnitOnlineListener extends GraderReplyListener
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
        // Only Offline changes, so Disabled and every other status are left as they are, and no
        // save happens without a change.
        if (grader.getStatus() == GraderStatus.Offline)
        {
            grader.setStatus(GraderStatus.Idle);
            saveFarm(farm);
        }
    }
}
