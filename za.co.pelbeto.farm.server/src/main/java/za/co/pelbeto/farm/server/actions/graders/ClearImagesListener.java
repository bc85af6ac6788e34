/*
 * Sends one ClearImageGrader message to each grader the web names. The work runs through the
 * GraderTaskListener flow, under the title Clear Image Space and the ClearFlashImages timing.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearImageGrader;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears the image space of the graders the web names.
 */
@QueueDefinition("ClearImages")
public class ClearImagesListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear Image Space";
    }

    @Override
    protected GraderTasks.Timing timing()
    {
        return GraderTasks.Timing.ClearFlashImages;
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // The grader and the message are not read here, so every grader gets the same single
        // message built with no settings.
        return List.<TxMessage<?, ?>>of(new ClearImageGrader());
    }
}
