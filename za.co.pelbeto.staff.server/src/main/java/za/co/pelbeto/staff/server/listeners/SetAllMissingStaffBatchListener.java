/*
 * Handles the "SetAllBatchMissingStaff" queue message by building one task group that writes
 * enabled staff with missing grader details into the staff register of the affected servers. It
 * loads the farm and packing shed named in the message. It then gathers the distinct servers
 * behind all missing graders across all enabled staff. Next it adds one save message for each such
 * staff member on each gathered server. The incoming message is then reused twice: first published
 * to redirect the web client to the staff tasks route, then republished carrying the task group so
 * it is started.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.graders.Server;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.UWEGraderConnectionProperties;
import za.co.pelbeto.messaging.client.TaskGroupRequest;
import za.co.pelbeto.messaging.client.staff.SaveStaffToRegisterMessage;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * Save Missing Staff
 */
@QueueDefinition("SetAllBatchMissingStaff")
public class SetAllMissingStaffBatchListener
        extends DefaultStaffListener
{
    /**
     * Publishes the redirect that sends the client to the staff tasks route; this goes out before
     * the task group is started.
     */
    @Inject
    @Named("RedirectUpdate")
    private QueuePublisher redirectUpdatePublisher;

    @Inject
    @Named("StartTaskGroup")
    private QueuePublisher startTaskGroupPublisher;


    @SuppressWarnings({"unchecked"})
    @Override
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        Farm farm = farmService.getFarm(
                message.getFarmId(),
                system,
                new UUID[]{identityToken});
        PackingShed packingShed = farm.getPackingShed(
                message.getPackshedId());
        packingSessionService
                .getSession(message.getPackingSessionId());

        TaskGroupRequest taskGroup = new TaskGroupRequest();
        taskGroup.setTitle("Set All Missing Staff Batch");

        // A TreeSet keeps each server once according to Server's natural ordering, so a server
        // behind several missing graders or several staff members is gathered only once; Server
        // must be comparable or adding throws ClassCastException.
        Set<Server> servers = new TreeSet<>();

        IStaffService<?> staffService =
                IGuiceContext.get(IStaffService.class);
        List<PackingStaff> staffEnabled = new ArrayList<>(staffService.getStaffEnabled());
        for (PackingStaff staff : staffEnabled)
        {
            for (Grader grader : staff.getMissingGraderDetails(packingShed))
            {
                // The grader-to-server location map is read without generics, hence the cast and
                // the unchecked suppression on the method.
                Integer serverNumber = (Integer) packingShed.getGradersServerLocation()
                                                           .get(grader.getGraderNumber());
                Server server =
                        packingShed.getServer(serverNumber);
                servers.add(server);
            }
        }

        for (PackingStaff staff : staffService.getStaffEnabled())
        {
            // Staff with no missing graders are skipped, but a staff member with any missing
            // grader is sent to every server gathered in the first pass, not only to their own
            // graders' servers; with servers 1 and 2 gathered, a staff member missing only on
            // server 1 still produces two messages.
            if (!staff.getMissingGraderDetails(packingShed)
                      .isEmpty())
            {
                for (Server server : servers)
                {
                    // Each message carries the fixed grader number 255 instead of a grader taken
                    // from the staff member's missing list.
                    Integer graderNumber = 255;
                    int comPort = server.getConnection()
                                        .getComPort();
                    UWEGraderConnectionProperties<?> properties = server.getProperties();
                    // Timing and retry values come from the server's save-staff properties,
                    // alongside the server's COM port and server number.
                    SaveStaffToRegisterMessage cs = new SaveStaffToRegisterMessage(
                            properties.getSaveStaffMessageDelay(),
                            properties.getSaveStaffMessageRetry(),
                            properties.getSaveStaffMessageTimeout(),
                            properties.getSaveStaffMessageRetry(),
                            comPort,
                            server.getServerNumber()
                    );
                    cs.setGraderNumber(graderNumber);
                    cs.setStaffName(staff.getFullName());
                    cs.setStaffNumber(staff.getStaffID());
                    cs.setLast6HexDigits(staff.getRFIDHex());
                    taskGroup.addMessage(cs);
                }
            }
        }

        message.setSuccess(true);
        message.setData(Map.of("pathRoute", "staff/tasks"));
        redirectUpdatePublisher.publish(writeValueAsString(message));

        // Map.of produced an immutable map, so a fresh HashMap must replace it before the task
        // group can be put; calling put on the previous data would throw
        // UnsupportedOperationException.
        message.setData(new HashMap<>());
        message.getData()
               .put("taskGroup", taskGroup);

        startTaskGroupPublisher.publish(writeValueAsString(message));
    }


}
