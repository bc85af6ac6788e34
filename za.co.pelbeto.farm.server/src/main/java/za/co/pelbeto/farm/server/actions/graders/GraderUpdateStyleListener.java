/*
 * Gives GraderTaskListener the title, tasks route and per-grader SetGraderStyle message for a
 * style change, and in afterStart writes the same style onto the stored graders and saves the
 * farm; UpdateGraderAction has no acknowledgement case for a style, so this is where it is stored.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.SetGraderStyle;

/**
 * Sets the display style (data.style, else the grader's own) on the graders the web names and keeps
 * it on them.
 */
@QueueDefinition("GraderUpdateStyle")
public class GraderUpdateStyleListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Set Style";
    }

    @Override
    protected String tasksRoute()
    {
        return "graders/style/tasks";
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new SetGraderStyle().setStyle(intValue(message, "style", grader.getStyle())));
    }

    @Override
    protected void afterStart(Farm<?> farm, PackingShed<?> packingShed, UWEServerMessage message)
    {
        // The same per-grader fallback as messages() keeps each stored style equal to what was
        // sent to that grader.
        graderTasks.targetGraders(packingShed, message)
                   .forEach(grader -> grader.setStyle(intValue(message, "style", grader.getStyle())));
        saveFarm(farm);
    }
}
