package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.SetStatsDisplayMode;

/**
 * Sets the statistics display mode (data.display or data.statsDisplayMode, else the grader's own)
 * on the graders the web names; a grader keeps it when it acknowledges (UpdateGraderAction).
 */
@QueueDefinition("GraderUpdateDisplay")
public class GraderUpdateDisplayListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Set Stats Display";
    }

    @Override
    protected String tasksRoute()
    {
        return "graders/display/tasks";
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new SetStatsDisplayMode().setStatMode(displayMode(message, grader)));
    }

    private int displayMode(UWEServerMessage message, Grader grader)
    {
        return intValue(message, "display", intValue(message, "statsDisplayMode", grader.getStatsDisplayMode()));
    }
}
