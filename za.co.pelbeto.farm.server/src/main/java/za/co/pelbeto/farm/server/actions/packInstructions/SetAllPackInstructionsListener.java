/*
 * Builds one task group that saves every enabled pack instruction on each grader that misses it,
 * reusing SetPackInstructionListener.sendInstructions, and starts it under the instructions/tasks
 * route. Nothing happens when the farm or shed cannot be found.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;

import jakarta.inject.Inject;

import java.util.ArrayList;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Saves every pack instruction that is not deleted on every enabled grader missing it, as one task
 * group for the messaging server.
 */
@QueueDefinition("SetAllPackInstructions")
public class SetAllPackInstructionsListener extends DefaultFarmListener
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        // The shed is only looked up when a farm exists, so a non-null shed here also guarantees
        // farm is non-null below.
        if (packingShed == null)
        {
            return;
        }
        // The enabled instructions are copied into a new list before they are handed to the task
        // builder. Like the single-instruction listener, the group is started under
        // "instructions/tasks".
        graderTasks.start(message, SetPackInstructionListener.sendInstructions(graderTasks, packingShed, message, "Set All Pack Instructions",
                                                                               new ArrayList<>(farm.getPackInstructionsEnabled())),
                          "instructions/tasks");
    }
}
