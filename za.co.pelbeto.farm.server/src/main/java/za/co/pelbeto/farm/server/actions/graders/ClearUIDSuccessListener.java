/*
 * Handles a grader's reply that its tag store is formatted. Each enabled staff member whose
 * checksums hold an entry for that grader loses the entry and is saved, and a group-wide
 * LoadStaffToWeb request then refreshes the staff list. The farm itself is not saved here.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.client.IGuiceContext;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * A grader formatted its tag (UID) store (CLS 6): no staff member is registered on it any more, so
 * every staff member that was shows it as missing, and the staff list is refreshed.
 */
@QueueDefinition("ClearUIDSuccess")
public class ClearUIDSuccessListener extends GraderReplyListener
{
    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    @Override
    public void consume(UWEServerMessage message)
    {
        Farm<?> farm = getFarm(message);
        Grader grader = replyingGrader(farm, message);
        if (grader == null)
        {
            return;
        }
        // The staff service is looked up from the Guice context on each call, not injected as a
        // field.
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        for (PackingStaff staff : staffService.getStaffEnabled())
        {
            // remove returns the old value, so only staff who had an entry for this grader are
            // written back; the rest are not saved.
            if (staff.getGraderChecksums()
                     .remove(grader.getGraderNumber()) != null)
            {
                staffService.updateStaffMember(farm.getName(), farm, staff.getUserName(), staff, system, identityToken);
            }
        }
        // The request goes to this farm's StaffListWebUpdates group, so every open staff screen
        // reloads rather than only the caller's.
        UWEServerMessage staffList = new UWEServerMessage().setFarmId(farm.getId())
                                                           .setSendToGroup(true)
                                                           .setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
        loadStaffToWebPublisher.publish(writeValueAsString(staffList));
    }
}
