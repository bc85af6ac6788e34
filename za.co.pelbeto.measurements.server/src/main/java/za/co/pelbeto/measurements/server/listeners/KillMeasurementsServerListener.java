/*
 * Listens on its own auto-acknowledged queue and ends the JVM with status 0 when a message's data
 * map has a restart key. Any other message is parsed and then ignored.
 */
package za.co.pelbeto.measurements.server.listeners;

import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import io.vertx.rabbitmq.RabbitMQMessage;

import za.co.pelbeto.constants.actions.UWEServerMessage;

@com.dradetor.rabbit.QueueDefinition(value = "KillMeasurementsServerListener", options = @com.dradetor.rabbit.QueueOptions(autoAck = true))
public class KillMeasurementsServerListener implements com.dradetor.rabbit.QueueConsumer
{
  
  @Override
  public void consume(RabbitMQMessage rabbitMessage)
  {
    UWEServerMessage serverMessage = null;
    try
    {
      serverMessage = com.dradetor.client.IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper)
                                                       .readValue(rabbitMessage.body()
                                                                               .toString(),
                                                                  UWEServerMessage.class);
      // Only the presence of the key counts, and its value is never read.
      if (serverMessage.getData()
                       .containsKey("restart"))
      {
        System.exit(0);
      }
    }
    catch (Throwable e)
    {
      // Parse failures are printed to standard error and the process keeps running.
      e.printStackTrace();
    }
  }
}
