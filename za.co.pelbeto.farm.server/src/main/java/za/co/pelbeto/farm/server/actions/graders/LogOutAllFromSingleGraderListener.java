/*
 * Looks up one grader by number, has GraderTasks address a ClearLogInDisplay to it with General
 * timing, and publishes that message with its com port, wrapped in a UWEServerMessage for the same
 * farm and shed, on the AddPriorityMessage queue.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;
import za.co.pelbeto.messaging.client.graders.ClearLogInDisplay;

/**
 * Clears the log-in display of one grader (data.graderNumber) ahead of the running tasks
 * (AddPriorityMessage), as a tag swipe asked.
 */
@QueueDefinition("LogOutAllFromSingleGrader")
public class LogOutAllFromSingleGraderListener extends DefaultFarmListener
{
    /**
     * Publisher for the AddPriorityMessage queue the addressed message goes to.
     */
    @Inject
    @Named("AddPriorityMessage")
    private QueuePublisher addPriorityMessagePublisher;

    /**
     * Used both to find the grader's server and to address the message.
     */
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingShed<?> packingShed = farm == null ? null : getPackingShed(farm, message);
        Object graderNumber = message.getData()
                                     .get("graderNumber");
        // graderNumber is parsed through toString, so a number or numeric text works; other text
        // makes Integer.parseInt throw.
        Grader grader = packingShed == null || graderNumber == null ? null : packingShed.getGrader(Integer.parseInt(graderNumber.toString()));
        // A grader for which serverOf finds no server gets no message.
        if (grader == null || graderTasks.serverOf(packingShed, grader) == null)
        {
            return;
        }
        ClearLogInDisplay clear = graderTasks.address(new ClearLogInDisplay(), packingShed, grader, GraderTasks.Timing.General);
        UWEServerMessage priority = new UWEServerMessage().setFarmId(farm.getId())
                                                          .setPackshedId(packingShed.getId());
        Map<String, Object> data = new HashMap<>();
        // The com port is copied from the addressed message into data beside it.
        data.put("comPort", clear.getComPort());
        data.put("txMessage", clear);
        priority.setData(data);
        addPriorityMessagePublisher.publish(writeValueAsString(priority));
    }
}
