package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.Map;
import java.util.logging.Logger;

import lombok.Generated;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@QueueDefinition(value = "StopServer",
        options = @QueueOptions(fetchCount = 1))
public class StopServerListener extends DefaultListener
{
    @Generated
    private static final Logger log = Logger.getLogger(StopServerListener.class.getName());

    @Override
    public void consume(UWEServerMessage message)
    {
        Map<String, Object> data = message.getData();
        if (!data.containsKey("comPort"))
        {
            log.severe("Com Port not found in message for Stopping");
            return;
        }
        int comPort = (int) data.get("comPort");
        ComPortQueueLoader queueLoader = IGuiceContext.get(ComPortQueueLoader.class);

        queueLoader.stopGrader(comPort);
    }
}
