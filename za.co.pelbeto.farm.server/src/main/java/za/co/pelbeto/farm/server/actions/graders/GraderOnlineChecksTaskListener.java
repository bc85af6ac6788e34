/*
 * Consumes GraderOnlineChecksTask requests and sends every target grader an OnlineCheck inside one
 * task group at General timing. When the request has no graderId, graderNumber or selectedGraders,
 * that means every enabled grader of the shed.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.OnlineCheck;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Checks that the graders the web names answer (ONL).
 */
@QueueDefinition("GraderOnlineChecksTask")
public class GraderOnlineChecksTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Online Check";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new OnlineCheck());
    }
}
