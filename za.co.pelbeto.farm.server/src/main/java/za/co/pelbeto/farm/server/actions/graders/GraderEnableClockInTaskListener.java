package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.staff.SetUIDMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;

/**
 * Enables tag swipes (clock-in) on the graders the web names.
 */
@QueueDefinition("GraderEnableClockInTask")
public class GraderEnableClockInTaskListener extends GraderTaskListener
{
    /**
     * The tag a tag swipe is set with when no tag is named: all zeros, as an absent tag is sent in
     * the staff register frames.
     */
    static final String ANY_TAG = "0";

    @Override
    protected String title()
    {
        return "Enable Clock In";
    }


    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new SetUIDMessage().setUidTag(ANY_TAG));
    }
}
