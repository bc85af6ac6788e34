/*
 * Handles the "SetMissingBatchStaff" queue message for one staff member chosen by number. That
 * person is sent to the register of every server hosting at least one of their missing graders.
 * The staff number is read from the message data, the staff record is fetched, and the missing
 * graders are reduced to a distinct set of servers. One save message per server is added to a task
 * group. The message is then published as a redirect to the staff tasks route and republished
 * carrying the task group so it is started.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.HashMap;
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
@QueueDefinition("SetMissingBatchStaff")
public class SetMissingStaffBatchListener
        extends DefaultStaffListener
{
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

        // The value under "staffNumber" is turned into text and parsed, so it may arrive as a
        // number or as numeric text; a missing key throws NullPointerException and non-numeric
        // text throws NumberFormatException, both before anything is published.
        Integer staffId = Integer.valueOf(message.getData()
                                                 .get("staffNumber")
                                                 .toString());
        IStaffService<?> staffService =
                IGuiceContext.get(IStaffService.class);
        PackingStaff staff = staffService.getStaff(staffId);

        TaskGroupRequest taskGroup = new TaskGroupRequest();
        taskGroup.setTitle("Set Staff " + staff.getFullName());

        // Servers are deduplicated through Server's natural ordering: missing graders 3 and 4 on
        // server 1 plus grader 7 on server 2 give two servers and therefore two messages.
        Set<Server> servers = new TreeSet<>();
        for (Grader grader : staff.getMissingGraderDetails(packingShed))
        {
            Integer serverNumber = (Integer) packingShed.getGradersServerLocation()
                                              .get(grader.getGraderNumber());
            Server server = packingShed.getServer(serverNumber);
            servers.add(server);
        }

        for (Server server : servers)
        {
            // Every message uses the fixed grader number 255 rather than one of the staff member's
            // own grader numbers.
            Integer graderNumber = 255;
            int comPort = server.getConnection()
                                .getComPort();
            UWEGraderConnectionProperties<?> properties = server.getProperties();
            // Delay, retry and timeout come from the server's gap-message properties, and the
            // retry value fills two constructor arguments.
            SaveStaffToRegisterMessage cs = new SaveStaffToRegisterMessage(
                    properties.getGapMessageDelay(),
                    properties.getGapMessageRetry(),
                    properties.getGapMessageTimeout(),
                    properties.getGapMessageRetry(),
                    comPort,
                    server.getServerNumber()
            );
            cs.setGraderNumber(graderNumber);
            cs.setStaffName(staff.getFullName());
            cs.setStaffNumber(staff.getStaffID());
            cs.setLast6HexDigits(staff.getRFIDHex());
            taskGroup.addMessage(cs);
        }

        message.setSuccess(true);
        message.setData(Map.of("pathRoute", "staff/tasks"));
        redirectUpdatePublisher.publish(writeValueAsString(message));

        // The redirect data is an immutable Map.of result, so it is swapped for a HashMap before
        // the task group is put in.
        message.setData(new HashMap<>());
        message.getData()
               .put("taskGroup", taskGroup);

        startTaskGroupPublisher.publish(writeValueAsString(message));
    }


}
