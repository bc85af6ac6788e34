/*
 * Shared flow for the plan-step actions. It finds the shed and takes the message's session
 * metadata, or else the current one. It merges the message data onto the completed steps and lets
 * the subclass set its one flag. Finally it saves the farm and pushes the metadata to the session
 * pages.
 */
package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSessionCompletedSteps;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * Marks one plan step of the message's session done (the web's roll over), with the done flags the
 * message carries, then refreshes the session pages.
 */
public abstract class SessionMetaDataDoneAction<J extends SessionMetaDataDoneAction<J>> extends DefaultFarmAction<J>
{
    protected abstract void markDone(PackingSessionCompletedSteps steps);

    @Override
    public void perform() throws Exception
    {
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        PackingSessionMetaData metaData = packingShed.getPackingSessionMetaData(getServerMessage().getPackingSessionId());
        if (metaData == null)
        {
            metaData = packingShed.getCurrentSessionMetaData();
        }
        if (metaData == null)
        {
            return;
        }
        // Metadata without steps gets an empty set, so updateValue and markDone have an object to
        // write to.
        if (metaData.getSteps() == null)
        {
            metaData.setSteps(new PackingSessionCompletedSteps());
        }
        // Jackson's updateValue copies the data's matching properties onto the existing steps
        // object instead of building a new one.
        IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                     .updateValue(metaData.getSteps(), getServerMessage().getData());
        // Runs after the merge, so a false flag in the data cannot undo the step this action
        // marks.
        markDone(metaData.getSteps());
        // The metadata was reached through the farm, so saving the farm stores the change.
        saveFarm(farm);
        webReplies.sendToGroup(getServerMessage(), SessionCurrentMetaDataListener.SessionMetaDataService, metaData);
    }
}
