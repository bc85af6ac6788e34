package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.ClearLogInDisplay;

/**
 * Clears the log-in display of every enabled grader (the staff server clocks everyone out on its
 * own queue).
 */
@QueueDefinition("LogOutAllFromGraders")
public class LogOutAllFromGradersListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Log Out All";
    }

    @Override
    protected String tasksRoute()
    {
        return "sessions/tasks";
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new ClearLogInDisplay());
    }
}
