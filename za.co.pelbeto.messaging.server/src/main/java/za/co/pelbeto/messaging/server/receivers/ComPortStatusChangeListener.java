/*
 * Turns status changes on com ports whose type is in ComPortType.deviceServerSim into
 * ComPortStatusUpdate queue messages, while suppressing repeats. A static map remembers the last
 * status handled for each port, and a message is published only when the new status differs from
 * it. Each message carries the new status as text, the connection, the server number from
 * ComPortQueueLoader, and the system farm, packshed and session ids. Any exception is logged and
 * never reaches the caller.
 */
package za.co.pelbeto.messaging.server.receivers;

import com.dradetor.activitymaster.cerialmaster.client.ComPortConnection;
import com.dradetor.activitymaster.cerialmaster.client.services.IComPortStatusChanged;
import com.dradetor.cerial.enumerations.ComPortStatus;
import com.dradetor.cerial.enumerations.ComPortType;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import lombok.extern.java.Log;

import za.co.pelbeto.config.IUWESystem;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.messaging.server.senders.ComPortQueueLoader;

@Log
public class ComPortStatusChangeListener implements IComPortStatusChanged<ComPortStatusChangeListener>, IUWESystem
{
    /**
     * Last status handled for each com port. It is static, so it is shared by every instance of
     * the listener.
     */
    private static final Map<Integer, ComPortStatus> statuses = new HashMap<>();

    @Inject
    @Named("ComPortStatusUpdate")
    private QueuePublisher comPortQueuePublisher;

    @Override
    public void onComPortStatusChanged(ComPortConnection<?> comPortConnection, ComPortStatus oldStatus, ComPortStatus newStatus)
    {
        try
        {
            if (ComPortType.deviceServerSim.contains(comPortConnection.getComPortType()))
            {
                if (!statuses.containsKey(comPortConnection.getComPort()))
                {
                    // Seeding Offline means a port's first Offline report publishes nothing. A
                    // first report of any other status, such as a port coming online, does
                    // publish.
                    statuses.put(comPortConnection.getComPort(), ComPortStatus.Offline);
                }
                if (!statuses.get(comPortConnection.getComPort()).equals(newStatus))
                {
                    // The map is updated before publishing, so if the publish fails, a later
                    // report of the same status is still treated as a repeat and not resent.
                    statuses.put(comPortConnection.getComPort(), newStatus);
                    log.fine("Updating grader server com port [" + comPortConnection.getComPort() + "] to status [" + newStatus + "]");
                    UWEServerMessage serverMessage = new UWEServerMessage();
                    serverMessage.getData().put("newStatus", newStatus.toString());
                    serverMessage.getData().put("connection", comPortConnection);
                    // This value is null for a port that ComPortQueueLoader never registered as a
                    // server.
                    serverMessage.getData().put("serverNumber", ComPortQueueLoader.getComPortToServerNumber().get(comPortConnection.getComPort()));
                    serverMessage.setFarmId(getSystemFarmId());
                    serverMessage.setPackshedId(getSystemPackingShedId());
                    serverMessage.setPackingSessionId(getSystemPackingSessionId());
                    try
                    {
                        comPortQueuePublisher.publish(writeValueAsString(serverMessage));
                    } catch (Throwable e)
                    {
                        log.log(Level.SEVERE, "Cannot public status update", e);
                    }
                }
            }
        } catch (Throwable T)
        {
            log.log(Level.SEVERE, T.getMessage(), T);
        }
    }
}
