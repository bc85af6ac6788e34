/*
 * Exits the whole JVM with status 0 when a message on the KillBarcodeBatchServerListener queue
 * carries a "restart" key in its data, whatever that key's value. Other messages are ignored.
 */
package za.co.pelbeto.barcode.batch.server.listeners;

import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueConsumer;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueueOptions;

import io.vertx.rabbitmq.RabbitMQMessage;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@QueueDefinition(value = "KillBarcodeBatchServerListener", options = @QueueOptions(autoAck = true))
public class KillBarcodeBatchServerListener implements QueueConsumer
{
    @Override
    public void consume(RabbitMQMessage message)
    {
        try
        {
            var body = message.body().toString();
            UWEServerMessage serverMessage = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                    .readValue(body, UWEServerMessage.class);
            if (serverMessage.getData().containsKey("restart"))
            {
                System.exit(0);
            }
        }catch(Throwable t){
            // Any failure, including unparsable JSON, is only printed to standard error and the
            // consumer keeps running.
            t.printStackTrace();
        }

    }
}
