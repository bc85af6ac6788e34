/*
 * Consumes GraderClearInstructionsTask requests; the inherited GraderTaskListener.consume picks
 * the target graders and sends each one a ClearPackInstructions, all in one task group at General
 * timing.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearPackInstructions;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears the pack instructions (CLS 1) on the graders the web names.
 */
@QueueDefinition("GraderClearInstructionsTask")
public class GraderClearInstructionsTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        // This text also heads the error toasts sent when no packing shed or no grader is found.
        return "Clear Instructions";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new ClearPackInstructions());
    }
}
