package za.co.pelbeto.messaging.server.listeners;

import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import java.util.Map;
import java.util.logging.Logger;

import lombok.Generated;

import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@QueueDefinition(value = "StartServer",
        options = @QueueOptions(fetchCount = 1))
public class StartServerListener extends DefaultListener
{
    @Generated
    private static final Logger log = Logger.getLogger(StartServerListener.class.getName());

    @Override
    public void consume(UWEServerMessage message)
    {
        Map<String, Object> data = message.getData();
        int comPort = (int) data.get("comPort");
        ComPortQueueLoader queueLoader = IGuiceContext.get(ComPortQueueLoader.class);

        if (ComPortQueueLoader.getServers()
                              .containsKey(comPort))
        {
            if (((CerialPortConnection) ComPortQueueLoader.getServers()
                                  .get(comPort))
                                  .getConnectionPort() != null && ((CerialPortConnection) ComPortQueueLoader.getServers()
                                                                                    .get(comPort))
                                                                                    .getConnectionPort()
                                                                                    .isOpen())
            {
                log.info("Com Port " + comPort + " already connected");
                ((CerialPortConnection) ComPortQueueLoader.getServers()
                                  .get(comPort))
                                  .setComPortStatus(ComPortStatus.Silent);
                return;
            }
        }

        queueLoader.startGrader(comPort);
    }
}
