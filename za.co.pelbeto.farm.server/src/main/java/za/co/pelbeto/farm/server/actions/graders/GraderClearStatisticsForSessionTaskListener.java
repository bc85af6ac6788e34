/*
 * Consumes GraderClearStatisticsForSessionTask requests and sends each target grader a
 * ClearStatistics at General timing, just as GraderClearStatisticsTaskListener does; only the
 * queue name and title differ.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.graders.ClearStatistics;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Clears the statistics (CLS 0) of the session grader the web names.
 */
@QueueDefinition("GraderClearStatisticsForSessionTask")
public class GraderClearStatisticsForSessionTaskListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Clear Statistics For Session";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        // This builds a new list and message on each call, so every grader gets its own instance
        // to address.
        return List.<TxMessage<?, ?>>of(new ClearStatistics());
    }
}
