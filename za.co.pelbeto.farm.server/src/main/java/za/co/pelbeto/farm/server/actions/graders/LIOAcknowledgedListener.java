package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader shows the log-in/out display it was sent (ACK24). The display is not kept on the farm,
 * so it is only logged.
 */
@QueueDefinition("LIOAcknowledged")
@Log
public class LIOAcknowledgedListener extends GraderReplyListener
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
        log.fine("Log in/out display acknowledged on " + grader);
    }
}
