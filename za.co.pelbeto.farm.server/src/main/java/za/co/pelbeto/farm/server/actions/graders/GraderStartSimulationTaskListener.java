/*
 * Consumes GraderStartSimulationTask requests and gives each target grader one SetSimulationMode
 * in a single task group at General timing.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.SetSimulationMode;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Puts the graders the web names in weighing simulation mode, with the fast filter.
 */
@QueueDefinition("GraderStartSimulationTask")
public class GraderStartSimulationTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Start Simulation";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // Setting mode true switches simulation on. GraderStopSimulationTaskListener sends the
        // same message type with mode false and no interval set.
        return List.<TxMessage<?, ?>>of(new SetSimulationMode().setMode(true)
                                                                  .setInterval(SetSimulationMode.SimulationFilterModes.FilterFast));
    }
}
