/*
 * Base for measurement queue consumers. The RabbitMQ-facing consume parses the message body as
 * JSON into a UWEServerMessage and enters a service scope keyed by the message's farm, packshed,
 * packing session and local storage key. It then passes the message to the abstract consume on the
 * Guice-provided instance of the concrete listener class. Subclasses implement only that second
 * method, and every failure is logged.
 */
package za.co.pelbeto.measurements.server.implementations;

import com.google.inject.Inject;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;

import io.vertx.rabbitmq.RabbitMQMessage;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.server.services.DefaultListener;

@Log
public abstract class DefaultMeasurementsListener
        extends DefaultListener<DefaultMeasurementsListener>
        implements com.dradetor.rabbit.QueueConsumer, IUWESystem
{
  
  /**
   * The same injected scoper is entered before dispatch and exited in the finally block for each
   * message.
   */
  @Inject
  protected za.co.pelbeto.server.scoping.ServiceScoper scope;
  
  /**
   * Consumes the message from the post office
   */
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
      
      scope.enter(serverMessage.getFarmId(),serverMessage.getPackshedId(),serverMessage.getPackingSessionId(),serverMessage.getLocalStorageKey(),2025);
      // Resolve the real class when this instance is a Guice AOP-enhanced subclass
      String canonicalName = this.getClass()
                                 .getCanonicalName();
      Class<?> clazz = this.getClass();
      // A Guice-enhanced name looks like pkg.Listener$$EnhancerByGuice$$abc, and cutting at the
      // first $$ gives pkg.Listener, which Class.forName then loads.
      if (canonicalName.contains("EnhancerByGuice"))
      {
        canonicalName = canonicalName.substring(0,
                                                canonicalName.indexOf("$$"));
        clazz = Class.forName(canonicalName);
      }
      DefaultMeasurementsListener defaultWebServerListener = (DefaultMeasurementsListener) com.dradetor.client.IGuiceContext.get(clazz);
      defaultWebServerListener.consume(serverMessage);
    }
    catch (Throwable e)
    {
      // Catching Throwable keeps a bad body, a scope failure or a handler exception from reaching
      // the RabbitMQ consumer.
      log.log(java.util.logging.Level.SEVERE,
              "Unable to work on measurements incoming",
              e);
    }
    finally
    {
      scope.exit();
    }
  }
  
  public abstract void consume(UWEServerMessage message) throws Exception;
}
