/*
 * Deletes a staff member by disabling them rather than removing the record. It then recomputes
 * grader details against the packing shed and saves the member. Finally it publishes the message,
 * routed to the StaffListWebUpdates group, on the LoadStaffToWeb queue.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.UUID;

import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.DeleteStaff)
@Log
@NoArgsConstructor
public class DeleteStaffAction extends DefaultStaffAction<DeleteStaffAction>
{
    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    public DeleteStaffAction(UWEServerMessage message)
    {
        super(message);
    }

    @Override
    @Transactional
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException
    {
        // staffId must be a UUID string; any other text throws IllegalArgumentException.
        UUID staffNumber = UUID.fromString(serverMessage.getData().get("staffId").toString());

        Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(serverMessage.getPackshedId());
        PackingStaff packingStaff = staffService.getStaff(staffNumber);
        // A disabled member is left out of getStaffEnabled, so the checksum check and reset-all
        // actions no longer include them.
        packingStaff.setEnabled(false);
        packingStaff.getMissingGraderDetails(packingShed);
        staffService.updateStaffMember(farm.getName(), farm, packingStaff.getUserName(), packingStaff, system, identityToken);
        log.config("Deleted staff member [" + packingStaff.getFullName() + "] to " + farm.getName());

        // Routing is set before the message is serialized, so the published copy carries the group
        // name.
        serverMessage.setSendToGroup(true);
        serverMessage.setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
        loadStaffToWebPublisher.publish(writeValueAsString(serverMessage));
    }
}
