/*
 * Sends one ClearLogInDisplay message to each grader the web names, under the title Clear Login
 * Display. It does not override timing, so it keeps GraderTaskListener's default.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearLogInDisplay;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears the log-in display of the graders the web names.
 */
@QueueDefinition("GraderClearDisplayTask")
public class GraderClearDisplayTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear Login Display";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // The grader and the message are not read here, so each grader gets the same message.
        return List.<TxMessage<?, ?>>of(new ClearLogInDisplay());
    }
}
