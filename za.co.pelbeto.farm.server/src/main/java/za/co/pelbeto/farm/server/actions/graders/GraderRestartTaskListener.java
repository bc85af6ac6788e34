/*
 * Consumes GraderRestartTask requests and sends a ResetGrader to each target grader in one task
 * group. A request that names a grader number absent from the shed ends in an error toast instead.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ResetGrader;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Restarts the graders the web names (RST).
 */
@QueueDefinition("GraderRestartTask")
public class GraderRestartTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Restart";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new ResetGrader());
    }
}
