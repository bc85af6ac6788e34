package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.packinstructions.SetStandardizedWeights;

/**
 * Sets the seven standard weights (data.standardWeight1..7, else the grader's own) on the graders
 * the web names; a grader keeps them when it acknowledges (UpdateGraderAction).
 */
@QueueDefinition("GraderUpdateWeights")
public class GraderUpdateWeightsListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Set Standard Weights";
    }

    @Override
    protected String tasksRoute()
    {
        return "graders/weights/tasks";
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new SetStandardizedWeights().setWeight1(doubleValue(message, "standardWeight1", grader.getStandardWeight1()))
                                                                    .setWeight2(doubleValue(message, "standardWeight2", grader.getStandardWeight2()))
                                                                    .setWeight3(doubleValue(message, "standardWeight3", grader.getStandardWeight3()))
                                                                    .setWeight4(doubleValue(message, "standardWeight4", grader.getStandardWeight4()))
                                                                    .setWeight5(doubleValue(message, "standardWeight5", grader.getStandardWeight5()))
                                                                    .setWeight6(doubleValue(message, "standardWeight6", grader.getStandardWeight6()))
                                                                    .setWeight7(doubleValue(message, "standardWeight7", grader.getStandardWeight7())));
    }
}
