/*
 * Consumes GraderStopUIDSimulationTask requests and sends each target grader one
 * SetUIDSimulationMode in a single task group at General timing.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.staff.SetUIDSimulationMode;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Stops the simulated staff tags (UID) of the graders the web names.
 */
@QueueDefinition("GraderStopUIDSimulationTask")
public class GraderStopUIDSimulationTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Stop UID Simulation";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // Disable is the mode the start listeners' Continuous and SelfTerminate messages are
        // switched off with, and no interval goes with it.
        return List.<TxMessage<?, ?>>of(new SetUIDSimulationMode().setOptionMode(SetUIDSimulationMode.UIDOptionModes.Disable));
    }
}
