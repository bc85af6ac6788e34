/*
 * Consumes GraderClearUIDBufferTask requests; each target grader gets one ClearUIDFifoBuffers,
 * addressed through its server's com port at General timing.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearUIDFifoBuffers;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears the tag (UID) FIFO buffers (CLS 7) of the graders the web names.
 */
@QueueDefinition("GraderClearUIDBufferTask")
public class GraderClearUIDBufferTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear UID Buffer";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // A fresh message is built per grader because GraderTasks.address writes the grader number
        // and port onto it.
        return List.<TxMessage<?, ?>>of(new ClearUIDFifoBuffers());
    }
}
