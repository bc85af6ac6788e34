/*
 * Fans a checksum reset out to every enabled staff member. For each member it publishes a separate
 * ResetStaffChecksums action, carrying that member's staffId, on the StaffUpdate queue.
 * ResetStaffGraderChecksumsAction, which is registered for that action value, then handles each
 * one. No staff record is changed here.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.Set;

import lombok.NoArgsConstructor;
import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.StaffIdentifiableAction;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.ResetAllStaffChecksums)
@Log
@NoArgsConstructor
public class ResetAllStaffGraderChecksumsAction extends DefaultStaffAction<ResetAllStaffGraderChecksumsAction>
{
    @Inject
    @Named("StaffUpdate")
    private QueuePublisher staffUpdateQueue;

    public ResetAllStaffGraderChecksumsAction(UWEServerMessage serverMessage)
    {
        super(serverMessage);
    }

    @Override
    @Transactional
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException
    {
        Farm<?> farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        farm.getPackingShed(serverMessage.getPackshedId());
        Set<PackingStaff> staffEnabled = staffService.getStaffEnabled();
        for (PackingStaff packingStaff : staffEnabled)
        {
            // The id is turned into a string for "staffId", which the single reset action parses
            // back with UUID.fromString.
            StaffIdentifiableAction<?> msg = new StaffIdentifiableAction(getServerMessage().addData("staffId", "" + packingStaff.getId()));
            msg.setStaffAction(StaffAction.ResetStaffChecksums);
            // Each message is serialized inside the loop, right after its staffId is added, so
            // each published copy carries the id from its own pass.
            staffUpdateQueue.publish(writeValueAsString(msg));
        }
    }
}
