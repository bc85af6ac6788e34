package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader cleared its tag (UID) FIFO buffer (CLS 7). The farm keeps nothing of that buffer, so it
 * is only logged.
 */
@QueueDefinition("ClearBufferSuccess")
@Log
public class ClearBufferSuccessListener extends GraderReplyListener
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
        log.config("UID buffer cleared on " + grader);
    }
}
