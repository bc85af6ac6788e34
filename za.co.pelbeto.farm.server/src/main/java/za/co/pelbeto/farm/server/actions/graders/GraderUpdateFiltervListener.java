package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.ClearImageOnFlashGrader;

/**
 * The image form's start button: clears the image file it names (data.filter, the form's file
 * number) in the flash of the graders the web names.
 */
@QueueDefinition("GraderUpdateFilterv")
public class GraderUpdateFiltervListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear Image File";
    }

    @Override
    protected String tasksRoute()
    {
        return null;
    }

    @Override
    protected GraderTasks.Timing timing()
    {
        return GraderTasks.Timing.ClearFlashImages;
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new ClearImageOnFlashGrader().setFileNumber(intValue(message, "filter", 0)));
    }
}
