/*
 * Sends one ClearImagesAllOnFlashGrader message to each grader the web names. It runs under the
 * title Clear All Image Flash Space and the ClearFlashImages timing that the other image-clearing
 * tasks share.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearImagesAllOnFlashGrader;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears every image in the flash of the graders the web names.
 */
@QueueDefinition("GraderClearImageAllFlashTask")
public class GraderClearImageAllFlashTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear All Image Flash Space";
    }

    @Override
    protected GraderTasks.Timing timing()
    {
        return GraderTasks.Timing.ClearFlashImages;
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // Unlike GraderClearImageLocation, this message sets no file number, so the whole flash is
        // cleared rather than a single file.
        return List.<TxMessage<?, ?>>of(new ClearImagesAllOnFlashGrader());
    }
}
