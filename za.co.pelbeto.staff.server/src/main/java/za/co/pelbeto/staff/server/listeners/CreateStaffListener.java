/*
 * Handles create-staff messages as an upsert keyed on the staff ID in the message data. A member
 * who is not found is mapped from the DTO and created, while an existing member is updated from
 * the DTO; either way the member is enabled. In both branches, if the member has an RF tag string,
 * the same RFID hex is cleared from every other enabled member returned by the service. Each
 * successful path ends by publishing the original message to the staff list web update group.
 */
package za.co.pelbeto.staff.server.listeners;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.base.Strings;
import com.dradetor.client.IGuiceContext;
import com.dradetor.guicedinjection.interfaces.ObjectBinderKeys;
import com.dradetor.rabbit.QueueDefinition;
import com.dradetor.rabbit.QueuePublisher;

import jakarta.inject.Inject;
import jakarta.inject.Named;
import jakarta.transaction.Transactional;

import java.util.Map;
import java.util.UUID;

import lombok.extern.java.Log;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.UWEServerMessage;
import za.co.pelbeto.constants.actions.UWEWebSocketGroups;
import za.co.pelbeto.staff.server.IStaffService;
import za.co.pelbeto.staff.server.TypeMappings;
import za.co.pelbeto.web.dto.StaffDTO;

@QueueDefinition("CreateStaff")@Log
public class CreateStaffListener
        extends DefaultStaffListener
{

    @Inject
    @Named("LoadStaffToWeb")
    private QueuePublisher loadStaffToWebPublisher;

    @Override
    @Transactional
    public void consume(UWEServerMessage serverMessage) throws JsonProcessingException
    {
        Farm<?> farm = farmService.getFarm(serverMessage
                        .getFarmId(),
                system,
                identityToken);

        // The whole message data map is converted into the staff DTO. No nested key is read.
        Map<String, Object> staffMap = serverMessage.getData();
        StaffDTO staffDTO = null;
            staffDTO = IGuiceContext.get(ObjectBinderKeys.DefaultObjectMapper).convertValue(staffMap, StaffDTO.class);
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        // The lookup by the DTO's staff ID decides the branch: null leads to creation, and any
        // other result leads to an update.
        PackingStaff staff = staffService.getStaff(staffDTO.getStaffID());
        if (staff == null)
        {
            // New members are created enabled, whatever the DTO says.
            staffDTO.setEnabled(true);
            staff = TypeMappings.INSTANCE.toStaff(staffDTO);
            // A random id is assigned before creation. The duplicate-tag check compares ids so
            // that it skips this member itself.
            staff.setId(UUID.randomUUID());
            staff.getMissingGraderDetails(farm.getSystemPackingShed());
            // If the staff ID is still null after the grader details step, handling ends and
            // nothing is created or published.
            if (staff.getStaffID() == null)
            {
                return;
            }

            // The member returned by the service replaces the local one, so the tag check below
            // works on what the service saved.
            staff = staffService.createStaffMember(farm.getName(),
                    farm,
                    staff.getUserName(),
                    staff,
                    system,
                    identityToken
            );

            // Take the tag away from any other enabled staff member holding it
            if(!Strings.isNullOrEmpty(staff.getRfTagString()))
            {
                for (PackingStaff packingStaff : staffService.getStaffEnabled())
                {
                    if (staff.getRFIDHex()
                            .equals(packingStaff.getRFIDHex()) && !staff.getId()
                            .equals(packingStaff.getId()))
                    {
                        packingStaff.setRfid(null);
                        packingStaff.setRfTagString(null);
                        staffService.updateStaffMember(farm.getName(),
                                farm,
                                packingStaff.getUserName(),
                                packingStaff,
                                system,
                                identityToken
                        );
                        log.config("Removed pre existing hex for  [" + packingStaff.getFullName() + "] on " + farm.getName());
                    }
                }
            }

            // The message is marked for group delivery to the staff list web update group, and is
            // otherwise published as it arrived.
            serverMessage.setSendToGroup(true);
            serverMessage.setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
            loadStaffToWebPublisher.publish(writeValueAsString(serverMessage));
        } else
        {
            // An update also re-enables the member, so a previously disabled member who is sent
            // again comes back enabled.
            staffDTO.setEnabled(true);
            staff = TypeMappings.INSTANCE.updateStaff(staff, staffDTO);

            // On this path the tag is cleared from other members before this member is saved,
            // which is the reverse of the create path. The comparison uses the id of the member
            // the lookup returned.
            if(!Strings.isNullOrEmpty(staff.getRfTagString()))
            {
                for (PackingStaff packingStaff : staffService.getStaffEnabled())
                {
                    if (staff.getRFIDHex()
                            .equals(packingStaff.getRFIDHex()) && !staff.getId()
                            .equals(packingStaff.getId()))
                    {
                        packingStaff.setRfid(null);
                        packingStaff.setRfTagString(null);
                        staffService.updateStaffMember(farm.getName(),
                                farm,
                                packingStaff.getUserName(),
                                packingStaff,
                                system,
                                identityToken
                        );
                        log.config("Removed pre existing hex for  [" + packingStaff.getFullName() + "] on " + farm.getName());
                    }
                }
            }

            staff = staffService.updateStaffMember(farm.getName(),
                    farm,
                    staff.getUserName(),
                    staff,
                    system,
                    identityToken
            );

            // Both branches end with the same group publish.
            serverMessage.setSendToGroup(true);
            serverMessage.setGroupName(UWEWebSocketGroups.StaffListWebUpdates.toString());
            loadStaffToWebPublisher.publish(writeValueAsString(serverMessage));
        }
    }
}
