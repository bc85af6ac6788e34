/*
 * Handles a grader's reply that its statistics are cleared, by setting that grader's last-cleared
 * time to now and saving the farm.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.time.LocalDateTime;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader cleared its statistics (CLS 0): its last clear time is now.
 */
@QueueDefinition("ClearStatisticsSuccess")
public class ClearStatisticsSuccessListener extends GraderReplyListener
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
        grader.setLastClearedTime(LocalDateTime.now());
        // The new time is stored only through this farm save; there is no separate save for the
        // grader.
        saveFarm(farm);
    }
}
