/*
 * Clears one staff member's grader checksums. It then recomputes grader details against the
 * packing shed, saves the member, and publishes the message on the LoadStaffToWeb queue, routed to
 * the StaffListWebUpdates group. The reset-all action sends one of these for each enabled member.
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

@StaffActionable(StaffAction.ResetStaffChecksums)
@Log
@NoArgsConstructor
public class ResetStaffGraderChecksumsAction extends DefaultStaffAction<ResetStaffGraderChecksumsAction>
{
    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    public ResetStaffGraderChecksumsAction(UWEServerMessage serverMessage)
    {
        super(serverMessage);
    }

    @Override
    @Transactional
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException
    {
        Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        PackingShed<?> packingShed = farm.getPackingShed(serverMessage.getPackshedId());
        // staffId is read from the action's own message and must parse as a UUID, or
        // IllegalArgumentException is thrown.
        UUID staffId = UUID.fromString(getServerMessage().getData()
                .get("staffId")
                .toString());
        PackingStaff packingStaff =
                staffService.getStaff(staffId);
        // Checksums are cleared before getMissingGraderDetails runs with the shed, so that call
        // sees the member with no checksums at all.
        packingStaff.getGraderChecksums().clear();
        packingStaff.getMissingGraderDetails(packingShed);
        staffService.updateStaffMember(farm.getName(), farm, packingStaff.getUserName(), packingStaff, system, identityToken);
        log.config("Cleared Checksums for staff member [" + packingStaff.getFullName() + "] to " + farm.getName());
        // Routing is set before serializing, so the published copy goes to the StaffListWebUpdates
        // group.
        getServerMessage().setSendToGroup(true);
        getServerMessage().setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
        loadStaffToWebPublisher.publish(writeValueAsString(getServerMessage()));
    }
}
