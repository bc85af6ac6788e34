/*
 * Turns each message taken from the XstReceivedGetMeasurements queue into an XstReceived session
 * action. The body is read as JSON into a UWEServerMessage, and the scope is entered with that
 * message's farm, packing shed, packing session and local storage key. The action built from the
 * message is then passed, with the message, to the inherited consume(action, message). The scope
 * is left in the finally block whether parsing or handling failed, and any Throwable is logged at
 * SEVERE with the raw body instead of being rethrown.
 */
package za.co.pelbeto.farm.server.queues;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.vertx.rabbitmq.RabbitMQMessage;

import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.constants.actions.PackingSessionIdentifiableAction;
import za.co.pelbeto.constants.actions.SessionAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;

/**
 * A grader's statistics reply (XstReceivedGetMeasurements, the system session's ids with the
 * reply under data.message) becomes the session action XstReceived.
 */
@QueueDefinition(value = "XstReceivedGetMeasurements", options = @QueueOptions(singleConsumer = true, fetchCount = 1, transacted = false))
@Log
public class XstReceivedListener extends SessionActionListener
{
    @Override
    public void consume(RabbitMQMessage s)
    {
        try
        {
            UWEServerMessage serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                          .readValue(s.body()
                                                                      .toString(), UWEServerMessage.class);
            scope.enter(serverMessage.getFarmId(),
                        serverMessage.getPackshedId(),
                        serverMessage.getPackingSessionId(),
                        serverMessage.getLocalStorageKey(),
                        2025);
            PackingSessionIdentifiableAction<?> sia = new PackingSessionIdentifiableAction<>(serverMessage);
            sia.setSessionAction(SessionAction.XstReceived);
            // The session action is fixed before the hand-off, so the inherited consume routes the
            // message by that value.
            consume(sia, serverMessage);
        }
        catch (Throwable e)
        {
            log.log(Level.SEVERE, "Unable to process statistics - \n" + s.body(), e);
        }
        finally
        {
            scope.exit();
        }
    }
}
