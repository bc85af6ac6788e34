package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.rabbit.QueueDefinition;

import java.util.List;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.client.abstractions.TxMessage;
import za.co.pelbeto.messaging.client.graders.SetTareWasteWeight;

/**
 * Sets the waste tare weight (data.waste or data.wasteTare, else the grader's own) on the graders
 * the web names; a grader keeps it when it acknowledges (UpdateGraderAction).
 */
@QueueDefinition("GraderUpdateWasteTare")
public class GraderUpdateWasteTareListener extends GraderTaskListener
{
    @Override
    protected String title()
    {
        return "Set Waste Tare";
    }

    @Override
    protected String tasksRoute()
    {
        return "graders/waste/tasks";
    }

    @Override
    protected List<TxMessage<?, ?>> messages(Grader grader, UWEServerMessage message)
    {
        return List.<TxMessage<?, ?>>of(new SetTareWasteWeight().setTareWeight(wasteTare(message, grader)));
    }

    private double wasteTare(UWEServerMessage message, Grader grader)
    {
        return doubleValue(message, "waste", doubleValue(message, "wasteTare", grader.getWasteTare()));
    }
}
