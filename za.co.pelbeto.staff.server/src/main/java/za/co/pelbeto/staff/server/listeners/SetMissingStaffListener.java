/*
 * Handles the "SetMissingStaff" queue message for one staff member identified by UUID, queuing a
 * register save for each grader on which that person is missing. Each missing grader is resolved
 * to its server through the packing shed's grader-to-server location map. Each save message
 * targets both that server and that grader's number. The assembled task group is started only
 * after the message has been published as a redirect to the staff tasks route.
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
@QueueDefinition("SetMissingStaff")
public class SetMissingStaffListener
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
        // The "staffId" entry must be a UUID string; a malformed value makes UUID.fromString throw
        // IllegalArgumentException, and nothing is published.
        UUID staffId = UUID.fromString(message.getData()
                                              .get("staffId")
                                              .toString());
        IStaffService<?> staffService =
                IGuiceContext.get(IStaffService.class);
        PackingStaff staff = staffService.getStaff(staffId);

        TaskGroupRequest taskGroup = new TaskGroupRequest();
        taskGroup.setTitle("Set Staff " + staff.getFullName());


        // One message is made per missing grader, so a staff member missing on two graders of the
        // same server gets two messages; with no missing graders the empty task group is still
        // published.
        for (Grader grader : staff.getMissingGraderDetails(packingShed))
        {
            Integer serverNumber = (Integer) packingShed.getGradersServerLocation()
                                              .get(grader.getGraderNumber());
            Server server = packingShed.getServer(serverNumber);

            int comPort = server.getConnection()
                                .getComPort();
            UWEGraderConnectionProperties<?> properties = server.getProperties();
            SaveStaffToRegisterMessage cs = new SaveStaffToRegisterMessage(
                    properties.getGapMessageDelay(),
                    properties.getGapMessageRetry(),
                    properties.getGapMessageTimeout(),
                    properties.getGapMessageRetry(),
                    comPort,
                    server.getServerNumber()
            );
            // The grader's own number is sent, so each message addresses a single grader on its
            // server.
            cs.setGraderNumber(grader.getGraderNumber());
            cs.setStaffName(staff.getFullName());
            cs.setStaffNumber(staff.getStaffID());
            cs.setLast6HexDigits(staff.getRFIDHex());
            taskGroup.addMessage(cs);
        }

        message.setSuccess(true);
        message.setData(Map.of("pathRoute", "staff/tasks"));
        redirectUpdatePublisher.publish(writeValueAsString(message));

        // The redirect data is an immutable Map.of result, so a HashMap replaces it before the
        // task group is put in.
        message.setData(new HashMap<>());
        message.getData()
               .put("taskGroup", taskGroup);

        startTaskGroupPublisher.publish(writeValueAsString(message));
    }


}
