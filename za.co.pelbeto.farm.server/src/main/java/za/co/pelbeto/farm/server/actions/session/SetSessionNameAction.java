package za.co.pelbeto.farm.server.actions.session;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.client.session.PackingSessionMetaData;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.farm.server.SessionActionable;
import za.co.pelbeto.farm.server.actions.DefaultSessionAction;

/**
 * The session name form (data.newSessionName): the session and its metadata on the shed, which the
 * session list shows, take the new name, both stored.
 */
@SessionActionable(SessionAction.SetSessionNameAction)
public class SetSessionNameAction extends DefaultSessionAction<SetSessionNameAction>
{
    @Override
    public void perform() throws Exception
    {
        String name = getServerMessage().getData()
                                        .get("newSessionName")
                                        .toString();
        PackingSession<?> session = getPackingSession();
        if (session == null)
        {
            return;
        }
        session.setName(name);
        session.setNameIsSet(true);
        saveSession(session);

        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = farm == null ? null : farm.getPackingShed(session.getPackshedId());
        PackingSessionMetaData metaData = packingShed == null ? null : packingShed.getPackingSessionMetaData(session.getId());
        if (metaData != null)
        {
            // The shed keeps its sessions sorted by (among others) the name, so the entry is put back.
            packingShed.getPackingSessionMetaData()
                       .remove(metaData);
            metaData.setPackingSessionName(name);
            packingShed.getPackingSessionMetaData()
                       .add(metaData);
            saveFarm(farm);
        }
    }
}
