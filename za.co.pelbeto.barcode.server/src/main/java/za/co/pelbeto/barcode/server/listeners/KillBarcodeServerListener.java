/*
 * Listens for shutdown requests and ends the JVM with exit code 0 when the message data holds a
 * restart key; any other message is ignored. Messages are auto-acknowledged and fetched one at a
 * time.
 */
package za.co.pelbeto.barcode.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.vertx.rabbitmq.RabbitMQMessage;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "ShutdownBarcodeServer",options = @QueueOptions(fetchCount = 1, autoAck = true))
public class KillBarcodeServerListener implements QueueConsumer
{
    @Override
    public void consume(RabbitMQMessage message)
    {
        try {
            UWEServerMessage serverMessage =IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).readValue(message.body().toString(),UWEServerMessage.class);
            if(serverMessage.getData().containsKey("restart"))
            {
                System.exit(0);
            }
        }catch (Throwable e)
        {
            // Parse or data errors are printed and swallowed, so a bad message never stops the
            // consumer.
            e.printStackTrace();
        }

    }
}
