/*
 * Gives GraderTaskListener the title, tasks route and one SetStandardizedWeights message per
 * grader, and in afterStart copies the same seven values onto the stored graders and saves the
 * farm once. The message side and the store side read the data keys in the same way, so the stored
 * weights match what each grader was sent.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.packinstructions.SetStandardizedWeights;

/**
 * Sets the seven standard weights (data.standardWeight1..7, else the grader's own) on the graders
 * the web names and keeps them on them (the message has no reply to wait for).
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
        // Each weight falls back on its own: data {standardWeight3: 2.5} on a grader holding
        // weights 1 to 7 sends 1, 2, 2.5, 4, 5, 6, 7.
        return List.<TxMessage<?, ?>>of(new SetStandardizedWeights().setWeight1(doubleValue(message, "standardWeight1", grader.getStandardWeight1()))
                                                                    .setWeight2(doubleValue(message, "standardWeight2", grader.getStandardWeight2()))
                                                                    .setWeight3(doubleValue(message, "standardWeight3", grader.getStandardWeight3()))
                                                                    .setWeight4(doubleValue(message, "standardWeight4", grader.getStandardWeight4()))
                                                                    .setWeight5(doubleValue(message, "standardWeight5", grader.getStandardWeight5()))
                                                                    .setWeight6(doubleValue(message, "standardWeight6", grader.getStandardWeight6()))
                                                                    .setWeight7(doubleValue(message, "standardWeight7", grader.getStandardWeight7())));
    }

    @Override
    protected void afterStart(Farm<?> farm, PackingShed<?> packingShed, UWEServerMessage message)
    {
        // The graders come from a fresh targetGraders call on the same shed and message.
        for (Grader grader : graderTasks.targetGraders(packingShed, message))
        {
            // A missing key keeps that weight as it is, since the grader's current value is the
            // fallback; these seven lines stay in step with the seven setters in messages().
            grader.setStandardWeight1(doubleValue(message, "standardWeight1", grader.getStandardWeight1()));
            grader.setStandardWeight2(doubleValue(message, "standardWeight2", grader.getStandardWeight2()));
            grader.setStandardWeight3(doubleValue(message, "standardWeight3", grader.getStandardWeight3()));
            grader.setStandardWeight4(doubleValue(message, "standardWeight4", grader.getStandardWeight4()));
            grader.setStandardWeight5(doubleValue(message, "standardWeight5", grader.getStandardWeight5()));
            grader.setStandardWeight6(doubleValue(message, "standardWeight6", grader.getStandardWeight6()));
            grader.setStandardWeight7(doubleValue(message, "standardWeight7", grader.getStandardWeight7()));
        }
        // The farm is saved even when no grader was targeted.
        saveFarm(farm);
    }
}
