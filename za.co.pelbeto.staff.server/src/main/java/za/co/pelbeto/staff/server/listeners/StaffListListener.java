/*
 * Sends the enabled staff list to the web client when a "LoadStaffToWeb" queue message arrives.
 * The staff service first loads all staff for the message's farm. The enabled staff are then
 * mapped to DTOs, sorted and published on the data-to-web-client queue. Any failure while building
 * or publishing that reply is reported as a toast instead.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.staff.server.StaffService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.StaffDTO;

@QueueDefinition("LoadStaffToWeb")
public class StaffListListener extends DefaultStaffListener
{
    @Inject
    @Named("DataToWebClient")
    private QueuePublisher dataToWebClientPublisher;

    @Inject
    @Named("ToastsUpdate")
    private QueuePublisher toastsUpdatePublisher;

    @Inject
    private StaffService staffService;


    @Override
    @Transactional
    public void consume(UWEServerMessage message) throws JsonProcessingException
    {
        // An empty shared staff map (all programs restarted) is filled from the database first.
        staffService.getAllStaff(farmService.getFarm(
                message.getFarmId(),
                system,
                new UUID[]{identityToken}), system, identityToken);
        Set<PackingStaff> staffs = staffService.getStaffEnabled();
        try
        {
            message.setSuccess(true);
            message.setData(new HashMap<>());
            // A reply meant for a single client carries its socket id; group sends leave it out.
            if (!message.isSendToGroup())
                message.getData()
                       .put("socketId", message.getSocketId());
            message.getData()
                   .put("listener-name", "staff-list-service");
            List<StaffDTO> listDTOS = TypeMappings
                    .INSTANCE
                    .toStaffDTOList(staffs);
            // Sorting by staff ID gives the client a fixed order regardless of how the staff set
            // iterates.
            listDTOS.sort(Comparator.comparing(StaffDTO::getStaffID));
            message.getData()

                   .put("data", listDTOS);
            dataToWebClientPublisher.publish(writeValueAsString(message));
        }
        catch (Exception pse)
        {
            message.setData(Map.of("success",
                    "false",
                    "header",
                    "Pack Instructions List Failed",
                    "body",
                    String.valueOf(pse.getMessage())));
            toastsUpdatePublisher
                    .publish(writeValueAsString(message));
        }
    }


}
