/*
 * Forwards non-empty text read from com ports whose type is in ComPortType.deviceServerSim to the
 * MessageReceived queue, prefixed with the port number and " ||". For example, port 4 with text
 * ABC becomes "4 ||ABC". Null or empty text is dropped, and errors are logged rather than
 * rethrown.
 */
package za.co.pelbeto.messaging.server.receivers;

import com.google.common.base.Strings;
import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.IReceiveMessage;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.logging.Level;

import lombok.extern.java.Log;

@Log
public class GraderMessageReceiver implements IReceiveMessage<GraderMessageReceiver>
{
    @Inject
    @Named("MessageReceived")
    private QueuePublisher queueService;

    @Override
    public void receiveMessage(String message, ComPortConnection<?> comPortConnection)
    {

        try
        {
            if (Strings.isNullOrEmpty(message))
            {
                return;
            }
            if (ComPortType.deviceServerSim.contains(comPortConnection.getComPortType()))
                queueService.publish(comPortConnection.getComPort() + " ||" + message);
        } catch (Throwable T)
        {
            log.log(Level.SEVERE, "Error in graderMessageReceiver", T);
        }
    }
}
