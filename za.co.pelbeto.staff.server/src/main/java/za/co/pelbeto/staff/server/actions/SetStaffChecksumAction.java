/*
 * Adds a grader checksum entry to one staff member, saves that member and then announces the
 * change. perform resolves the farm and packing shed from the message and reads the staff and
 * grader numbers from its data. It then updates the staff record through staffService and
 * publishes the message on the LoadStaffToWeb queue, flagged for a group send.
 */
package za.co.pelbeto.staff.server.actions;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import lombok.extern.java.Log;

import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.constants.enumerations.StaffAction;
import za.co.pelbeto.staff.server.StaffActionable;

@StaffActionable(StaffAction.SetStaffChecksum)
@Log
public class SetStaffChecksumAction
        extends DefaultStaffAction<SetStaffChecksumAction> {
    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    public SetStaffChecksumAction() {
    }

    public SetStaffChecksumAction(UWEServerMessage serverMessage) {
        super(serverMessage);
    }

    @Override
    @Transactional
    public void perform(UWEServerMessage serverMessage) throws JsonProcessingException {
        var farm = farmService.getFarm(serverMessage.getFarmId(), system, identityToken);
        var packingShed = farm.getPackingShed(serverMessage.getPackshedId());
        // staffNumber goes through toString before parsing, so either a number or a numeric string
        // works; a non-numeric value throws NumberFormatException and an absent key throws
        // NullPointerException.
        Integer staffId = Integer.valueOf(serverMessage.getData()
                                                .get("staffNumber")
                                                .toString());
        // graderNumber is cast rather than parsed, so it must already be an Integer in the data
        // map; a string or Long there throws ClassCastException.
        Integer graderNumber = (Integer) getServerMessage().getData()
                                                           .get("graderNumber");
        PackingStaff packingStaff = staffService.getStaff(staffId);

        packingStaff.addGraderChecksum(graderNumber, 100);
        packingStaff.getMissingGraderDetails(packingShed);

        staffService.updateStaffMember(farm.getName(), farm, packingStaff.getUserName(), packingStaff, system, identityToken);

        log.config("Added staff member checksum register [" + packingStaff.getFullName() + "] to " + farm.getName() + " [" + graderNumber + "]");
        // The group flag and group name are set on the message before it is serialised, so the
        // published JSON carries them.
        getServerMessage().setSendToGroup(true);
        getServerMessage().setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
        loadStaffToWebPublisher.publish(writeValueAsString(getServerMessage()));
    }
}
