/*
 * Consumes GraderStopSimulationTask requests; each target grader receives a SetSimulationMode in
 * one task group titled Stop Simulation.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.SetSimulationMode;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Takes the graders the web names out of weighing simulation mode.
 */
@QueueDefinition("GraderStopSimulationTask")
public class GraderStopSimulationTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Stop Simulation";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // Only the mode is set here; the FilterFast interval that the start listener sends is not
        // sent.
        return List.<TxMessage<?, ?>>of(new SetSimulationMode().setMode(false));
    }
}
