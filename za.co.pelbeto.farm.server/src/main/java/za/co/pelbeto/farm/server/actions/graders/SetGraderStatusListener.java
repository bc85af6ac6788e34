package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader's reply sets its status: the one the message names (data.status), else Idle, as a
 * grader that answers is online. A disabled grader stays disabled.
 */
@QueueDefinition("SetGraderStatus")
public class SetGraderStatusListener extends GraderReplyListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        if (grader == null || !grader.isEnabled())
        {
            return;
        }
        Object status = message.getData()
                               .get("status");
        GraderStatus graderStatus = status == null ? GraderStatus.Idle : GraderStatus.valueOf(status.toString());
        if (grader.getStatus() != graderStatus)
        {
            grader.setStatus(graderStatus);
            saveFarm(farm);
        }
    }
}
