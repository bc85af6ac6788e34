package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;
import za.co.pelbeto.farm.server.FarmSystem;

/**
 * Puts a session's metadata (property packingSessionMetaData, from PackingSessionService) on the
 * message's shed, with the session's own status and dates. A session the shed already holds keeps
 * its plan steps; a session that is not finalized becomes the shed's current session when the
 * current one is finalized or missing.
 */
@FarmActionable(FarmAction.AddPackingSessionToPackingShedAction)
public class AddPackingSessionToPackingShedAction extends DefaultFarmAction<AddPackingSessionToPackingShedAction>
{
    @Override
    public void perform() throws Exception
    {
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            return;
        }
        PackingSessionMetaData metaData = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                       .readValue(getPropertyString("packingSessionMetaData"), PackingSessionMetaData.class);
        // The status and dates follow the session itself.
        PackingSession<?> session = packingSessionService.getSession(metaData.getPackingSessionId());
        if (session != null)
        {
            metaData.setStatus(session.getStatus());
            metaData.setPackingSessionStartDate(session.getStartDate());
            metaData.setPackingSessionEndDate(session.getEndDate());
        }
        PackingSessionMetaData current = packingShed.getCurrentSessionMetaData();
        PackingSessionMetaData existing = packingShed.getPackingSessionMetaData(metaData.getPackingSessionId());
        if (existing != null)
        {
            if (existing.getSteps() != null)
            {
                metaData.setSteps(existing.getSteps());
            }
            metaData.setSystem(existing.isSystem());
            packingShed.getPackingSessionMetaData()
                       .remove(existing);
        }
        // A session that is not finalized takes over from a finalized (or missing) current session.
        if (!metaData.isFinalized() && (current == null || current.isFinalized() || current.equals(metaData)))
        {
            for (PackingSessionMetaData other : packingShed.getPackingSessionMetaData())
            {
                other.setSystem(false);
            }
            metaData.setSystem(true);
        }
        packingShed.getPackingSessionMetaData()
                   .add(metaData);
        saveFarm(farm);
        FarmSystem.select(farm);
    }
}
