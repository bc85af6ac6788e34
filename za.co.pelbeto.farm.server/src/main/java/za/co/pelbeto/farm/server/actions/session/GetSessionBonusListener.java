package za.co.pelbeto.farm.server.actions.session;

import com.dradetor.rabbit.QueueDefinition;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.session.PackingSession;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.farm.server.queues.DefaultFarmListener;

/**
 * Sends the session's bonus structure to the asking bonus form (session-bonus-service) or what-if
 * form (session-whatif-service); both ask on this queue.
 */
@QueueDefinition("GetSessionBonus")
public class GetSessionBonusListener extends DefaultFarmListener
{
    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        PackingSession<?> session = farm == null ? null : getPackingSession(getPackingShed(farm, message), message);
        if (session == null)
        {
            return;
        }
        sendToWeb(message, "session-bonus-service", session.getBonusStructure());
        sendToWeb(message, "session-whatif-service", session.getBonusStructure());
    }
}
