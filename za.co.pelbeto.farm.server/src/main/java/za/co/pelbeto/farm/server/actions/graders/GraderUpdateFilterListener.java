package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.SetWeightFilter;

/**
 * Sets the weight filter (data.filter, else the grader's own) on the graders the web names;
 * a grader keeps it when it acknowledges (UpdateGraderAction).
 */
@QueueDefinition("GraderUpdateFilter")
public class GraderUpdateFilterListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Set Filter";
    }

    @Override
    protected String tasksRoute()
    {
        return "graders/filter/tasks";
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new SetWeightFilter().setFilterSetting(intValue(message, "filter", grader.getFilter())));
    }
}
