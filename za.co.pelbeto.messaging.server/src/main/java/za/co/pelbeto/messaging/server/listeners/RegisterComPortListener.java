package za.co.pelbeto.messaging.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.inject.Inject;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedpersistence.lambda.TransactionalCallable;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;
import com.dradetor.rabbit.QueuePublisher;
import com.dradetor.services.jsonrepresentation.IJsonRepresentation;

import io.vertx.core.Future;
import io.vertx.core.Promise;
import io.vertx.core.Vertx;

import jakarta.inject.Named;
import jakarta.inject.Singleton;
import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.Generated;

import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.GraderStatus;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.constants.actions.FarmIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;
import za.co.pelbeto.messaging.server.services.IServerCraftService;

@QueueDefinition(value = "RegisterComPort",
        options = @QueueOptions(fetchCount = 1,
                transacted = false,
                singleConsumer = true
        ))
@Singleton
public class RegisterComPortListener extends DefaultListener
{
    @Generated
    private static final Logger log = Logger.getLogger(RegisterComPortListener.class.getName());

    @Inject
    private Vertx vertx;

    @jakarta.inject.Inject
    @Named("FarmUpdate")
    QueuePublisher farmUpdatePublisher;

    @Override
    public synchronized void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Map<String, Object> data = message.getData();
        Map<String, Object> server = (Map<String, Object>) data.get("server");
        List<Map<String, Object>> servers = (List<Map<String, Object>>) data.get("servers");

        List<Future<?>> allServersFutures = new ArrayList<>();

        if (servers == null)
        {
            servers = new ArrayList<>();
            servers.add(server);
        }

        if (servers != null)
        {
            List<Server> serverObjects = IJsonRepresentation.getObjectMapper().convertValue(servers,
                    new TypeReference<List<Server>>()
                    {
                    });
            for (Server serverObject : serverObjects)
            {
                if (ComPortQueueLoader.getComPortToServerNumber().containsValue(serverObject.getServerNumber()))
                {
                    log.warning("Already registered - " + serverObject.getServerNumber());
                } else
                {
                    var serverCraftService = IGuiceContext.get(IServerCraftService.class);

                    vertx.executeBlocking(TransactionalCallable.of(() -> {

                        Promise<ComPortConnection<?>> promise = Promise.promise();
                        allServersFutures.add(promise.future());

                        Future<ComPortConnection<?>> foundServer = serverCraftService.findConnection(ComPortType.Server, serverObject.getConnection().getComPort(), getSystem(), getIdentityToken());
                        foundServer.onComplete((result, failure) -> {
                            vertx.executeBlocking(() -> {
                                if (failure != null)
                                {
                                    promise.fail(failure);
                                } else
                                {
                                    vertx.executeBlocking(TransactionalCallable.of(() -> {
                                        Future<ComPortConnection<?>> connectionNew = serverCraftService.createConnection(ComPortType.Server, serverObject.getConnection().getComPort(), serverObject.getConnection(), getSystem(), getIdentityToken());
                                        UWEGraderConnectionProperties<? extends UWEGraderConnectionProperties<?>> properties = serverObject.getProperties();

                                        connectionNew.onComplete((connection, connectionFailure) -> {
                                            if (connectionFailure != null)
                                            {
                                                promise.fail(connectionFailure);
                                            } else
                                            {
                                                UWEGraderConnectionProperties<? extends UWEGraderConnectionProperties<?>> props = serverCraftService.createConnectionProperties(ComPortType.Server, connection.getComPort(), properties, getSystem(), getIdentityToken());
                                                serverObject.setProperties(props);
                                                serverObject.setConnection(connection);
                                                serverObject.setId(UUID.fromString(connection.getId()));
                                                promise.complete(connection);
                                            }
                                        });
                                        return true;
                                    }, true), false);
                                }
                                return true;
                            }, false);
                        });

                        promise.future().onComplete((connection, failure) -> {
                            if (failure != null)
                            {
                                log.severe("Could not register server " + serverObject.getServerNumber() + " - " + failure.getMessage());
                                return;
                            }
                            Map<Integer, Grader> gradersMap = serverObject.getGradersMap();
                            registerPort(serverObject.getServerNumber(),
                                    gradersMap,
                                    serverObject.getConnection(),
                                    serverObject.getProperties(),
                                    data,
                                    serverObject
                            );
                            sendUpdateToFarm(message, serverObject);
                        });
                        return true;
                    }, true), false);
                }
            }
        } else
        {
            log.severe("No servers found");
        }
    }

    @Transactional
    void registerPort(int serverNumber, Map<Integer, Grader> gradersMap,
                      ComPortConnection<?> connection,
                      UWEGraderConnectionProperties<?> properties,
                      Map<String, Object> data,
                      Server server)
    {
        ComPortQueueLoader queueLoader = IGuiceContext.get(ComPortQueueLoader.class);
        if (serverNumber != 0)
        {
            List<Integer> graders = new ArrayList<>();
            int[] gradersToWatch = null;
            if (gradersMap != null)
            {
                gradersMap.forEach((key, value) -> {
                    if (value.isEnabled())
                    {
                        graders.add(value.getGraderNumber());
                    }
                });
            }

            gradersToWatch = new int[graders.size()];
            for (int i = 0; i < graders.size(); i++)
            {
                Integer grader = graders.get(i);
                gradersToWatch[i] = grader;
            }

            // always turn offline unless already online
            if (!server.getConnection().getConnectionPort().isOpen())
            {
                server.getConnection().setComPortStatus(ComPortStatus.Offline, false);
                for (Grader grader : server.getGraders())
                {
                    grader.setStatus(GraderStatus.Offline, false);
                }
            }

            queueLoader.registerPort(connection, serverNumber, properties, gradersToWatch);
        }
        server.setConnection(connection);
    }

    void sendUpdateToFarm(UWEServerMessage message, Server server)
    {
        synchronized (message)
        {
            FarmIdentifiableAction<?> fia = new FarmIdentifiableAction<>(message);
            fia.setFarmAction(FarmAction.AddServerAction);
            message.getData().put("server", server);
            fia.addProperty("server", writeValueAsString(server));

            farmUpdatePublisher.publish(writeValueAsString(fia));
        }
    }
}
