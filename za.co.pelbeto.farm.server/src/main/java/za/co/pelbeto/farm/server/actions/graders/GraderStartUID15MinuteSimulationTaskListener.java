/*
 * Consumes GraderStartUID15MinuteSimulationTask requests; each target grader gets one
 * SetUIDSimulationMode in a task group sent at General timing.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.staff.SetUIDSimulationMode;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Has the graders the web names send a simulated staff tag (UID) every fifteen minutes (900 s)
 * until stopped.
 */
@QueueDefinition("GraderStartUID15MinuteSimulationTask")
public class GraderStartUID15MinuteSimulationTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Start UID 15 Minute Simulation";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // This uses the same Continuous mode as GraderStartUIDSimulationTaskListener and differs
        // only by the interval; the 5-minute variant uses 300. GraderStopUIDSimulationTaskListener
        // ends it by sending Disable.
        return List.<TxMessage<?, ?>>of(new SetUIDSimulationMode().setOptionMode(SetUIDSimulationMode.UIDOptionModes.Continuous)
                                                                     .setInterval(900));
    }
}
