package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearUIDFifoBuffers;
import za.co.pelbeto.messaging.client.graders.ClearUIDStore;
import za.co.pelbeto.messaging.client.staff.SetUIDMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Sets the graders the web names up for tags: formats the UID store, clears its buffers and enables
 * tag swipes.
 */
@QueueDefinition("GraderOneClickTagSetupTask")
public class GraderOneClickTagSetupTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "One Click Tag Setup";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new ClearUIDStore(), new ClearUIDFifoBuffers(), new SetUIDMessage().setUidTag(GraderEnableClockInTaskListener.ANY_TAG));
    }
}
