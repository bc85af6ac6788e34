/*
 * Handles a request to put one pack instruction on the graders: it resolves the farm, shed and
 * instruction from the message, builds a task group with sendInstructions and starts it under
 * "instructions/tasks". sendInstructions is package-visible and static so
 * SetAllPackInstructionsListener can build its group the same way from a longer list.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import com.dradetor.rabbit.QueueDefinition;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.actions.graders.GraderTasks;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Saves one pack instruction (data.packInstructionId) on every enabled grader that does not hold
 * it yet, as a task group for the messaging server.
 */
@QueueDefinition("SetPackInstruction")
public class SetPackInstructionListener extends DefaultFarmListener
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Object id = message.getData()
                           .get("packInstructionId");
        // Checking packingShed also covers farm, since the shed is only looked up for a non-null
        // farm; an id that is not a UUID makes UUID.fromString throw.
        PackInstruction packInstruction = packingShed == null || id == null ? null : farm.getPackInstruction(UUID.fromString(id.toString()));
        if (packInstruction == null)
        {
            // When the id is absent, the toast text reads "No pack instruction null".
            sendToast(message, false, "Pack Instruction Not Sent", "No pack instruction " + id);
            return;
        }
        // The title carries the instruction's name so the task group can be told apart from a Set
        // All run.
        TaskGroupRequest<?> taskGroup = sendInstructions(graderTasks, packingShed, message, "Set Pack Instruction " + packInstruction.getName(),
                                                         List.of(packInstruction));
        graderTasks.start(message, taskGroup, "instructions/tasks");
    }

    /**
     * A task group saving each instruction on each enabled grader missing it.
     */
    static TaskGroupRequest<?> sendInstructions(GraderTasks graderTasks, PackingShed<?> packingShed, UWEServerMessage message, String title,
                                                List<PackInstruction> packInstructions)
    {
        // forGraders calls this lambda once per grader and uses the returned list as that grader's
        // messages; a grader already holding every instruction gets an empty list.
        return graderTasks.forGraders(packingShed, message, title, GraderTasks.Timing.Save, grader -> {
            List<TxMessage<?, ?>> messages = new ArrayList<>();
            for (PackInstruction packInstruction : packInstructions)
            {
                // Missing graders are recomputed for each instruction and grader pair: 3
                // instructions across 4 graders means 12 calls to getMissingGraderDetails.
                if (packInstruction.getMissingGraderDetails(packingShed)
                                   .contains(grader))
                {
                    // Messages keep the order of the packInstructions list, so a grader receives
                    // its saves in that order.
                    messages.add(PackInstructionMappings.saveCommand(packInstruction));
                }
            }
            return messages;
        });
    }
}
