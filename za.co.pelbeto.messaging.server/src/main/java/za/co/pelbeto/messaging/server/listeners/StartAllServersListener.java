package za.co.pelbeto.messaging.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.util.concurrent.Uninterruptibles;
import com.dradetor.cerial.CerialPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import lombok.Generated;

import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@QueueDefinition(value = "StartAllServers",
        options = @QueueOptions(fetchCount = 1))
public class StartAllServersListener extends DefaultListener
{
    @Generated
    private static final Logger log = Logger.getLogger(StartAllServersListener.class.getName());

    @Inject
    @Named("RequestGSTStartTaskGroup")
    private QueuePublisher requestGSTStartTaskGroup;

    @Override
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Map<String, Object> data = message.getData();
        String serversString = data.remove("servers")
                                   .toString();
        List<Server> servers = IJsonRepresentation.getObjectMapper().readerFor(new TypeReference<List<Server>>()
                                              {
                                              })
                                              .readValue(serversString);

        for (Server server : servers)
        {
            Integer comPort = server.getConnection()
                                    .getComPort();
            server.getConnection()
                  .setComPortStatus(ComPortStatus.Offline);
            ComPortQueueLoader queueLoader = IGuiceContext.get(ComPortQueueLoader.class);
            if (!ComPortQueueLoader.getServers()
                                   .containsKey(comPort))
            {
                RegisterComPortListener registerComPortListener = IGuiceContext.get(RegisterComPortListener.class);
                message.getData()
                       .put("server",
                               IJsonRepresentation.getObjectMapper()
                                                  .convertValue(server, Map.class));
                registerComPortListener.consume(message);
            }
        }

        for (Server server : servers)
        {
            Integer comPort = server.getConnection()
                                    .getComPort();
            ComPortQueueLoader queueLoader = IGuiceContext.get(ComPortQueueLoader.class);
            // A port handed to RegisterComPortListener above is registered on a worker thread once
            // its stored connection is read; it is opened when that is done (30 s at most).
            for (int waited = 0; waited < 300 && !ComPortQueueLoader.getServers()
                                                                     .containsKey(comPort); waited++)
            {
                Uninterruptibles.sleepUninterruptibly(100, TimeUnit.MILLISECONDS);
            }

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
                } else
                {
                    queueLoader.startGrader(comPort);
                }
            }
        }
        requestGSTStartTaskGroup.publish(writeValueAsString(message));
    }
}
