/*
 * Consumes GraderFormatUIDTask requests; the inherited consume sends one ClearUIDStore to each
 * target grader as a single task group titled Format UID Store.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearUIDStore;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Formats the tag (UID) store (CLS 6) of the graders the web names.
 */
@QueueDefinition("GraderFormatUIDTask")
public class GraderFormatUIDTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Format UID Store";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // The content is the same for every grader, since neither parameter affects it.
        return List.<TxMessage<?, ?>>of(new ClearUIDStore());
    }
}
