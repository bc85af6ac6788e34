/*
 * Clears one numbered image file on one grader's flash. The image form nests the grader under
 * data.grader, so consume copies its id and filter up to data.graderId and data.filter before the
 * shared GraderTaskListener flow runs. messages then turns the filter into the file number.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;
import java.util.Map;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.ClearImageOnFlashGrader;

/**
 * Clears one image file in the flash of one grader: the image form sends the grader it shows under
 * data.grader, with its id and the file number (filter).
 */
@QueueDefinition("GraderClearImageLocation")
public class GraderClearImageLocationListener extends GraderTaskListener
{
    @Override
    public void consume(UWEServerMessage message) throws Exception
    {
        // When data.grader is absent or is not a map, the data is passed on unchanged.
        if (message.getData()
                   .get("grader") instanceof Map<?, ?> grader)
        {
            message.getData()
                   .put("graderId", grader.get("id"));
            message.getData()
                   .put("filter", grader.get("filter"));
        }
        super.consume(message);
    }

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
        // A missing filter gives file number 0, which is intValue's default here.
        return List.<TxMessage<?, ?>>of(new ClearImageOnFlashGrader().setFileNumber(intValue(message, "filter", 0)));
    }
}
