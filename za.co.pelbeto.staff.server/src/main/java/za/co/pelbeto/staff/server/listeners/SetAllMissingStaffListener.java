/*
 * Handles the "SetAllMissingStaff" queue message by queuing one register save for every missing
 * grader of every enabled staff member in the requested packing shed. Each missing grader is
 * resolved to its server through the shed's grader-to-server location map. A save message aimed at
 * that server and that grader is then added to a single task group. The incoming message is first
 * published as a redirect to the staff tasks route and then republished carrying the task group so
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
@QueueDefinition("SetAllMissingStaff")
public class SetAllMissingStaffListener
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

        TaskGroupRequest taskGroup = new TaskGroupRequest();
        taskGroup.setTitle("Set All Missing Staff ");

        IStaffService<?> staffService =
                IGuiceContext.get(IStaffService.class);
        List<PackingStaff> staffEnabled = new ArrayList<>(staffService.getStaffEnabled());
        // There is no server deduplication here: a staff member missing on graders 3 and 4 of the
        // same server produces two messages, one per grader.
        for (PackingStaff staff : staffEnabled)
        {
            for (Grader grader : staff.getMissingGraderDetails(packingShed))
            {
                // The location map is read without generics, hence the cast and the unchecked
                // suppression on the method.
                Integer serverNumber = (Integer) packingShed.getGradersServerLocation()
                                                           .get(grader.getGraderNumber());
                Server server =
                        packingShed.getServer(serverNumber);
                int comPort = server.getConnection()
                                    .getComPort();
                UWEGraderConnectionProperties<?> properties = server.getProperties();
                // Delay, retry and timeout come from the server's gap-message properties, and the
                // retry value fills two of the constructor arguments.
                SaveStaffToRegisterMessage cs = new SaveStaffToRegisterMessage(
                        properties.getGapMessageDelay(),
                        properties.getGapMessageRetry(),
                        properties.getGapMessageTimeout(),
                        properties.getGapMessageRetry(),
                        comPort,
                        server.getServerNumber()
                );
                // The real grader number is sent, so each message targets one specific grader on
                // its server.
                cs.setGraderNumber(grader.getGraderNumber());
                cs.setStaffName(staff.getFullName());
                cs.setStaffNumber(staff.getStaffID());
                cs.setLast6HexDigits(staff.getRFIDHex());
                taskGroup.addMessage(cs);
            }
        }


        message.setSuccess(true);
        message.setData(Map.of("pathRoute", "staff/tasks"));
        redirectUpdatePublisher.publish(writeValueAsString(message));

        // The data set just above is immutable, so a new HashMap replaces it before the task group
        // is added; a put on the Map.of result would throw UnsupportedOperationException.
        message.setData(new HashMap<>());
        message.getData()
               .put("taskGroup", taskGroup);

        startTaskGroupPublisher.publish(writeValueAsString(message));
    }


}
