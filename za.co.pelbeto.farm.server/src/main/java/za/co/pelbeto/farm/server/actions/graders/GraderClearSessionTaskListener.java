/*
 * Consumes GraderClearSessionTask requests; the inherited consume sends each target grader one
 * ClearSession inside a single task group.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearSession;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears the session (CLS 11) on the graders the web names.
 */
@QueueDefinition("GraderClearSessionTask")
public class GraderClearSessionTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear Session";
    }

    /**
     * Overrides the General default so that GraderTasks.address applies the server's clear-session
     * delay, retry and timeout. If any of those three is unset, it falls back to the general
     * three.
     */
    @Override
    protected GraderTasks.Timing timing()
    {
        return GraderTasks.Timing.ClearSession;
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new ClearSession());
    }
}
